package com.obsadex.ringelves.dialog

import com.hnzm.freerbtshow.R

/** Asks to confirm cancelling the account; confirming runs the listener. */
class LogoffNewDialog : LogoutNewDialog(R.layout.dialog_logoff_new)
