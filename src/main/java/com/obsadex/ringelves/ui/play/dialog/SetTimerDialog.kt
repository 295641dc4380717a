/*
 * Shows a list of sleep-timer lengths. Picking a row starts or cancels PlayerClient's sleep timer,
 * tells the optional onTimedStopChanged callback whether a timer now runs, shows a toast and
 * closes. When timing is true, the companion's chosen index is highlighted; otherwise the first,
 * off row is. Because chosen lives in the companion, it outlives each dialog instance, so a later
 * dialog highlights the row picked in an earlier one.
 */
package com.obsadex.ringelves.ui.play.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cssq.base.util.ToastUtil
import com.obsadex.ringelves.databinding.FragmentDialogSetTimerBinding
import com.obsadex.ringelves.ui.play.adapter.SetTimerAdapter
import snow.player.PlayerClient

/** The sleep timer: the chosen time stops playback when it runs out; "不开启" cancels it. */
open class SetTimerDialog(private val timing: Boolean = PlayerClient.sleepTimerStarted.value == true) : DialogFragment() {

    private var onTimedStopChanged: ((Boolean) -> Unit)? = null

    fun setOnTimedStopChanged(listener: (Boolean) -> Unit) {
        onTimedStopChanged = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentDialogSetTimerBinding.inflate(inflater, container, false).apply {
            val adapter = SetTimerAdapter()
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            adapter.setList(MINUTES.map { if (it == 0) "不开启" else "${it}分钟" })
            // For example, picking 30 minutes sets chosen to 2, so the next dialog opened while
            // the timer runs highlights row 2.
            adapter.selectPosition = if (timing) chosen else 0
            adapter.setOnItemClickListener { _, _, position ->
                adapter.selectPosition = position
                chosen = position
                val minutes = MINUTES[position]
                // Minutes become milliseconds: 15 gives 15 × 60,000 = 900,000.
                if (minutes == 0) PlayerClient.cancelSleepTimer() else PlayerClient.startSleepTimer(minutes * 60_000L)
                // True for every row but the first.
                onTimedStopChanged?.invoke(minutes > 0)
                ToastUtil.showShort(if (minutes == 0) "已关闭定时" else "${minutes}分钟后停止播放")
                dismiss()
            }
        }.root

    companion object {
        /**
         * Indices line up with the rows built in onCreateView; 0 is the off row.
         */
        private val MINUTES = listOf(0, 15, 30, 60, 90)

        /** The option of the running timer. */
        private var chosen = 0
    }
}

/** SetTimerDialog at the screen's bottom; timing says whether a timer runs. */
class BottomSetTimerDialog(timing: Boolean = PlayerClient.sleepTimerStarted.value == true) : SetTimerDialog(timing) {
    override fun onStart() {
        super.onStart()
        atBottom()
    }
}
