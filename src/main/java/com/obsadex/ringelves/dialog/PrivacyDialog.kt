package com.obsadex.ringelves.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.obsadex.ringelves.databinding.DialogContactUsBinding
import com.obsadex.ringelves.ui.mine.activity.FeedbackActivity

/** The customer-service dialog every "contact" entry opens: how to reach the team, with the way to feedback. */
class PrivacyDialog(activity: Activity) : Dialog(activity) {

    init {
        val binding = DialogContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvFeedback.setOnClickListener {
            dismiss()
            activity.startActivity(Intent(activity, FeedbackActivity::class.java))
        }
        binding.tvClose.setOnClickListener { dismiss() }
    }
}
