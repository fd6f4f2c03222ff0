package L1;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** The context helpers under the names their callers use; each hands on to androidx.core's ContextCompat. */
public final class a_2 {
    private a_2() {
    }

    /** Whether the permission is granted to the app: PackageManager's PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
