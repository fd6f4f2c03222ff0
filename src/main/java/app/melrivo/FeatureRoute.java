package app.melrivo;

import app.checkout2.GiftMessageComponent;

/**
 * Wraps a GiftMessageComponent as a DemoChild, held unchanged in the final route field.
 */
public final class FeatureRoute extends DemoChild {
    public final GiftMessageComponent route;

    public FeatureRoute(GiftMessageComponent giftMessageComponent) {
        this.route = giftMessageComponent;
    }
}
