/*
 * Shows a detail screen whose title and optional message come from intent extras. Both are turned
 * into HTML-formatted text and written into the bound views once onCreate has inflated and
 * attached the layout.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.wallet.offers.ui

import android.annotation.SuppressLint
import android.os.Bundle
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import databinding.ActivityBonusPointsSeeDetailBinding as ActivityBonusPointsDetailBinding
import m4.HtmlTextUtils

class BonusPointsDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityBonusPointsDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBonusPointsDetailBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        binding.lifecycleOwner = this
        // This runs after the binding is assigned, because populateFromIntent writes into
        // binding's views.
        populateFromIntent()
    }

    @SuppressLint("SetTextI18n")
    private fun populateFromIntent() {
        val intent = intent ?: return
        val title = intent.getStringExtra("EXTRA_TITLE")
        binding.titleText.text = HtmlTextUtils.fromHtml(title)

        // The message view is set only when the extra exists, so an intent without a message
        // leaves the layout's own message text in place.
        if (intent.hasExtra("EXTRA_MESSAGE")) {
            val message = intent.getStringExtra("EXTRA_MESSAGE")
            binding.messageText.text = HtmlTextUtils.fromHtml(message)
        }
    }
}
