package com.dorsazo.bbw.bbw_mobile_application.feature.shop.utils

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView

object ShopUtils {

    /**
     * Configures the web view settings and appends the app's user agent suffix if it is not already present.
     * ---------------------------------------------------------------------------------------------------------------
     * @param webView
     * --------------------------------------------------------------------------------------------------------------
     * Returns <b>NONE</b> <br>
     * ---------------------------------------------------------------------------------------------------------------
     */
    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun addWebSettings(webView: WebView?)
    {
       // A null webView or null settings skips all configuration silently.
       webView?.settings?.apply {
            javaScriptEnabled=true
            domStorageEnabled= true
            loadsImagesAutomatically = true
            // File URLs stay blocked from reading other files or other origins even though
            // JavaScript is enabled above.
            allowUniversalAccessFromFileURLs=false
            allowFileAccessFromFileURLs = false
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls= true
            setSupportMultipleWindows(true)
            displayZoomControls = false
            // Cached pages are used only while valid; expired pages are loaded from the
            // network.
            cacheMode = WebSettings.LOAD_DEFAULT

            val extraUA = String.format(" (DorsaZoWorks; Android; %1\$s)", "5.3.0.631")
            // The contains check keeps the suffix from being appended again when the same WebView
            // is configured more than once, so repeated calls leave the user agent unchanged.
            if (!this.userAgentString.contains(extraUA)) {
                this.userAgentString = this.userAgentString + extraUA
            }

        }
   }
}
