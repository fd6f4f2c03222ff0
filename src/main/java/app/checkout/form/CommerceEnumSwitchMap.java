/*
 * Builds, once at class load, an int table indexed by ItemType ordinal that turns each ordinal
 * into a 1-based case number, and publishes it in the single static field; ordinals not listed
 * stay 0.
 */
package app.checkout.form;

import app.basket.model.ItemType;
import app.basket.model.RecipientType;
import app.enums.EnumEntryList;

// Ordinal lookup table used by enum switches in this package.
public abstract class CommerceEnumSwitchMap {
    public static final int[] $SwitchMap$app$basket$model$RecipientType;

    static {
        int[] recipientOrdinals = new int[RecipientType.values().length];
        try {
            recipientOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RecipientType recipientType = RecipientType.MYSELF;
            recipientOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        // The table is sized by the ItemType count, so writing index 4 needs at least five
        // constants; an ArrayIndexOutOfBoundsException is not caught by these NoSuchFieldError
        // handlers and would fail class loading. Ordinal 1 maps to case 1 and ordinal 0 to case 2.
        int[] itemOrdinals = new int[ItemType.values().length];
        try {
            itemOrdinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EnumEntryList entries = ItemType.entries;
            itemOrdinals[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EnumEntryList entries = ItemType.entries;
            itemOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            EnumEntryList entries = ItemType.entries;
            itemOrdinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            EnumEntryList entries = ItemType.entries;
            itemOrdinals[4] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$basket$model$RecipientType = itemOrdinals;
    }
}
