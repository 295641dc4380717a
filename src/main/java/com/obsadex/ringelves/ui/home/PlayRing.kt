package com.obsadex.ringelves.ui.home

import android.content.Context
import android.content.Intent
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity

/** Opens the player on [ring] (PlayMusicActivity reads the ring's id from the extra "ID"). */
fun Context.playRing(ring: RingtoneBean) =
    startActivity(Intent(this, PlayMusicActivity::class.java).putExtra("ID", ring.id))
