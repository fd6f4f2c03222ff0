/*
 * Action subclass that carries one LoyaltyOverlayComponent, assigned once in the constructor.
 */
package app.root;

import app.guesthome.LoyaltyOverlayComponent;

public final class OfferAction extends Action {
    public final LoyaltyOverlayComponent value;

    public OfferAction(LoyaltyOverlayComponent loyaltyOverlayComponent) {
        this.value = loyaltyOverlayComponent;
    }
}
