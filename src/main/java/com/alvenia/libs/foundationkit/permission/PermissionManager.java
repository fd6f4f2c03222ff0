/*
 * Wraps runtime-permission checks and requests for one Activity and reports each outcome to a
 * PermissionCallback as a status code. requestRuntimePermission takes one of three paths: already
 * granted, rationale needed, or request issued. Only the request path stores the callback, in a
 * map keyed by request code that the host can read through getRegistrants when results come back.
 * clear drops both the Activity and the map, so later calls have no Activity to work with.
 */
package com.alvenia.libs.foundationkit.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public class PermissionManager {

    private Activity context;
    /**
     * Callbacks waiting for a permission answer, keyed by request code; reusing a code replaces
     * the earlier callback.
     */
    private Map<Integer, PermissionCallback> registrants = new HashMap<>();

    private PermissionManager(Activity context) {
        this.context = context;
    }

    /**
     * Returns a new instance on each call, so registrants are not shared between instances.
     */
    public static PermissionManager getPermissionManager(Activity context) {
        return new PermissionManager(context);
    }

    public boolean checkIfPermissionIsAvailable(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void clear() {
        context = null;
        registrants.clear();
    }

    public Map<Integer, PermissionCallback> getRegistrants() {
        return registrants;
    }

    public void requestRuntimePermission(String permission, int permissionCode,
                                         PermissionCallback permissionCallback, boolean rationaleShown) {
        if (ContextCompat.checkSelfPermission(context, permission)
                != PackageManager.PERMISSION_GRANTED) {
            // When the system wants a rationale and none has been shown, only
            // SHOW_PERMISSION_RATIONALE is reported and nothing is requested; calling again with
            // rationaleShown true goes on to the request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission) && !rationaleShown) {
                permissionCallback.onRequestPermissionsResult(permissionCode, PermissionCallback.SHOW_PERMISSION_RATIONALE);
            } else {
                registrants.put(permissionCode, permissionCallback);
                ActivityCompat.requestPermissions(context, new String[]{permission}, permissionCode);
                // PERMISSION_REQUESTED is sent as soon as the request is issued, before the user
                // answers; this method never reports the grant or denial.
                permissionCallback.onRequestPermissionsResult(permissionCode, PermissionCallback.PERMISSION_REQUESTED);
            }
        } else {
            permissionCallback.onRequestPermissionsResult(permissionCode, PermissionCallback.PERMISSION_ALREADY_AVAILABLE);
        }
    }
}
