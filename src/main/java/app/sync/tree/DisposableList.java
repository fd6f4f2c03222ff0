/*
 * Cleanable list of UiHelpers. cleanUp disposes each element's handle, then empties the list.
 */
package app.sync.tree;

import app.viewmodel.Cleanable;

import java.util.ArrayList;
import java.util.Iterator;

public final class DisposableList implements Cleanable {
    public final ArrayList items = new ArrayList();

    @Override
    public final void cleanUp() {
        ArrayList arrayList = this.items;
        // Each element is cast to UiHelpers, so any other element type throws ClassCastException.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((UiHelpers) it.next()).handle.dispose();
        }
        // Clearing after disposal means a second cleanUp disposes nothing.
        arrayList.clear();
    }
}
