package app.root;

import app.offers.OfferDetailsComponent;

/**
 * Action subclass that carries one OfferDetailsComponent, assigned once in the constructor.
 */
public final class SearchAction2 extends Action {
    public final OfferDetailsComponent value;

    public SearchAction2(OfferDetailsComponent offerDetailsComponent) {
        this.value = offerDetailsComponent;
    }
}
