/*
 * Serializable day-and-month value whose equality, hashing and text form are built from both
 * fields.
 */
package birthday;

import kotlinx.serialization.Serializable;

@Serializable
public final class BirthdayApiModel {
    /**
     * Gives callers this model's serializer through the companion.
     */
    public static final BirthdayApiModelCompanion Companion = new BirthdayApiModelCompanion();
    /**
     * Both fields are public and mutable with no range check; changing one after the object is
     * placed in a hash set changes its hash.
     */
    public int day;
    public int month;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BirthdayApiModel)) {
            return false;
        }
        BirthdayApiModel birthdayApiModel = (BirthdayApiModel) obj;
        if (this.day != birthdayApiModel.day || this.month != birthdayApiModel.month) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, day 15 and month 3 hash to 15*31+3 = 468.
        return (Integer.hashCode(this.day) * 31) + Integer.hashCode(this.month);
    }

    @Override
    public final String toString() {
        return "BirthdayApiModel(day=" + this.day + ", month=" + this.month + ')';
    }
}
