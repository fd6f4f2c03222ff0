/*
 * View model subclass that owns an Adapter built with 3 and clears it whenever b() runs.
 */
package app.viewmodel;

import app.adapter.Adapter;

import androidx.lifecycle.Y_2;

public final class ScopedViewModel extends Y_2 {
    public final Adapter scope = new Adapter(3);

    @Override
    public final void b() {
        scope.clear();
    }
}
