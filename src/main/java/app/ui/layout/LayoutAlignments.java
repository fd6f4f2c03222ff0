package app.ui.layout;

import app.ui.transition.AlignmentSide;

import androidx.compose.foundation.layout.r_2;

import hm.k;

import im.A_2;

/**
 * Lookup from AlignmentSide to a value from r_2; only LEFT, RIGHT and CENTER are stored in the
 * field.
 */
public abstract class LayoutAlignments {
    public static final Object horizontalAlignments = A_2.h(
            new k(AlignmentSide.LEFT, r_2.a),
            new k(AlignmentSide.RIGHT, r_2.b),
            new k(AlignmentSide.CENTER, r_2.e)
    );

    static {
        // built but never stored
        A_2.h(
                new k(AlignmentSide.TOP, r_2.c),
                new k(AlignmentSide.BOTTOM, r_2.d),
                new k(AlignmentSide.CENTER, r_2.e)
        );
    }
}
