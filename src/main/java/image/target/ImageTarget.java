/*
 * Contract for a receiver of an image load: it holds a request, attaches and detaches a
 * SingleRequest, and hears the load start, succeed with a resource and transition, fail or clear,
 * plus lifecycle events.
 */
package image.target;

import lifecycle.LifecycleListener;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.SingleRequest;

import request.Request;

import androidx.compose.animation.core.Transition;

public interface ImageTarget extends LifecycleListener {
    void attachRequest(SingleRequest singleRequest);

    void setRequest(Request request);

    void onResourceReady(Object obj, Transition transition);

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void detachRequest(SingleRequest singleRequest);

    Request getRequest();
}
