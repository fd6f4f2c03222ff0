/*
 * Suspending listener that processes one tag event and returns an object.
 */
package app.session5;

import tealium.TagEvent;

public interface ProcessListener extends BaseListener {
    Object process(TagEvent tagEvent, kotlin.coroutines.Continuation continuation);
}
