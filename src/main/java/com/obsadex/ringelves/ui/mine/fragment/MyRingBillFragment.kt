/*
 * Builds the Mine tab's list of ring bills and handles creating, renaming, deleting and opening
 * them. Each refresh assembles a create row, then the favourites and local-rings rows when the
 * bill-menu style is on, then the user's bills from the server, and hands that list to
 * RingListViewModel. Changes go through change, which reloads the whole list after the server
 * accepts them, and the fragment also reloads on every resume.
 */
package com.obsadex.ringelves.ui.mine.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import com.cssq.base.base.BaseLazyFragment
import com.cssq.base.net.BaseResponse
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.FragmentRingBillBinding
import com.obsadex.ringelves.databinding.PopupwindowEditRingBillBinding
import com.obsadex.ringelves.dialog.LogoutNewDialog
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.repository.bean.RingBillBean
import com.obsadex.ringelves.repository.bean.RingBillTypeEnum
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.mine.activity.FavoriteActivity
import com.obsadex.ringelves.ui.mine.activity.LocalityBillActivity
import com.obsadex.ringelves.ui.mine.activity.SongSheetActivity
import com.obsadex.ringelves.ui.mine.activity.showList
import com.obsadex.ringelves.ui.mine.adapter.BellListAdapter
import com.obsadex.ringelves.ui.mine.viewmodel.RingListViewModel
import com.obsadex.ringelves.ui.mine.viewmodel.dataOrToast
import com.obsadex.ringelves.util.LocalRingUtil
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.MineRepository
import unnamed.UserSettings
import unnamed.delRingSheet
import unnamed.myCollectRequest

/**
 * My ring bills: the create row, in the bill-menu style the favourites and local rows, then the
 * user's bills. A bill opens its songs; its more button (in the styles that show it) renames or deletes it.
 */
class MyRingBillFragment : BaseLazyFragment<RingListViewModel<RingBillBean>, FragmentRingBillBinding>() {

    private val adapter = BellListAdapter()

    override fun getLayoutId() = R.layout.fragment_ring_bill

    override fun initView() {
        mDataBinding.recyclerView.showList(adapter)
        adapter.setOnItemClickListener { _, _, position -> open(adapter.data[position]) }
        adapter.setListener(object : BellListAdapter.OnMoreClickListener {
            override fun onMoreClick(bean: RingBillBean, view: View) = edit(bean, view)
        })
    }

    override fun initDataObserver() = mViewModel.list.observe(viewLifecycleOwner) { adapter.setList(it) }

    /**
     * Reloading on each resume picks up changes made while another screen was on top, such as a
     * bill's song count.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    /** Lists the bills again (the Mine tab calls it too). */
    fun refresh() {
        // The loader gets the application context, which stays valid if the load finishes after
        // the fragment is gone.
        val context = requireContext().applicationContext
        mViewModel.load { bills(context) }
    }

    private suspend fun MineRepository.bills(context: Context): List<RingBillBean>? {
        // Without a token the server is skipped and only the fixed rows appear. With a token, a
        // failed load shows its error and returns null, which leaves the shown list unchanged.
        val bills = if (UserSettings.getToken().isEmpty()) emptyList() else loadRingOrder(HashMap()).dataOrToast() ?: return null
        // The favourites count comes from an unpaged collect call and is null when the reply has
        // no data; the local count comes from a scan of the device.
        val fixed = if (!AccountState.isBillMenuStyle()) emptyList() else listOf(
            RingBillBean(RingBillTypeEnum.FAVORITE, title = "我的收藏", count = ApiClient.request(myCollectRequest(hashMapOf("type" to 1))).data?.total),
            RingBillBean(RingBillTypeEnum.LOCAL, title = "本地铃声", count = LocalRingUtil.getLocalRingList(context).size)
        )
        // Rows go in the order create, fixed rows, user bills: with the bill-menu style on and 3
        // bills, the list has 6 rows.
        return listOf(RingBillBean(RingBillTypeEnum.CREATE)) + fixed + bills.map { RingBillBean(RingBillTypeEnum.USER, it.id, it.title, it.count, it.headUrl) }
    }

    private fun open(bill: RingBillBean) {
        val context = requireContext()
        when (bill.type) {
            // Creating needs a login; otherwise the login screen opens.
            RingBillTypeEnum.CREATE ->
                if (UserSettings.isLogin()) askName(R.layout.dialog_create_ring_bell) { save(null, it) }
                else startActivity(Intent(context, LoginActivity::class.java))
            RingBillTypeEnum.FAVORITE -> startActivity(Intent(context, FavoriteActivity::class.java))
            RingBillTypeEnum.LOCAL -> startActivity(Intent(context, LocalityBillActivity::class.java))
            // SongSheetActivity reads these two extras as the bill id and its title.
            RingBillTypeEnum.USER -> startActivity(Intent(context, SongSheetActivity::class.java).putExtra("id", bill.id).putExtra("title", bill.title))
        }
    }

    private fun edit(bill: RingBillBean, anchor: View) {
        val menu = PopupwindowEditRingBillBinding.inflate(layoutInflater)
        // Built as a focusable popup, so a tap outside dismisses it.
        val popup = PopupWindow(menu.root, WRAP_CONTENT, WRAP_CONTENT, true)
        menu.tvRename.setOnClickListener {
            popup.dismiss()
            askName(R.layout.dialog_modify_ring_bill_name) { save(bill.id, it) }
        }
        menu.tvDelete.setOnClickListener {
            popup.dismiss()
            LogoutNewDialog(R.layout.dialog_delete_ring_bill).apply {
                // Deletion runs only after the dialog's confirm, and the list reloads only if the
                // server accepts.
                setOnConfirmListener { change { delRingSheet(hashMapOf("id" to bill.id.orEmpty())) } }
            }.show(childFragmentManager)
        }
        popup.showAsDropDown(anchor)
    }

    private fun askName(layout: Int, onName: (String) -> Unit) = LogoutNewDialog(layout).apply {
        // The entered text is passed as typed, with no trimming or empty check.
        setOnConfirmListener { onName(requireView().findViewById<EditText>(R.id.et_name).text.toString()) }
    }.show(childFragmentManager)

    /** Creates a bill (no id) or renames one. */
    private fun save(id: String?, title: String) = change {
        // The id is added only when present, so the same call creates a bill (title alone) or
        // renames one (title and id).
        ApiClient.apiService().saveColorRingSheet(hashMapOf<String, Any>("title" to title).apply { id?.let { put("id", it) } })
    }

    /** Makes a change on the server, then lists again. */
    private fun change(call: suspend () -> BaseResponse<Any?>) {
        // A failed reply shows its error and skips the refresh.
        lifecycleScope.launch { ApiClient.request(call).dataOrToast()?.let { refresh() } }
    }
}
