/*
 * Plain stand-in for the video player SDK's interactivity module (not served by any registry): the callback of a
 * fetch of a video's annotations, with the annotations or the failure.
 */
package com.brightcove.player.interactivity.network;

public interface AnnotationsCallback {
    void onSuccess(Object data);

    void onError(Throwable error);
}
