/*
 * Plain stand-in for the video player SDK's interactivity module (not served by any registry): what a player's
 * annotations listener hears as the annotations of a video are shown, tapped or removed.
 */
package com.brightcove.player.interactivity;

import com.brightcove.player.interactivity.models.Annotation;

public interface AnnotationsListener {
    void onAnnotationDisplayed(Annotation annotation);

    void onAnnotationTapped(Annotation annotation);

    void onAnnotationRemoved(Annotation annotation);

    void onJumpToVideoTime(Annotation annotation);

    void onOpenURL(Annotation annotation);
}
