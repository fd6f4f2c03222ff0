/*
 * Value holder for a variant grid: a column count and a variant list, compared by both, with a
 * hash built through EdgeUtils.hashCombine.
 */
package app.listing2;

import dispatch.CameraUtils;

import app.consent3.EdgeUtils;

import java.util.List;

public final class VariantDetails {
    public final int noOfColumns;
    public final List variantList;

    public VariantDetails(int noOfColumns, List variantList) {
        this.noOfColumns = noOfColumns;
        this.variantList = variantList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VariantDetails)) {
            return false;
        }
        VariantDetails that = (VariantDetails) other;
        that.getClass();
        if (this.noOfColumns != that.noOfColumns) {
            return false;
        }
        return this.variantList.equals(that.variantList);
    }

    @Override
    public final int hashCode() {
        // Example: 2 columns give (2 + 79900671) * 31, which wraps to -1818046433 before the list
        // hash is added.
        int hash = EdgeUtils.hashCombine(this.noOfColumns, 79900671, 31);
        return this.variantList.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The title text is constant; only the column count and list come from fields.
        StringBuilder sb = new StringBuilder("VariantDetails(variantTitle=Size, noOfColumns=");
        sb.append(this.noOfColumns);
        sb.append(", variantList=");
        return CameraUtils.appendList(sb, this.variantList, ")");
    }
}
