/*
 * Holds one static int table, filled once at class load, that a switch over ItemKind can index by
 * ordinal.
 */
package app.birthday;

import kinds.ItemKindCompanion;
import types.ItemKind;

public abstract class EnumMappings {
    public static final int[] $EnumSwitchMapping$0;

    // Maps enum ordinals to switch case indices
    static {
        // Unset slots stay 0, so ordinal 0 and any ordinal above 3 fall to a switch's default
        // case. Each store sits in its own NoSuchFieldError guard, so a failed store leaves only
        // that slot at 0.
        int[] mapping = new int[ItemKind.values().length];
        try {
            ItemKindCompanion companion = ItemKind.Companion;
            mapping[1] = 1;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            ItemKindCompanion companion = ItemKind.Companion;
            mapping[2] = 2;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            ItemKindCompanion companion = ItemKind.Companion;
            mapping[3] = 3;
        }
        catch(NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
