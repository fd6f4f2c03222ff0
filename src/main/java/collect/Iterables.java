package collect;

import java.util.Collection;

/** Sizes of iterables, as the collection helpers read them. */
public final class Iterables {
    private Iterables() {
    }

    /** The size of a collection, or the given default for an iterable that holds no count. */
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
