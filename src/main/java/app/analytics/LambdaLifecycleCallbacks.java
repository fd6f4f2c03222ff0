/*
 * Adapts six optional Function0 actions to the LifecycleCallbacks interface, one action per event.
 * Each event runs its action if one was given and does nothing otherwise.
 */
package app.analytics;

import kotlin.jvm.functions.Function0;

public final class LambdaLifecycleCallbacks implements LifecycleCallbacks {

    public final Function0 onCreateAction;
    public final Function0 onDestroyAction;
    public final Function0 onPauseAction;
    public final Function0 onResumeAction;
    public final Function0 onStartAction;
    public final Function0 onStopAction;

    /**
     * Arguments go in event order create, start, resume, pause, stop, destroy, which differs from
     * the field order above. Pass null for any event that needs no action.
     */
    public LambdaLifecycleCallbacks(
            Function0 action,
            Function0 action2,
            Function0 action3,
            Function0 action4,
            Function0 action5,
            Function0 action6

    ) {
        onCreateAction = action;
        onStartAction = action2;
        onResumeAction = action3;
        onPauseAction = action4;
        onStopAction = action5;
        onDestroyAction = action6;
    }

    /**
     * Runs the action only for its side effect; any value the Function0 returns is dropped.
     */
    @Override
    public final void onStop() {
        if (onStopAction != null) onStopAction.invoke();
    }

    @Override
    public final void onDestroy() {
        if (onDestroyAction != null) onDestroyAction.invoke();
    }

    @Override
    public final void onStart() {
        if (onStartAction != null) onStartAction.invoke();
    }

    @Override
    public final void onResume() {
        if (onResumeAction != null) onResumeAction.invoke();
    }

    @Override
    public final void onPause() {
        if (onPauseAction != null) onPauseAction.invoke();
    }

    @Override
    public final void onCreate() {
        if (onCreateAction != null) onCreateAction.invoke();
    }
}
