package com.obsadex.ringelves.ui.mine.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.cssq.base.base.AdBaseActivity
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.ui.RingtoneMenuHelper
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter

// What a row of the Mine tab's ring lists does: play its ring, open its "more" sheet.

/** Opens the player on a ring of the server. */
fun Context.playRing(id: String?) = startActivity(Intent(this, PlayMusicActivity::class.java).putExtra("ID", id))

/** A ring's "more" sheet: each entry does its RingtoneMenuHelper action (detail opens the ring's player), delete the screen's own. */
fun AdBaseActivity<*, *>.showMoreSheet(items: List<MoreSheetBean>, ring: RingtoneBean, collected: Boolean = false, onCollect: () -> Unit = {}, delete: () -> Unit = {}) {
    val dialog = MyBottomSheetDialog(this)
    val binding = MoreBottomSheetDialogBinding.inflate(layoutInflater)
    binding.rvMoreSheet.layoutManager = LinearLayoutManager(this)
    binding.rvMoreSheet.adapter = MoreSheetAdapter().apply {
        setList(items)
        setOnItemClickListener { _, _, position ->
            dialog.dismiss()
            RingtoneMenuHelper.handleMoreSheetClick(this@showMoreSheet, data[position], ring, { playRing(ring.id) }, delete, collected, onCollect)
        }
    }
    binding.tvCancel.setOnClickListener { dialog.dismiss() }
    dialog.setContentView(binding.root)
    dialog.show()
}
