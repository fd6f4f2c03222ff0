/*
 * Callback run after CookieManager.removeSessionCookies finishes, passed in by
 * SessionCookieRefresher. It sets each SLAS cookie held in the browser state again, stores false
 * for the refresh flag and reloads the state's url.
 */
package app.webview2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;
import app.util.ComponentRenderers;
import app.webview.BrowserComponent;
import app.webview.BrowserState;
import app.auth.model.SlasSessionCookies;

import session.ScopeOwner;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import java.util.List;

public final class CookieRemovalCallback implements ValueCallback {
   public final BrowserComponent webViewState;
   public final ScopeOwner host;
   public final MutableState sessionState;

   public CookieRemovalCallback(BrowserComponent webViewState, ScopeOwner host, MutableState sessionState) {
      this.webViewState = webViewState;
      this.host = host;
      this.sessionState = sessionState;
   }

   @Override
   public final void onReceiveValue(Object value) {
      this.onReceiveValue((Boolean)value);
   }

   /**
    * The reported Boolean is not read, so restoring runs whether or not any cookie was removed.
    */
   public final void onReceiveValue(Boolean removed) {
      MutableState state = this.sessionState;
      SlasSessionCookies slasCookies = ((BrowserState)state.getValue()).slasCookies;
      // Without SLAS cookies in the state nothing is written, the flag stays set and no page
      // loads.
      if (slasCookies != null) {
         for (String cookie : (List<String>)slasCookies.cookies) {
            CookieManager.getInstance().setCookie(slasCookies.url, cookie);
         }

         BrowserComponent component = this.webViewState;
         // Cleared only once the loop has set every cookie again.
         component.getSlasStore().preferences.putBoolean("slas_is_session_cookies_refresh_needed", false);
         String url = ((BrowserState)state.getValue()).url;
         ComponentRenderers.loadUrl(this.host, url, component);
      }
   }
}
