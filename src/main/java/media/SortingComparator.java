/*
 * Compares two objects by a rule chosen by the kind, and casts the delegate to a different type
 * for each kind. Kind 0 ranks media tracks by implementation class and kind 1 by a selector's
 * rank, descending. Kinds 2 and 3 unbox a two-argument function's number, and other kinds try
 * selectors in turn.
 */
package media;

import app.core2.ClassifierOrder;

import app.di.MultiCaseFunction;

import app.support.ComparatorUtils;

import audio.AudioEncoder;

import tracks.MediaTrack;

import selectors.ValueSelector;

import pairs.PairFunction;

import kotlin.jvm.functions.Function1;

import android.media.MediaCodec;

import java.util.Comparator;

/** A comparator whose ordering rule is chosen by its kind. */
public final class SortingComparator implements Comparator {
    public final int kind;
    public final Object delegate;

    public SortingComparator(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object x, Object y) {
        switch (kind) {
            case 0:
                MediaTrack p0 = (MediaTrack) x;
                MediaTrack p1 = (MediaTrack) y;

                ((ClassifierOrder) delegate).getClass();

                Class<?> type = p0.resolver.implementationClass;
                // AudioEncoder maps to 0, MediaCodec to 2 and any other class to 1, so an
                // AudioEncoder track against an other-class track gives 0 - 1 = -1.
                int a0 = (type == MediaCodec.class) ? 2 : (type == AudioEncoder.class) ? 0 : 1;

                Class<?> other = p1.resolver.implementationClass;
                int a1 = (other == MediaCodec.class) ? 2 : (other == AudioEncoder.class) ? 0 : 1;

                return a0 - a1;
            case 1:
                Object u0 = x;
                Object u1 = y;
                ValueSelector selector = (ValueSelector) delegate;

                Object result1 = u0;
                Object result2 = u1;
                // Subtracting x's rank from y's reverses the order: ranks 5 and 2 give 2 - 5 = -3,
                // so x sorts first.
                return selector.rank(result2) - selector.rank(result1);
            case 2:
                return ((Number) ((MultiCaseFunction) delegate).invoke(x, y)).intValue();
            case 3:
                return ((Number) ((PairFunction) delegate).invoke(x, y)).intValue();
            default:
                Function1[] selectors = (Function1[]) delegate;
                int result = 0;
                // The first selector whose values differ decides; if every selector ties, or the
                // array is empty, the result stays 0.
                for (Function1 s : selectors) {
                    Object xValue = s.invoke(x);
                    Object yValue = s.invoke(y);
                    int delta = ComparatorUtils.compareValues((Comparable) xValue, (Comparable) yValue);
                    if (delta != 0) {
                        result = delta;
                        break;
                    }
                }
                return result;
        }
    }

}
