package solronor;

import app.util.BaseHandler;

import app.compat.StubPlatformAdapter;

import app.coroutines.CoroutineLauncher;

import caldatra.AppNavigator;
import caldatra.LandingPageNavigation;

import signinscreen.SignInErrorHandler;

import search.ui.SearchUiKt;

public final class QueueEventHandler extends BaseHandler {
    public final QueueSession session;

    public QueueEventHandler(QueueSession session) {
        this.session = session;
    }

    /**
     * Used for safetynet redirects and token broadcasts. It clears the in-progress flag and sets
     * the session expiry before launching landing-page navigation in the navigator's scope.
     */
    public final void dispatchEvent(StubPlatformAdapter event) {
        SignInErrorHandler host = this.session.host;
        SearchUiKt.updateState(host.inProgress, false);
        AppNavigator navigator = host.navigator;
        navigator.delegate = true;
        navigator.setSessionExpiry();
        LandingPageNavigation navigation = new LandingPageNavigation(navigator, null);
        CoroutineLauncher.launch(navigator.scope, null, null, navigation, 3);
    }
}
