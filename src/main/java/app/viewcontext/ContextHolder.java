/*
 * Holds a null name, the given params map and, when the callback is a View, that view's
 * application context, otherwise null; lock is one static object shared by every instance.
 */
package app.viewcontext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class ContextHolder {
    public final Context appContext;
    public final String name;
    public final Map params;
    public static final Object lock = new Object();

    public ContextHolder(Drawable.Callback callback, Map empty) {
        // The name is always null here, so this branch never runs.
        if (!TextUtils.isEmpty(null)) {
            throw null;
        }
        this.name = null;
        this.params = empty;
        // Any callback that is not a View, null included, leaves appContext null.
        if (callback instanceof View) {
            this.appContext = ((View) callback).getContext().getApplicationContext();
        } else {
            this.appContext = null;
        }
    }
}
