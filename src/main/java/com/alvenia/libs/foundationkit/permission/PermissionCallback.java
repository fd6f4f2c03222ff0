package com.alvenia.libs.foundationkit.permission;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PermissionCallback {

    //Generic Status
    int PERMISSION_ALREADY_AVAILABLE = 0;     //Permission is already available
    /**
     * Sent right after the system request is made, before the user answers; the answer comes later
     * as GRANTED or DENIED.
     */
    int PERMISSION_REQUESTED = 1;             //Permission is requested.
    int SHOW_PERMISSION_RATIONALE = 2;        //Rationale should be shown before requesting.

    //After Request Status
    int PERMISSION_GRANTED = 3;               //Permission Granted
    int PERMISSION_DENIED = 4;                //Permission Denied.

    /**
     * Status is one of the constants above; requestCode is the code passed to PermissionManager.
     */
    void onRequestPermissionsResult(int requestCode, @PermissionStatus int status);

    @IntDef(value = {PERMISSION_ALREADY_AVAILABLE, PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_REQUESTED,
            SHOW_PERMISSION_RATIONALE})
    @Retention(RetentionPolicy.SOURCE)
    @interface PermissionStatus {
    }
}
