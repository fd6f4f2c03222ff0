/*
 * Single-field wrapper around an f_2 element, compared through that element's equals and printed
 * as Element(value=...).
 */
package l6;

public final class g_2 extends K6.f_2 {
    public final f_2 a;

    public g_2(f_2 element) {
        this.a = element;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof g_2)) {
            return false;
        }
        g_2 other = (g_2) obj;
        if (!this.a.equals(other.a)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the wrapped element's own field a rather than the element itself; a null element
        // throws.
        return this.a.a.hashCode();
    }

    @Override
    public final String toString() {
        return "Element(value=" + this.a + ")";
    }
}
