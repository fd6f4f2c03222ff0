/*
 * Click callback that tells the owner to select the tab type of a stored BottomNavigationTab,
 * passing true as the second argument of selectTab.
 */
package app.picker;

import app.shop.ShopRootComponent;

import bottomnavigation.models.BottomNavigationTab;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SelectItemAction implements Function0 {
    public final int kind;
    public final ShopRootComponent owner;
    public final BottomNavigationTab item;

    public SelectItemAction(ShopRootComponent appRootComponent, BottomNavigationTab bottomNavigationTab, int i) {
        this.kind = i;
        this.owner = appRootComponent;
        this.item = bottomNavigationTab;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getTabType is read at click time, not at construction, so it reflects the tab's
                // value when the callback is invoked.
                this.owner.selectTab(this.item.getTabType(), true);
                return Unit.INSTANCE;
            default:
                this.owner.selectTab(this.item.getTabType(), true);
                return Unit.INSTANCE;
        }
    }
}
