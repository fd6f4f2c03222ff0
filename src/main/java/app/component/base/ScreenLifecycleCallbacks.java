package app.component.base;

import app.analytics.CallbackRegistry;
import app.analytics.LifecycleCallbacks;

/**
 * Lifecycle callbacks that toggle a ScreenTracker's active flag depending on kind.
 */
public final class ScreenLifecycleCallbacks implements LifecycleCallbacks {

    public final int kind;
    public final ScreenTracker tracker;

    /**
     * register is not stored.
     */
    public ScreenLifecycleCallbacks(CallbackRegistry register, ScreenTracker target, int kind) {
        this.kind = kind;
        this.tracker = target;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
        // Only kind 0 turns the tracker's reporting on at start and reports the view after setting the flag.
        switch (kind) {
            case 0: {
                ScreenTracker state = this.tracker;
                state.setReportingEnabled(true);
                state.reportScreenView();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onResume() {
    }

    private void noopStepO() {
    }

    @Override
    public void onPause() {
    }

    private void noopStepL() {
    }

    @Override
    public void onStop() {
        // The stop behaviour is the reverse of start: kind 0 does nothing, and every other kind
        // turns its reporting off.
        switch (kind) {
            case 0:
                break;
            default:
                this.tracker.setReportingEnabled(false);
                break;
        }
    }

    private void noopStepK() {
    }

    private void noopStepJ() {
    }

    private void noopStepI() {
    }

    private void noopStepH() {
    }

    private void noopStepG() {
    }

    @Override
    public void onDestroy() {
    }

    private void noopStepM() {
    }

    private void noopStepN() {
    }

    private void noopStepE() {
    }
}
