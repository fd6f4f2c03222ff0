package navigation;

import slots.IntSlotBase;

/** An IntSlotBase created with the value 1; the constructor argument is ignored. */
public final class IntegerSlot extends IntSlotBase {
    /**
     * The argument is never stored or read; the slot always starts at 1.
     */
    public IntegerSlot(Object obj) {
        super(1);
    }
}
