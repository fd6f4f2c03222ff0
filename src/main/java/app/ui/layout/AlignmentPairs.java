package app.ui.layout;

import app.ui.transition.AlignmentSide;

import androidx.compose.ui.Alignment;

import hm.k;

import im.A_2;

/**
 * Lookup from AlignmentSide to an Alignment; only TOP, BOTTOM and CENTER have entries, so
 * other sides have no mapping here.
 */
public abstract class AlignmentPairs {
    public static final Object alignments = A_2.h(
            new k(AlignmentSide.TOP, Alignment.Companion.getTop()),
            new k(AlignmentSide.BOTTOM, Alignment.Companion.getBottom()),
            new k(AlignmentSide.CENTER, Alignment.Companion.getCenterVertically())
    );

    static {
        // built but never stored
        A_2.h(
                new k(AlignmentSide.LEFT, Alignment.Companion.getStart()),
                new k(AlignmentSide.RIGHT, Alignment.Companion.getEnd()),
                new k(AlignmentSide.CENTER, Alignment.Companion.getCenterHorizontally())
        );
    }
}
