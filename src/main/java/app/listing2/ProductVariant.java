/*
 * Immutable value for one product variant: its name and stock flag, with equality, hashing and
 * text built from those plus a selection flag. isSelected is always false, since the constructor
 * never sets it, so two variants are equal exactly when name and stock flag match.
 */
package app.listing2;

import helpers.ComposerHelper;

public final class ProductVariant {
    public final String variantName;
    public final boolean isStockAvailable;
    public final boolean isSelected = false;

    public ProductVariant(String variantName, boolean isStockAvailable) {
        this.variantName = variantName;
        this.isStockAvailable = isStockAvailable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductVariant)) {
            return false;
        }
        ProductVariant that = (ProductVariant) other;
        if (!this.variantName.equals(that.variantName)) {
            return false;
        }
        if (this.isStockAvailable != that.isStockAvailable) {
            return false;
        }
        return this.isSelected == that.isSelected;
    }

    @Override
    public final int hashCode() {
        // A null variantName makes equals and hashCode throw NullPointerException; the false
        // selection flag always adds Boolean.hashCode(false), 1237.
        int hash = ComposerHelper.combine(this.variantName.hashCode() * 31, 31, this.isStockAvailable);
        return Boolean.hashCode(this.isSelected) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProductVariant(variantName=");
        sb.append(this.variantName);
        sb.append(", isStockAvailable=");
        sb.append(this.isStockAvailable);
        sb.append(", isSelected=");
        return com.squareup.picasso.r_2.o(sb, this.isSelected, ")");
    }
}
