/*
 * Holds a sub-header and an item list, with helpers that report when the list exceeds four items
 * and how many items lie beyond the first three.
 */
package app.checkout2;

import app.functions.NumberFormatter;

import java.util.List;

public final class ItemsDetails {
    public final String subHeader;
    /**
     * Declared as Object but cast to List by the helpers, so a non-list value throws
     * ClassCastException there.
     */
    public final Object items;

    public ItemsDetails(String str, List list) {
        this.subHeader = str;
        this.items = list;
    }

    /**
     * Counts items past the first three once overflow applies: 5 items give 2, while 4 items give
     * 0 because hasOverflow is false.
     */
    public final int getOverflowCount() {
        return hasOverflow() ? ((List) this.items).size() - 3 : 0;
    }

    public final boolean hasOverflow() {
        return ((List) this.items).size() > 4;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemsDetails)) {
            return false;
        }
        ItemsDetails itemsDetails = (ItemsDetails) obj;
        return this.subHeader.equals(itemsDetails.subHeader) && this.items.equals(itemsDetails.items);
    }

    @Override
    public int hashCode() {
        // Computes 31 times the subHeader hash plus the items hash, over the same two fields that
        // equals compares.
        return this.items.hashCode() + (this.subHeader.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ItemsDetails(itemSubHeader=");
        sb.append(this.subHeader);
        sb.append(", items=");
        return NumberFormatter.appendList(this.items, ")", sb);
    }
}
