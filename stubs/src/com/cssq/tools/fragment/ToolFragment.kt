/* Stand-in for the maker's tools library (com.cssq.tools): the tool cards a page embeds. The library
 * can't be had, so each card is a plain view titled with its tool. */
package com.cssq.tools.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

abstract class ToolFragment(private val toolTitle: String) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = arguments?.getString("title") ?: toolTitle }
}

class CountdownFragment : ToolFragment("倒数日") {
    companion object {
        fun newInstance() = CountdownFragment()
    }
}

class DataCountFragment : ToolFragment("数据统计") {
    companion object {
        fun newInstance(layoutId: Int?) = DataCountFragment()
    }
}

class FestivalFragment : ToolFragment("节日") {
    companion object {
        fun newInstance() = FestivalFragment()
    }
}

class TodayHistoryFragment : ToolFragment("历史上的今天") {
    companion object {
        fun newInstance(layoutId: Int?, itemLayoutId: Int) = TodayHistoryFragment()
    }
}

class TrafficRestrictionFragment : ToolFragment("车辆限行") {
    companion object {
        fun newInstance(title: String?, layoutId: Int?) = TrafficRestrictionFragment().apply { arguments = bundleOf("title" to title) }
    }
}

class EncouragementFragment : ToolFragment("励志语录") {
    companion object {
        fun newInstance(layoutId: Int?) = EncouragementFragment()
    }
}
