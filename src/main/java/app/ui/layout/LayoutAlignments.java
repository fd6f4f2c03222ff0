package app.ui.layout;

import app.ui.transition.AlignmentSide;

import androidx.compose.foundation.layout.Arrangement;

import hm.k;

import im.A_2;

/**
 * Lookup from AlignmentSide to an Arrangement; only LEFT, RIGHT and CENTER are stored in the
 * field.
 */
public abstract class LayoutAlignments {
    public static final Object horizontalAlignments = A_2.h(
            new k(AlignmentSide.LEFT, Arrangement.INSTANCE.getStart()),
            new k(AlignmentSide.RIGHT, Arrangement.INSTANCE.getEnd()),
            new k(AlignmentSide.CENTER, Arrangement.INSTANCE.getCenter())
    );

    static {
        // built but never stored
        A_2.h(
                new k(AlignmentSide.TOP, Arrangement.INSTANCE.getTop()),
                new k(AlignmentSide.BOTTOM, Arrangement.INSTANCE.getBottom()),
                new k(AlignmentSide.CENTER, Arrangement.INSTANCE.getCenter())
        );
    }
}
