package app.support;

import com.arkivanov.decompose.value.MutableValue;
import com.arkivanov.decompose.value.MutableValueExtKt;
import kotlin.jvm.functions.Function1;

/** Rewrites a state holder's value through a transform, retrying while another writer changes it. */
public final class TextLayoutUtils {
    private TextLayoutUtils() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void updateState(MutableValue state, Function1 transform) {
        MutableValueExtKt.update(state, transform);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void update(MutableValue state, Function1 transform) {
        MutableValueExtKt.update(state, transform);
    }
}
