/*
 * Action subclass that carries one TorreBexComponent in its final value field.
 */
package app.root;

import app.torrebex.TorreBexComponent;

public final class ItemAction extends Action {
    public final TorreBexComponent value;

    public ItemAction(TorreBexComponent torreBexComponent) {
        this.value = torreBexComponent;
    }
}
