/*
 * Listener for activity pause, resume and picture-in-picture changes, each given the activity
 * concerned.
 */
package app.session5;

import android.app.Activity;

public interface ActivityListener extends BaseListener {
    void onPictureInPictureChanged(Activity activity, boolean isInPictureInPictureMode);

    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);
}
