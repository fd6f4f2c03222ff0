package collect;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Fixed lists, as the collection helpers make them. */
public final class Lists {
    private Lists() {
    }

    /** A read-only list of the given elements, in order. */
    @SafeVarargs
    public static <T> List<T> of(T... elements) {
        return Collections.unmodifiableList(Arrays.asList(elements));
    }
}
