/*
 * Declares a final, raw ArrayList subtype that adds no behavior.
 */
package app.functions2;

import java.util.ArrayList;

public final class ItemList extends ArrayList {

    public ItemList() {
        super();
    }
}
