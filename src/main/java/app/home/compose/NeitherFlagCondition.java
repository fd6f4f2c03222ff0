/*
 * Returns true only when both captured flags are false; paused=false, buffering=true gives false.
 */
package app.home.compose;

public final class NeitherFlagCondition implements kotlin.jvm.functions.Function0 {
    public final boolean isPaused;
    public final boolean isBuffering;

    public NeitherFlagCondition(boolean isPaused, boolean isBuffering) {
        this.isPaused = isPaused;
        this.isBuffering = isBuffering;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(!isPaused && !isBuffering);
    }
}
