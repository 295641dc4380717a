package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.ui.login.activity.SmsLoginActivity

/**
 * Binds a mobile to the account the way the server allows: no API takes a mobile for the current
 * account, so the code the server texts logs in as that mobile's account.
 */
class BindMobileActivity : SmsLoginActivity() {
    override val screenTitle = "绑定手机号"
}
