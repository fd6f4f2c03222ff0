/*
 * Immutable wrapper around the list given to its constructor; equality and hash are delegated to
 * that list.
 */
package app.bag;

import java.util.List;

public final class SaveForLaterProductList {
    public final Object list;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveForLaterProductList)) {
            return false;
        }
        SaveForLaterProductList other = (SaveForLaterProductList) obj;
        // Delegates to the list's own equals, so two wrappers are equal whenever their lists are,
        // even though the lists are separate objects.
        if (!this.list.equals(other.list)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.list.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SaveForLaterProductList(list=");
        sb.append(this.list);
        sb.append(")");
        return sb.toString();
    }

    public SaveForLaterProductList(List list) {
        this.list = list;
    }
}
