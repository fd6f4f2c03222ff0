/*
 * Holds the fourteen arguments of CartItemCard.RenderProductCard and two flag words, and calls
 * that function with a composer when invoked. Arguments are passed in the order the constructor
 * takes them, followed by the composer and both converted flag words.
 */
package app.ui.compose3;

public final class ReviewContentLambda implements kotlin.jvm.functions.Function2 {
    public final app.catalog.ProductItem review;
    public final boolean expanded;
    public final boolean verified;
    public final kotlin.jvm.functions.Function0 onToggle;
    public final int width;
    public final int height;
    public final kotlin.jvm.functions.Function1 onSubmit;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final kotlin.jvm.functions.Function2 onRate;
    public final boolean active;
    public final kotlin.jvm.functions.Function0 onDelete;
    public final boolean pinned;
    public final boolean hidden;
    public final String label;
    /**
     * Two words are kept because RenderProductCard takes two int parameters after the composer.
     * Only this first one has its lowest bit set in invoke.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public ReviewContentLambda(app.catalog.ProductItem review, boolean expanded, boolean verified, kotlin.jvm.functions.Function0 onToggle, int width, int height, kotlin.jvm.functions.Function1 onSubmit, kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function2 onRate, boolean active, kotlin.jvm.functions.Function0 onDelete, boolean pinned, boolean hidden, String label, int changedFlags, int changedFlags2) {
        this.review = review;
        this.expanded = expanded;
        this.verified = verified;
        this.onToggle = onToggle;
        this.width = width;
        this.height = height;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onRate = onRate;
        this.active = active;
        this.onDelete = onDelete;
        this.pinned = pinned;
        this.hidden = hidden;
        this.label = label;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Casts the first argument to app.functions.Composer. The second must be a non-null Number and
     * is otherwise unused.
     */
    @Override
    public final Object invoke(Object o, Object o2) {
        app.functions.Composer composer = (app.functions.Composer)o;
        ((java.lang.Number)o2).getClass();
        // For example, stored words 2 and 0 are converted as 3 and 0.
        int changed = app.functions.ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        int changed2 = app.functions.ComposeHelpers.updateChangedFlags(this.changedFlags2);
        // These locals are plain copies of fields, so the call receives the same values the
        // constructor stored.
        app.catalog.ProductItem item = this.review;
        boolean hidden = this.hidden;
        String label = this.label;
        app.ui.compose3.CartItemCard.RenderProductCard(item, this.expanded, this.verified, this.onToggle, this.width, this.height, this.onSubmit, this.onCancel, this.onRate, this.active, this.onDelete, this.pinned, hidden, label, composer, changed, changed2);
        return kotlin.Unit.INSTANCE;
    }
}
