/*
 * Small static checks for pager flings, radix bounds and character comparison, plus abstract hooks
 * for text filters, all-caps, single-line mode and transformation methods. The pager helpers read
 * a packed two-float value from the PagerState and pick the component that matches the pager's
 * orientation.
 */
package app.support;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.pager.PagerState;

public abstract class PagerTextUtils {

    /**
     * Accepts radixes 2 through 36. Anything else throws, with a message that includes the range
     * 2..36.
     */
    public static void checkRadix(int radix) {
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException(o.d_2.m(radix, "radix ", " was not in valid range ")
                    .append(new Cm.k(2, 36, 1)).toString());
        }
    }

    /**
     * w() packs two floats into one long. A horizontal pager uses the high 32 bits and any other
     * orientation uses the low 32 bits.
     */
    public static final float velocityOf(PagerState pagerState) {
        float velocity;
        if (pagerState.r().e == Orientation.Horizontal) {
            long w8 = pagerState.w();
            velocity = Float.intBitsToFloat((int) (w8 >> 32));

        } else {
            long w9 = pagerState.w();
            velocity = Float.intBitsToFloat( (int) (w9 & 0xffffffffL));
        }
        return velocity;
    }

    public static final boolean isFlingTowardsPage(PagerState pagerState, float velocity) {
        boolean signCheck = pagerState.r().h;
        // When x() is true, the negated argument is used. Otherwise the velocity is read from the
        // state and the argument is ignored.
        float direction = pagerState.x() ? -velocity : velocityOf(pagerState);
        boolean flag;
        if (direction > 0.0F) {
            flag = true;
        } else {
            flag = false;
        }
        // True when "direction is positive" matches flag h. A direction of exactly 0 counts as not
        // positive, so with h false the result is true.
        return flag && signCheck || !flag && !signCheck;
    }

    public abstract InputFilter[] applyFilters(InputFilter[] p0);

    public abstract boolean isAllCapsEnabled();

    public abstract void setAllCapsEnabled(boolean p0);

    public abstract void setSingleLine(boolean p0);

    public abstract TransformationMethod wrapTransformation(TransformationMethod p0);

    public static boolean isWhitespaceLike(final char c) {
        if (Character.isWhitespace(c) || Character.isSpaceChar(c)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * When ignoring case, it compares the upper-case forms, then the lower-case forms of those.
     * This catches characters whose upper-case mapping alone does not match.
     */
    public static final boolean charsEqual(char char1, char char2, boolean ignoreCase) {
        if (char1 == char2) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else {

            char toUpperCase1 = Character.toUpperCase(char1);
            char toUpperCase2 = Character.toUpperCase(char2);

            return toUpperCase1 == toUpperCase2 || Character
                    .toLowerCase(toUpperCase1) == Character.toLowerCase(toUpperCase2);
        }
    }
}
