/*
 * Three lookup tables are built once when the class loads. They map each TransitionSide to an
 * enter transition, each TransitionSide to an exit transition, and each DismissGesture to an exit
 * transition. Each of the fifteen entries builds its own e_2.t(300, 0, null, 6) spec, so a timing
 * change must be repeated in every entry. The fields are typed Object, so readers must cast them
 * before a lookup.
 */
package app.ui.layout;

import app.ui.motion.OffsetSpec;

import app.ui.transition.TransitionSide;
import app.ui.transition.DismissGesture;

import androidx.compose.animation.M_2;
import androidx.compose.animation.T_2;
import androidx.compose.animation.V_2;
import androidx.compose.animation.o0_2;
import androidx.compose.animation.q0_2;

import app.dispatch4.e_2;

import hm.k;

import im.A_2;

/**
 * LEFT and RIGHT slide with an OffsetSpec wrapped in T_2 on entry and in V_2 on exit. TOP and
 * BOTTOM enter the same way but exit through M_2.j with a SlideOffset, and the swipe dismissals
 * follow the same split between vertical and horizontal. FADE and TAP_BACKGROUND use M_2.d or
 * M_2.e instead of an offset.
 */
public abstract class TransitionSpecs {
    // TransitionSide -> enter transition
    public static final Object enterTransitions = A_2.h(
            new k(TransitionSide.LEFT, new T_2(new q0_2(null, new o0_2(new OffsetSpec(5, SlideOffset.LEFT_ENTER), e_2.t(300, 0, null, 6)), null, null, false, null, 61))),
            new k(TransitionSide.RIGHT, new T_2(new q0_2(null, new o0_2(new OffsetSpec(5, SlideOffset.RIGHT_ENTER), e_2.t(300, 0, null, 6)), null, null, false, null, 61))),
            new k(TransitionSide.TOP, new T_2(new q0_2(null, new o0_2(new OffsetSpec(6, SlideOffset.TOP_ENTER), e_2.t(300, 0, null, 6)), null, null, false, null, 61))),
            new k(TransitionSide.BOTTOM, new T_2(new q0_2(null, new o0_2(new OffsetSpec(6, SlideOffset.BOTTOM_ENTER), e_2.t(300, 0, null, 6)), null, null, false, null, 61))),
            new k(TransitionSide.FADE, M_2.d(e_2.t(300, 0, null, 6), 2))
    );

    // TransitionSide -> exit transition
    public static final Object exitTransitions = A_2.h(
            new k(TransitionSide.LEFT, new V_2(new q0_2(null, new o0_2(new OffsetSpec(7, SlideOffset.LEFT_EXIT), e_2.t(300, 0, null, 6)), null, null, false, null, 61))),
            new k(TransitionSide.RIGHT, new V_2(new q0_2(null, new o0_2(new OffsetSpec(7, SlideOffset.RIGHT_EXIT), e_2.t(300, 0, null, 6)), null, null, false, null, 61))),
            new k(TransitionSide.TOP, M_2.j(e_2.t(300, 0, null, 6), SlideOffset.TOP_EXIT)),
            new k(TransitionSide.BOTTOM, M_2.j(e_2.t(300, 0, null, 6), SlideOffset.BOTTOM_EXIT)),
            new k(TransitionSide.FADE, M_2.e(e_2.t(300, 0, null, 6), 2))
    );

    // DismissGesture -> exit transition
    public static final Object dismissTransitions = A_2.h(
            new k(DismissGesture.SWIPE_UP, M_2.j(e_2.t(300, 0, null, 6), SlideOffset.SWIPE_UP_EXIT)),
            new k(DismissGesture.SWIPE_DOWN, M_2.j(e_2.t(300, 0, null, 6), SlideOffset.SWIPE_DOWN_EXIT)),
            new k(DismissGesture.SWIPE_LEFT, new V_2(new q0_2(null, new o0_2(new OffsetSpec(7, SlideOffset.SWIPE_LEFT_EXIT), e_2.t(300, 0, null, 6)), null, null, false, null, 61))),
            new k(DismissGesture.SWIPE_RIGHT, new V_2(new q0_2(null, new o0_2(new OffsetSpec(7, SlideOffset.SWIPE_RIGHT_EXIT), e_2.t(300, 0, null, 6)), null, null, false, null, 61))),
            new k(DismissGesture.TAP_BACKGROUND, M_2.e(e_2.t(300, 0, null, 6), 2))
    );
}
