/*
 * A single check on one item, allowed to throw interruption or execution failures.
 */
package app.queue;

import java.util.concurrent.ExecutionException;

public interface ItemPredicate<T> {
    boolean test(T item) throws InterruptedException, ExecutionException;
}
