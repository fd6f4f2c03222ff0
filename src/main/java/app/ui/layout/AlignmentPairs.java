package app.ui.layout;

import app.ui.transition.AlignmentSide;

import androidx.compose.ui.d_2;

import hm.k;

import im.A_2;

/**
 * Lookup from AlignmentSide to a value from d_2; only TOP, BOTTOM and CENTER have entries, so
 * other sides have no mapping here.
 */
public abstract class AlignmentPairs {
    public static final Object alignments = A_2.h(
            new k(AlignmentSide.TOP, d_2.j),
            new k(AlignmentSide.BOTTOM, d_2.l),
            new k(AlignmentSide.CENTER, d_2.k)
    );

    static {
        // built but never stored
        A_2.h(
                new k(AlignmentSide.LEFT, d_2.m),
                new k(AlignmentSide.RIGHT, d_2.o),
                new k(AlignmentSide.CENTER, d_2.n)
        );
    }
}
