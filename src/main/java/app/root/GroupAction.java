/*
 * Action subclass that carries one GiftCardDetailsComponent, assigned once in the constructor.
 */
package app.root;

import app.giftcard.GiftCardDetailsComponent;

public final class GroupAction extends Action {
    public final GiftCardDetailsComponent value;

    public GroupAction(GiftCardDetailsComponent giftCardDetailsComponent) {
        this.value = giftCardDetailsComponent;
    }
}
