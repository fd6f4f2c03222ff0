package com.alvenia.libs.foundationkit.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** View helpers of the foundation kit: touch areas, dip conversion and the soft keyboard. */
public final class LBFAndroidUtils {

    private LBFAndroidUtils() {
    }

    /** Grows child's touch area inside parent to at least size pixels each way. */
    public static void expandTouchArea(final View parent, final View child, final int size) {
        parent.post(() -> {
            Rect area = new Rect();
            child.getHitRect(area);
            int extraX = Math.max(0, (size - area.width()) / 2);
            int extraY = Math.max(0, (size - area.height()) / 2);
            area.inset(-extraX, -extraY);
            parent.setTouchDelegate(new TouchDelegate(area, child));
        });
    }

    public static float getPixelfromDips(float dips, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, context.getResources().getDisplayMetrics());
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View focused = activity.getCurrentFocus();
        if (focused == null) return;
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }
}
