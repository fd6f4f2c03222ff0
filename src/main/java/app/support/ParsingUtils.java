package app.support;

import com.arkivanov.decompose.value.MutableValue;
import com.arkivanov.decompose.value.MutableValueExtKt;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** One-element lists (the response-name lists of the GraphQL adapters, single errors) and state updates. */
public final class ParsingUtils {
    private ParsingUtils() {
    }

    public static <T> List<T> wrapSingleton(T value) {
        return Collections.singletonList(value);
    }

    public static <T> List<T> singletonList(T value) {
        return Collections.singletonList(value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void updateState(MutableValue state, Function1 transform) {
        MutableValueExtKt.update(state, transform);
    }
}
