package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose's updateChangedFlags, under the name the restart lambdas of app/screen/actions call it by. */
public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
