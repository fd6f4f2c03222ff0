package app.support;

import java.util.Collections;
import java.util.List;

/** One-element lists: the response-name lists of the GraphQL adapters and single errors. */
public final class ParsingUtils {
    private ParsingUtils() {
    }

    public static <T> List<T> wrapSingleton(T value) {
        return Collections.singletonList(value);
    }

    public static <T> List<T> singletonList(T value) {
        return Collections.singletonList(value);
    }
}
