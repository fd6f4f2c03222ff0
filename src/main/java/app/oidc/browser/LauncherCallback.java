/*
 * Implements g.b_2 by passing each delivered result to one of two static BrowserLauncherActivity
 * handlers. Along with the result it passes the activity and the v0 captured at construction, and
 * the integer kind picks the handler.
 */
package app.oidc.browser;

import Tn.v0;

import com.teltatec.oidc.agent.BrowserLauncherActivity;

import hm.n_2;

public final class LauncherCallback implements g.b_2 {
    /**
     * Kind 0 routes results to b0; every other value routes them to e0.
     */
    public final int kind;
    public final BrowserLauncherActivity activity;
    public final v0 result;

    public LauncherCallback(BrowserLauncherActivity activity, v0 stateFlow, int i) {
        this.kind = i;
        this.activity = activity;
        this.result = stateFlow;
    }

    // Forwards the activity result to the handler selected by kind.
    @Override
    public final void c(Object authResult) {
        int kind = this.kind;
        // The cast requires the delivered object to be an n_2; any other type throws
        // ClassCastException before a handler runs.
        n_2 outcome = (n_2) authResult;
        BrowserLauncherActivity browserLauncherActivity = this.activity;
        v0 stateFlow = this.result;
        switch (kind) {
            case 0:
                BrowserLauncherActivity.b0(browserLauncherActivity, stateFlow, outcome);
                return;
            default:
                BrowserLauncherActivity.e0(browserLauncherActivity, stateFlow, outcome);
                return;
        }
    }
}
