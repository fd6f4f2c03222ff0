// Stand-in for the Embrace SDK's web view hook (io.embrace.android.embracesdk.WebViewClientSwazzledHooks),
// which no registry here serves. Called as a page starts to load; it only logs the address.
package io.embrace.android.embracesdk;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;

public final class WebViewClientSwazzledHooks {
    private WebViewClientSwazzledHooks() {}

    public static void _preOnPageStarted(WebView view, String url, Bitmap favicon) {
        Log.v("Embrace", "page started " + url);
    }
}
