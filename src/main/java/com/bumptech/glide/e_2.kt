package com.bumptech.glide

import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.account2.PrivacyPortalComponent
import app.strings.AppStrings

/** The kind of a screen header's title (Primary, Secondary, MyLoveItList), by the coded name its callers use. */
abstract class e_2 {
    companion object {
        /**
         * The account's deletion: its back, the sign-out of the member, and the privacy portal's web form as the
         * component gives its address.
         */
        @Composable
        @JvmStatic
        fun a(component: PrivacyPortalComponent, modifier: Modifier? = null) {
            val strings = AppStrings.current
            Column(modifier = (modifier ?: Modifier).fillMaxSize()) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    TextButton(onClick = { component.privacyConfig() }) { Text(text = strings.backButton()) }
                    TextButton(onClick = component::logoutAccount) { Text(text = strings.signOut()) }
                }
                Text(text = strings.deleteAccount())
                AndroidView(
                    factory = { context -> WebView(context).apply { settings.javaScriptEnabled = true; loadUrl(component.privacyFormUrl) } },
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}
