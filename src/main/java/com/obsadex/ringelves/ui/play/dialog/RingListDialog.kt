/*
 * A bottom dialog listing the player's current playlist, built once when the view is created, with
 * the row at the play position flagged. A tap skips playback to that index and closes the dialog.
 */
package com.obsadex.ringelves.ui.play.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.databinding.FragmentDialogRingListBinding
import com.obsadex.ringelves.ui.play.adapter.RingListAdapter
import com.obsadex.ringelves.ui.play.adapter.RingListModel
import snow.player.PlayerClient

/** The player's current list; the playing ring is marked, and picking a row plays it. */
class RingListDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentDialogRingListBinding.inflate(inflater, container, false).apply {
            val adapter = RingListAdapter()
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            // This is a snapshot, so the marks do not follow later track changes while the dialog
            // is open.
            adapter.setList(PlayerClient.playlist.mapIndexed { i, item -> RingListModel(item, i == PlayerClient.playPosition) })
            adapter.setOnItemClickListener { _, _, position ->
                PlayerClient.skipToPosition(position)
                dismiss()
            }
        }.root

    override fun onStart() {
        super.onStart()
        atBottom()
    }
}
