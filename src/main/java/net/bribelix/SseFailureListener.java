/*
 * OkHttp event-source listener that is also a coroutine scope; subclasses handle failures given
 * the event source, the exception and the response.
 */
package net.bribelix;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Response;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSourceListener;

public abstract class SseFailureListener extends EventSourceListener implements CoroutineScope {
    public abstract void onEventFailure(RealEventSource realEventSource, Exception exc, Response response);
}
