/*
 * Contract for components that report a name, accept an Android Context, and start.
 */
package app.plugins;

import android.content.Context;

public interface Plugin {
    String getName();
    void attach(Context context);
    void start();
}
