/*
 * Holds the ring actions that the Home tab's rows use. playRing opens PlayMusicActivity on a ring.
 * showRingMore builds a bottom sheet listing RingtoneMenuHelper's entries and hands the tapped
 * entry and the ring to RingtoneMenuHelper.handleMoreSheetClick.
 */
package com.obsadex.ringelves.ui.home

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.cssq.base.base.AdBaseActivity
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.ui.RingtoneMenuHelper
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter

/** Opens the player on [ring] (PlayMusicActivity reads the ring's id from the extra "ID"). */
fun Context.playRing(ring: RingtoneBean) =
    startActivity(Intent(this, PlayMusicActivity::class.java).putExtra("ID", ring.id))

/** A list row's "more" sheet: RingtoneMenuHelper's entries, each acting on [ring]. */
fun AdBaseActivity<*, *>.showRingMore(ring: RingtoneBean) {
    val sheet = MyBottomSheetDialog(this)
    val binding = MoreBottomSheetDialogBinding.inflate(layoutInflater)
    val adapter = MoreSheetAdapter()
    binding.rvMoreSheet.layoutManager = LinearLayoutManager(this)
    binding.rvMoreSheet.adapter = adapter
    // The entries come from RingtoneMenuHelper each time the sheet opens, so the sheet has no list
    // of its own.
    adapter.setList(RingtoneMenuHelper.buildMoreSheetItems())
    adapter.setOnItemClickListener { _, _, position ->
        RingtoneMenuHelper.handleMoreSheetClick(this, adapter.data[position], ring)
        // The sheet closes after the entry's action has been started.
        sheet.dismiss()
    }
    binding.tvCancel.setOnClickListener { sheet.dismiss() }
    // The inflated view must be set as content before show, or the sheet opens empty.
    sheet.setContentView(binding.root)
    sheet.show()
}
