/*
 * Shows a one-screen message built from intent extras: an optional heading, a body, and an
 * optional button label, with no back arrow in the toolbar. When a link extra is present, the body
 * is used as a format string, and the link text is put into it and turned into a tappable tel:
 * link. It can also log a reset-password analytics state.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.ui.activities

import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.databinding.DataBindingUtil
import com.dorsazo.bbw.bbw_mobile_application.R
import m4.HtmlTextUtils
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityMessageBinding as MessageBinding

class MessageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView(this, R.layout.activity_message) as MessageBinding
        setToolbarBackEnabled(false)
        val intent = intent
        // If the intent is null, nothing is bound and the layout keeps its defaults.
        if (intent != null) {
            //header info
            val headerText = intent.getStringExtra("EXTRA_ERROR_INFO_HEADER")
            headerText?.let { binding.tvHeading.setText(it) }

            //link info
            val linkText = intent.getStringExtra("EXTRA_ERROR_INFO_LINK") ?: ""

            //body info
            val bodyText = intent.getStringExtra("EXTRA_ERROR_INFO_TEXT") ?: ""
            // With no link and an empty body, the layout's default text stays in place.
            if (linkText.isEmpty()) {
                if (bodyText.isNotEmpty()) {
                    binding.txtErrorInfo.text = bodyText
                }
            } else {
                // The link fills a %s in the body. For example, body "Call %s" and link "123" give
                // "Call 123", where "123" links to "tel:123".
                val format = String.format(bodyText, linkText)
                val spannedHtmlMessage = HtmlTextUtils.buildLinkText(
                    format,
                    getColor(R.color.app_blue),
                    null,
                    mapOf(
                        linkText to "tel:$linkText"
                    )
                )
                binding.txtErrorInfo.text = spannedHtmlMessage
                // Without LinkMovementMethod, taps on the tel: span would not be delivered.
                binding.txtErrorInfo.movementMethod = LinkMovementMethod.getInstance()
            }

            //action button
            val buttonText = intent.getStringExtra("EXTRA_ERROR_INFO_BUTTON")
            buttonText?.let {
                binding.btnOk.setText(it)
                // The content description is built from the button text, so screen readers read
                // the same custom label.
                binding.btnOk.contentDescription = getString(
                    R.string.cd_txt_button,
                    it
                )
            }
            // Logs the reset-success state only when the caller sets this flag. It defaults to
            // false.
            if (intent.getBooleanExtra("EXTRA_IS_FORM_FORGOT_PASSWORD_", false)) {
                analytics().trackState("Reset password success")
            }

        }
    }
}
