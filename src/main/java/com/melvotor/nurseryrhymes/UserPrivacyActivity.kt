/*
 * Screen that shows one of two fixed text pages, either the privacy policy or the user agreement,
 * chosen by a boolean extra, with a back button.
 */
package com.melvotor.nurseryrhymes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.TextView
import app.click.PrivacyCloseListener
import com.luckycharm.ringtone.R

/**
 * Shows the privacy policy or the user agreement.
 */
class UserPrivacyActivity : AppCompatActivity() {

    companion object {

        /**
         * @param privacy true for the privacy policy, false for the user agreement
         */
        @JvmStatic
        fun start(context: Context, privacy: Boolean) {
            val intent = Intent(context, UserPrivacyActivity::class.java)
            // The "privacy" key must match the one read in onCreate.
            intent.putExtra("privacy", privacy)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_privacy)

        // A missing extra defaults to false, so the user agreement is shown.
        val privacy = intent.getBooleanExtra("privacy", false)
        // The same flag picks both the title and the body, so the two always belong to the same
        // page.
        findViewById<TextView>(R.id.titleView)!!.setText(if (privacy) R.string.privacy_policy_title else R.string.user_agreement_title)
        findViewById<TextView>(R.id.contentView)!!.setText(if (privacy) R.string.privacy_policy_text else R.string.user_agreement_text)
        // PrivacyCloseListener is given this activity; what the back button does is up to that
        // class.
        findViewById<View>(R.id.backBtn)!!.setOnClickListener(PrivacyCloseListener(this))
    }
}
