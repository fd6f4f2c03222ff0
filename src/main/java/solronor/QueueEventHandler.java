/*
 * Handles a queue event by clearing the host's development-mode state and marking the navigator's
 * session as expired. It then starts landing-page navigation as a coroutine. The event argument
 * itself is not inspected.
 */
package solronor;

import app.util.BaseHandler;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import caldatra.AppNavigator;
import caldatra.LandingPageNavigation;

import signinscreen.SignInErrorHandler;

import search.ui.SearchUiKt;

public final class QueueEventHandler extends BaseHandler {
    public final QueueSession session;

    public QueueEventHandler(QueueSession session) {
        this.session = session;
    }

    @Override
    public final void dispatchEvent(Object event) {
        SignInErrorHandler host = this.session.host;
        // Resets the host's development-mode state, which the receivers use as an in-progress
        // flag, to false.
        SearchUiKt.updateState(host.getDevelopmentMode(), false);
        AppNavigator navigator = host.getCaldaTraMessage();
        navigator.setSessionExpired(true);
        navigator.setSessionExpiry();
        LandingPageNavigation navigation = new LandingPageNavigation(navigator);
        // Navigation is launched on the navigator's own scope, so dispatchEvent returns before it
        // finishes.
        BuildersKt.launch(navigator.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> navigation.invoke(continuation));
    }
}
