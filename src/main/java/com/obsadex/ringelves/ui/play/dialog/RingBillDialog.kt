/*
 * A dialog that lists the user's ring bills from the server and adds the player's current ring to
 * the one picked. The list loads once when the view is created. A pick sends the bill id and the
 * playing ring's music id, and the dialog closes after a success toast. AddRingBillDialog is the
 * same dialog, placed at the screen's bottom when it starts.
 */
package com.obsadex.ringelves.ui.play.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.util.ToastUtil
import com.obsadex.ringelves.databinding.FragmentDialogRingBillBinding
import com.obsadex.ringelves.repository.bean.ServiceRingBillBean
import kotlinx.coroutines.launch
import snow.player.PlayerClient
import unnamed.ApiClient
import unnamed.getRingBell
import unnamed.ifSuccess

/** The user's ring bills; picking one adds the playing ring to it. */
open class RingBillDialog : DialogFragment() {

    private val adapter = object : BaseQuickAdapter<ServiceRingBillBean, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: ServiceRingBillBean) {
            // Each row shows the title followed by the count, e.g. 我的（12首）.
            holder.setText(android.R.id.text1, "${item.title}（${item.count}首）")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentDialogRingBillBinding.inflate(inflater, container, false).apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            adapter.setOnItemClickListener { _, _, position -> add(adapter.data[position]) }
            // Launched in the dialog fragment's lifecycle scope, not the view's; a failure shows
            // its error and leaves the list empty.
            lifecycleScope.launch {
                ApiClient.request { getRingBell(hashMapOf()) }.ifSuccess { adapter.setList(it) }.handleError()
            }
        }.root

    private fun add(bill: ServiceRingBillBean) {
        // With nothing playing, the tap does nothing and the dialog stays open.
        val ring = PlayerClient.playingMusicItem.value ?: return
        lifecycleScope.launch {
            val params = hashMapOf<String, Any>("id" to bill.id.orEmpty(), "ringId" to ring.musicId)
            ApiClient.request { ApiClient.apiService().addRingSheetItem(params) }.ifSuccess {
                ToastUtil.showShort("已加入铃单「${bill.title}」")
                // The dialog closes only on success; on failure the error is shown and the user
                // can pick again.
                dismiss()
            }.handleError()
        }
    }
}

/** RingBillDialog at the screen's bottom. */
class AddRingBillDialog : RingBillDialog() {
    override fun onStart() {
        super.onStart()
        atBottom()
    }
}
