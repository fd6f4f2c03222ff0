/*
 * Lifecycle callbacks that switch the account screen's sign-out state on pause and resume,
 * depending on kind. Kind 0 sets the state to FlagMapper.Companion.getByteField() on resume. Every
 * other kind sets it to FlagMapper.Companion.isActive() on pause. All other callbacks do nothing.
 */
package app.account2;

import app.analytics.CallbackRegistry;
import app.analytics.LifecycleCallbacks;

import app.support.TextLayoutUtils;

public final class ScreenLifecycle implements LifecycleCallbacks {
    public final int kind;
    public final AccountLandingComponent screen;

    public ScreenLifecycle(CallbackRegistry callbackRegistry, AccountLandingComponent accountLandingComponent, int i) {
        this.kind = i;
        this.screen = accountLandingComponent;
    }

    @Override
    public final void onStart() {
        int i = this.kind;
    }

    @Override
    public final void onStop() {
        int i = this.kind;
    }

    @Override
    public final void onDestroy() {
        int i = this.kind;
    }

    @Override
    public final void onPause() {
        // Kind 0 does nothing on pause; its only work happens in onResume.
        switch (this.kind) {
            case 0:
                break;
            default:
                TextLayoutUtils.updateState(this.screen.getSignOutStateFlow(), FlagMapper.Companion.isActive());
                break;
        }
    }

    @Override
    public final void onResume() {
        // Only kind 0 acts on resume; other kinds act on pause instead.
        switch (this.kind) {
            case 0:
                TextLayoutUtils.updateState(this.screen.getSignOutStateFlow(), FlagMapper.Companion.getByteField());
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate() {
        int i = this.kind;
    }
}
