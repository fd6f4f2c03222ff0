/*
 * Holds a day number and a Month; equality, hashing and text output all use both fields.
 */
package app.account3;

import java.time.Month;

public final class Birthday {
    public int day;
    public Month month;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Birthday)) {
            return false;
        }
        Birthday birthday = (Birthday) obj;
        return this.day == birthday.day && this.month == birthday.month;
    }

    @Override
    public final int hashCode() {
        // Month is an enum, so its hash is identity-based. The day is weighted by 31, so day 5
        // adds 155 to the month's hash.
        return this.month.hashCode() + (Integer.hashCode(this.day) * 31);
    }

    @Override
    public final String toString() {
        return "Birthday(day=" + this.day + ", month=" + this.month + ")";
    }
}
