/*
 * Holds every argument of CartItemCard.ListContent and, when invoked with a composer and an int,
 * forwards them in the same order the constructor received them. The thirty-five content values
 * are passed through as stored; only the four int flag words are processed first. Every field is
 * final and set once by the single constructor, so repeated invocations use identical inputs.
 */
package app.ui.compose3;

public final class CatalogContentLambda implements kotlin.jvm.functions.Function2 {
    public final boolean show;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final boolean loading;
    public final boolean compact;
    public final app.catalog.PLPPage header;
    public final boolean selectable;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final kotlin.jvm.functions.Function1 onItem;
    public final java.util.List rows;
    public final java.util.List columns;
    /**
     * Typed app.catalog.SortOption and passed to ListContent right after columns.
     */
    public final app.catalog.SortOption pager;
    public final kotlin.jvm.functions.Function1 onPage;
    public final kotlin.jvm.functions.Function1 onScroll;
    public final kotlin.jvm.functions.Function0 onOpen;
    public final kotlin.jvm.functions.Function0 onClose;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final kotlin.jvm.functions.Function1 onSort;
    public final functions.ClickCallback onFilter;
    public final kotlin.jvm.functions.Function1 onSearch;
    public final kotlin.jvm.functions.Function0 onSelect;
    public final kotlin.jvm.functions.Function0 onClear;
    public final boolean showBadge;
    public final String heading;
    public final kotlin.jvm.functions.Function4 itemContent;
    public final kotlin.jvm.functions.Function4 footerContent;
    public final functions.ComposableSlot slot;
    public final boolean showFooter;
    public final kotlin.jvm.functions.Function2 bottomBar;
    /**
     * Typed shop.ShopState and passed to ListContent between bottomBar and onLayout.
     */
    public final shop.ShopState sortOrder;
    public final kotlin.jvm.functions.Function0 onLayout;
    public final boolean animated;
    public final boolean inline;
    public final functions.ClickCallback onAction;
    public final functions.ClickCallback onSecondary;
    public final String subtitle;
    /**
     * Four flag words are kept because ListContent takes four int parameters after the composer.
     * invoke converts each one separately.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlags4;

    /**
     * Parameter order matches both the field order and the argument order that invoke uses. A new
     * parameter must therefore be inserted at the same position in all three places.
     */
    public CatalogContentLambda(boolean show, kotlin.jvm.functions.Function0 onDismiss, boolean loading, boolean compact, app.catalog.PLPPage header, boolean selectable, androidx.compose.foundation.lazy.LazyListState listState, kotlin.jvm.functions.Function1 onItem, java.util.List rows, java.util.List columns, app.catalog.SortOption pager, kotlin.jvm.functions.Function1 onPage, kotlin.jvm.functions.Function1 onScroll, kotlin.jvm.functions.Function0 onOpen, kotlin.jvm.functions.Function0 onClose, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function1 onSort, functions.ClickCallback onFilter, kotlin.jvm.functions.Function1 onSearch, kotlin.jvm.functions.Function0 onSelect, kotlin.jvm.functions.Function0 onClear, boolean showBadge, String heading, kotlin.jvm.functions.Function4 itemContent, kotlin.jvm.functions.Function4 footerContent, functions.ComposableSlot slot, boolean showFooter, kotlin.jvm.functions.Function2 bottomBar, shop.ShopState sortOrder, kotlin.jvm.functions.Function0 onLayout, boolean animated, boolean inline, functions.ClickCallback onAction, functions.ClickCallback onSecondary, String subtitle, int changedFlags, int changedFlags2, int changedFlags3, int changedFlags4) {
        this.show = show;
        this.onDismiss = onDismiss;
        this.loading = loading;
        this.compact = compact;
        this.header = header;
        this.selectable = selectable;
        this.listState = listState;
        this.onItem = onItem;
        this.rows = rows;
        this.columns = columns;
        this.pager = pager;
        this.onPage = onPage;
        this.onScroll = onScroll;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onRefresh = onRefresh;
        this.onSort = onSort;
        this.onFilter = onFilter;
        this.onSearch = onSearch;
        this.onSelect = onSelect;
        this.onClear = onClear;
        this.showBadge = showBadge;
        this.heading = heading;
        this.itemContent = itemContent;
        this.footerContent = footerContent;
        this.slot = slot;
        this.showFooter = showFooter;
        this.bottomBar = bottomBar;
        this.sortOrder = sortOrder;
        this.onLayout = onLayout;
        this.animated = animated;
        this.inline = inline;
        this.onAction = onAction;
        this.onSecondary = onSecondary;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.changedFlags4 = changedFlags4;
    }

    /**
     * Casts the first argument to app.functions.Composer and requires the second to be a Number,
     * whose value is discarded. A null second argument throws NullPointerException from getClass.
     */
    @Override
    public final Object invoke(Object o1, Object o2) {
        app.functions.Composer composer = (app.functions.Composer)o1;
        ((java.lang.Number)o2).getClass();
        // Only the first flag word gets its lowest bit set before conversion; words two to four
        // are converted as stored. For example, stored words 0, 0, 0, 0 go in as 1, 0, 0, 0.
        int changed = app.functions.ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
        int changed2 = app.functions.ComposeHelpers.updateChangedFlags(this.changedFlags2);
        int changed3 = app.functions.ComposeHelpers.updateChangedFlags(this.changedFlags3);
        int changed4 = app.functions.ComposeHelpers.updateChangedFlags(this.changedFlags4);
        // onSecondary and subtitle are copied to locals, but the values passed are the same as
        // reading the fields directly.
        functions.ClickCallback secondary = this.onSecondary;
        String subtitle = this.subtitle;
        // Whatever the call does, invoke returns Unit afterwards.
        app.ui.compose3.CartItemCard.ListContent(this.show, this.onDismiss, this.loading, this.compact, this.header, this.selectable, this.listState, this.onItem, this.rows, this.columns, this.pager, this.onPage, this.onScroll, this.onOpen, this.onClose, this.onRefresh, this.onSort, this.onFilter, this.onSearch, this.onSelect, this.onClear, this.showBadge, this.heading, this.itemContent, this.footerContent, this.slot, this.showFooter, this.bottomBar, this.sortOrder, this.onLayout, this.animated, this.inline, this.onAction, secondary, subtitle, composer, changed, changed2, changed3, changed4);
        return kotlin.Unit.INSTANCE;
    }
}
