package com.alvenia.libs.formui.utils;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * contains constants that is used entierly in application
 */
public @interface Constants {

    /**
     * Interpolator used with expand/collapse animation.
     */
    Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    /**
     * Shared by fields as the maximum input length, 256 characters.
     */
    int INPUT_MAX_LENGTH = 256;
}
