/*
 * Coroutine body that, when its enabled state is true, either refreshes the session cookies before
 * loading the page or loads it directly. If the component reports that a refresh is needed, it
 * removes the session cookies and leaves the reload to CookieRemovalCallback, which first sets the
 * SLAS cookies again. Otherwise it loads the url from the current BrowserState at once. When
 * disabled it does nothing.
 */
package app.webview2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;
import app.support.ResultUnwrapper;
import app.util.ComponentRenderers;
import app.webview.BrowserComponent;
import app.webview.BrowserState;

import session.ScopeOwner;

import kotlinx.coroutines.CoroutineScope;

import android.webkit.CookieManager;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SessionCookieRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BrowserComponent component;
   public final ScopeOwner host;
   public final MutableState enabledState;
   public final MutableState browserState;

   public SessionCookieRefresher(BrowserComponent component, ScopeOwner host, MutableState enabledState, MutableState browserState, Continuation completion) {
      super(2, completion);
      this.component = component;
      this.host = host;
      this.enabledState = enabledState;
      this.browserState = browserState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      MutableState enabled = this.enabledState;
      MutableState browser = this.browserState;
      // Each invocation gets a new instance holding the same component, host and both states.
      return new SessionCookieRefresher(this.component, this.host, enabled, browser, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      scope = (SessionCookieRefresher)this.create((CoroutineScope)scope, (Continuation)completion);
      kotlin.Unit unit = Unit.INSTANCE;
      ((SessionCookieRefresher)scope).invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUnwrapper.throwOnFailure(result);
      // False skips both paths, and unboxing a null value throws NullPointerException.
      if ((Boolean)this.enabledState.getValue()) {
         BrowserComponent browserComponent = this.component;
         boolean refreshNeeded = browserComponent.isSessionRefreshNeeded();
         MutableState browser = this.browserState;
         ScopeOwner owner = this.host;
         if (refreshNeeded) {
            // On this path the page is loaded only from the callback, after removal completes, and
            // the url is read from the state at that later time rather than now.
            CookieManager.getInstance().removeSessionCookies(new CookieRemovalCallback(browserComponent, owner, browser));
         } else {
            ComponentRenderers.loadUrl(owner, ((BrowserState)browser.getValue()).url, browserComponent);
         }
      }

      return Unit.INSTANCE;
   }
}
