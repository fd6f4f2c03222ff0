/*
 * An immutable value of three scroll flags that also picks a ScrollComparator once, at
 * construction. Equality and hashing use only the three flags; the comparator is derived from
 * them.
 */
package app.ui3;

import app.comparison.ScrollComparator;
import helpers.ComposerHelper;
import com.squareup.picasso.r_2;

import java.util.Comparator;

public final class ScrollState2 {
    public final boolean canScrollBackward;
    public final boolean canScrollForward;
    public final boolean isScrollingForward;
    public final Comparator comparator;

    public ScrollState2(boolean isScrollingForward, boolean canScrollForward, boolean canScrollBackward) {
        this.isScrollingForward = isScrollingForward;
        this.canScrollForward = canScrollForward;
        this.canScrollBackward = canScrollBackward;
        // When scrolling forward, the comparator is FORWARD if it can still go forward, else
        // BACKWARD; otherwise it is BACKWARD if it can go backward, else FORWARD. Example: (true,
        // false, any) gives BACKWARD, and (false, any, false) gives FORWARD.
        this.comparator = isScrollingForward ? canScrollForward ? ScrollComparator.FORWARD : ScrollComparator.BACKWARD : canScrollBackward ? ScrollComparator.BACKWARD : ScrollComparator.FORWARD;
    }

    /**
     * The comparator is left out because equal flags always yield the same comparator.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrollState2)) {
            return false;
        }
        ScrollState2 scrollState = (ScrollState2) other;
        boolean isScrollingForward = scrollState.isScrollingForward;
        boolean z = this.isScrollingForward;
        if (z != isScrollingForward) {
            return false;
        }
        if (this.canScrollForward != scrollState.canScrollForward) {
            return false;
        }
        return this.canScrollBackward == scrollState.canScrollBackward;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.canScrollBackward) + ComposerHelper.combine(Boolean.hashCode(this.isScrollingForward) * 31, 31, this.canScrollForward);
    }

    public final String toString() {
        // The printed name is ScrollState, not the class name.
        StringBuilder sb = new StringBuilder("ScrollState(isScrollingForward=");
        sb.append(this.isScrollingForward);
        sb.append(", canScrollForward=");
        sb.append(this.canScrollForward);
        sb.append(", canScrollBackward=");
        return r_2.o(sb, this.canScrollBackward, ")");
    }
}
