/*
 * Builds two lookup tables at class load that turn a Status or Category position into a case
 * number from 1 upward, with 0 meaning no case. Each table is sized to its enum's value count and
 * published through a public static final field. Each slot write is wrapped in a catch of
 * NoSuchFieldError, so such an error while resolving the referenced constant leaves that slot at 0
 * instead of failing class initialization.
 */
package app.mapping;

import app.enums.Category;
import app.enums.Status;

public abstract class SwitchMapHolderA {
    public static final int[] $SwitchMap$app$enums$Status;
    public static final int[] $SwitchMap$app$enums$Category;

    static {
        // Needs at least eight Status values, because slot 7 is written and an
        // ArrayIndexOutOfBoundsException is not caught here.
        int[] is = new int[Status.values().length];
        try {
            Status status = Status.Active;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Status status = Status.Active;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Status status = Status.Active;
            // This Status table is not in position order: slots 2, 3 and 4 hold 4, 5 and 3, so its
            // case numbers differ from SwitchMapHolderB's.
            is[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Status status = Status.Active;
            is[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            Status status = Status.Active;
            is[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            Status status = Status.Active;
            is[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            Status status = Status.Active;
            is[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            Status status = Status.Active;
            is[7] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$enums$Status = is;
        // Needs at least six Category values; slots 0 to 5 hold 1 to 6.
        int[] is1 = new int[Category.values().length];
        try {
            Category category = Category.Loyalty;
            is1[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Category category = Category.Loyalty;
            is1[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Category category = Category.Loyalty;
            is1[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Category category = Category.Loyalty;
            is1[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            Category category = Category.Loyalty;
            is1[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            Category category = Category.Loyalty;
            is1[5] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$enums$Category = is1;
    }
}
