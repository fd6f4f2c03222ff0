/*
 * Suspending listener that takes a list and a continuation and returns an object.
 */
package app.session5;

import java.util.List;

public interface ListCollector extends BaseListener {
    Object collect(List list, kotlin.coroutines.Continuation continuation);
}
