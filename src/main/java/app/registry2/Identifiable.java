/*
 * Exposes an ItemId; Registry keys its entries by String.valueOf of it.
 */
package app.registry2;

import ids.ItemId;

public interface Identifiable {

    ItemId getId();
}
