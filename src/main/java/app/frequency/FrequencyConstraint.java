/*
 * Immutable value made of an identifier string, a long range and an int count. Equality, hashing
 * and the text form all use these three fields, so two constraints match only when all three
 * match.
 */
package app.frequency;

import com.squareup.picasso.r_2;

public final class FrequencyConstraint {

    public final String identifier;
    public final long range;
    public final int count;

    public FrequencyConstraint(String identifier, long range, int count) {
        this.identifier = identifier;
        this.range = range;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrequencyConstraint)) {
            return false;
        }
        FrequencyConstraint frequencyConstraint = (FrequencyConstraint) obj;
        // The identifier is dereferenced here, so a constraint built with a null identifier throws
        // NullPointerException when compared.
        if (!this.identifier.equals(frequencyConstraint.identifier)) {
            return false;
        }
        int durationTag = On.a_2.d;
        // Range is compared first with ==, and count is checked only when the ranges are equal.
        if (this.range == frequencyConstraint.range) {
            return this.count == frequencyConstraint.count;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The identifier hash is multiplied by 31 and folded with range by Zc.f_2.h.
        // Integer.hashCode(count) is the count itself, so it is added unchanged at the end.
        int i = this.identifier.hashCode() * 31;
        int durationTag = On.a_2.d;
        int h = Zc.f_2.h(i, 31, this.range);
        return Integer.hashCode(this.count) + h;
    }

    @Override
    public final String toString() {
        // Range is written through On.a_2.l rather than as a raw number; r_2.l receives the
        // builder, the count and the closing ')' to finish the text.
        return r_2.l(new StringBuilder("FrequencyConstraint(identifier=").append(this.identifier).append(", range=")
                .append((Object) On.a_2.l(this.range)).append(", count="), this.count, ')');
    }
}
