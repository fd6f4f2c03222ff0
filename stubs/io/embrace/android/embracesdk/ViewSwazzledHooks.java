// Stand-in for the Embrace SDK's click hook (io.embrace.android.embracesdk.ViewSwazzledHooks), which no
// registry here serves. The app calls it before each click is handled; with no Embrace session to
// record taps in, the hook only logs the view's id.
package io.embrace.android.embracesdk;

import android.util.Log;
import android.view.View;

public final class ViewSwazzledHooks {
    private ViewSwazzledHooks() {}

    public static final class OnClickListener {
        private OnClickListener() {}

        public static void _preOnClick(View.OnClickListener listener, View view) {
            if (view != null) Log.v("Embrace", "tap on view " + view.getId());
        }
    }
}
