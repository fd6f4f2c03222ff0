/*
 * Abstract step with an order and flags fixed at construction, which each subclass applies to a
 * ColorDataAdapter4.
 */
package app.task2;

import g4.ColorDataAdapter4;

public abstract class TaskStep {
    public final int order;
    public final int flags;

    public TaskStep(int order, int flags) {
        this.order = order;
        this.flags = flags;
    }

    public abstract void apply(ColorDataAdapter4 adapter);
}
