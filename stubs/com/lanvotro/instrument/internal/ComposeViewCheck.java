// Stand-in for the session replay SDK's view kind checks (see ViewCaptureConfig): only the one its switch drawable calls.
package com.lanvotro.instrument.internal;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

final class ComposeViewCheck {
    /** Whether the view is AppCompat's switch. */
    static boolean isSwitchCompat(View view) {
        return view instanceof SwitchCompat;
    }
}
