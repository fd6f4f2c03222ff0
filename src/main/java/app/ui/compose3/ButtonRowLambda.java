/*
 * Captures the arguments of one of three composable calls and, when invoked with a composer and an
 * int, calls the chosen one. Each constructor fixes kind and stores its parameters in shared
 * fields, some typed loosely. invoke then casts those fields back and passes them in the target's
 * own parameter order.
 */
package app.ui.compose3;

public final class ButtonRowLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses the target: 0 for ExpandableSection, 1 for GiftCardContent, 2 for VideoControls.
     * Only the constructors set it, so no other value occurs.
     */
    public final int kind;
    /**
     * Holds a String for kind 0, a FeaturedProductContent for kind 1 and a Modifier for kind 2; invoke
     * casts it back accordingly.
     */
    public final Object content;        // kind-specific handler object
    public final boolean checked;
    /**
     * first, second and third hold three Function0 values for kind 0; a Function0, a Function4 and
     * a Function1 for kind 1; and three Function1 values for kind 2. invoke casts them
     * accordingly.
     */
    public final core.Function first;
    public final core.Function second;
    public final core.Function third;
    public final boolean expanded;
    public final String tag;
    public final int flags;

    /**
     * Kind 0: tag and the String content are later passed to ExpandableSection as its second and
     * sixth arguments, around the three Function0 values.
     */
    public ButtonRowLambda(boolean checked, String tag, kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, kotlin.jvm.functions.Function0 third, String content, boolean expanded, int flags) {
        this.kind = 0;
        this.checked = checked;
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.content = content;
        this.expanded = expanded;
        this.flags = flags;
    }

    public ButtonRowLambda(androidx.compose.ui.Modifier content, String tag, boolean checked, boolean expanded, kotlin.jvm.functions.Function1 first, kotlin.jvm.functions.Function1 second, kotlin.jvm.functions.Function1 third, int flags) {
        this.kind = 2;
        this.content = content;
        this.tag = tag;
        this.checked = checked;
        this.expanded = expanded;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    public ButtonRowLambda(app.catalog.FeaturedProductContent content, boolean checked, kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function4 second, kotlin.jvm.functions.Function1 third, boolean expanded, String tag, int flags) {
        this.kind = 1;
        this.content = content;
        this.checked = checked;
        this.first = first;
        this.second = second;
        this.third = third;
        this.expanded = expanded;
        this.tag = tag;
        this.flags = flags;
    }

    /**
     * The first argument must be an app.functions.Composer and the second a non-null Number whose
     * value is ignored; otherwise the cast or the number access throws. Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 1:
                app.functions.Composer composer = (app.functions.Composer)obj;
                ((java.lang.Number)obj2).intValue();
                // Setting the lowest bit before conversion turns stored flags 6 into 7 and leaves
                // 7 as 7. Each branch repeats this step.
                int changed = app.functions.ComposeHelpers.updateChangedFlags(this.flags | 1);
                app.birthday.GiftCardComposablesKt.GiftCardContent((app.catalog.FeaturedProductContent) this.content, this.checked, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function4) this.second, (kotlin.jvm.functions.Function1) this.third, this.expanded, this.tag, composer, changed);
                return kotlin.Unit.INSTANCE;
            case 2:
                app.functions.Composer composer2 = (app.functions.Composer)obj;
                ((java.lang.Number)obj2).intValue();
                int changed2 = app.functions.ComposeHelpers.updateChangedFlags(this.flags | 1);
                app.ui6.VideoComposables.VideoControls((androidx.compose.ui.Modifier) this.content, this.tag, this.checked, this.expanded, (kotlin.jvm.functions.Function1) this.first, (kotlin.jvm.functions.Function1) this.second, (kotlin.jvm.functions.Function1) this.third, composer2, changed2);
                return kotlin.Unit.INSTANCE;
            // Kind 0 is handled here, as the only value that no case matches.
            default:
                app.functions.Composer composer3 = (app.functions.Composer)obj;
                ((java.lang.Number)obj2).getClass();
                int changed3 = app.functions.ComposeHelpers.updateChangedFlags(this.flags | 1);
                app.ui.compose3.CartItemCard.ExpandableSection(this.checked, this.tag, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function0) this.third, (java.lang.String) this.content, this.expanded, composer3, changed3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
