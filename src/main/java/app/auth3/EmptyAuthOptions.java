/*
 * Options value with no fields, exposed as one shared DEFAULT instance, whose equality and hash do
 * not depend on any instance state.
 */
package app.auth3;

import checks.ObjectChecks;

import java.util.Arrays;

public final class EmptyAuthOptions implements com.google.android.gms.common.api.b_2 {
    public static final EmptyAuthOptions DEFAULT = new EmptyAuthOptions();

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Another reference counts as equal only if it is also an EmptyAuthOptions; every other
        // type returns false here.
        if (object instanceof EmptyAuthOptions) {
        } else {
            return false;
        }
        return ObjectChecks.equal(null, null) && ObjectChecks.equal(null, null) && ObjectChecks.equal(null, null)
                && ObjectChecks.equal(null, null) && ObjectChecks.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The array holds only fixed false and null values, so Arrays.hashCode gives the same
        // number for every instance.
        Object[] objectArr = new Object[9];
        objectArr[0] = Boolean.FALSE;
        objectArr[1] = Boolean.FALSE;
        objectArr[2] = null;
        objectArr[3] = Boolean.FALSE;
        objectArr[4] = Boolean.FALSE;
        objectArr[5] = null;
        objectArr[6] = null;
        objectArr[7] = null;
        objectArr[8] = null;
        return Arrays.hashCode(objectArr);
    }
}
