/*
 * Turns each incoming Integer into a 0 or 1 position against a fixed threshold. It passes that
 * position to the stored callback and returns Unit. Both kind branches compute the same result.
 */
package app.compose3;

public final class ThresholdCompare implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final int threshold;
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * Takes the threshold first and the kind second, the reverse of the field order.
     */
    public ThresholdCompare(int i, int i2, kotlin.jvm.functions.Function1 function1) {
        this.kind = i2;
        this.threshold = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                {
                    int threshold2 = this.threshold;
                    // Unboxing throws NullPointerException for a null value and ClassCastException
                    // for a non-Integer value.
                    int intValue = (Integer) value;
                    // Reports 0 below the threshold and 1 at or above it.
                    Integer position = threshold2 > intValue ? 0 : 1;
                    this.callback.invoke(position);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    int threshold3 = this.threshold;
                    int intValue2 = (Integer) value;
                    // Example with threshold 3: value 2 reports 0, while values 3 and 5 report 1.
                    Integer position2 = threshold3 > intValue2 ? 0 : 1;
                    this.callback.invoke(position2);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
