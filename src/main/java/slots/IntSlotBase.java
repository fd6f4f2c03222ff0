package slots;

/** A slot holding one int, set when it is made (navigation.IntegerSlot starts it at 1). */
public class IntSlotBase {
    public int value;

    public IntSlotBase(int value) {
        this.value = value;
    }
}
