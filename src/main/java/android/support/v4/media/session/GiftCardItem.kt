package android.support.v4.media.session

/** A gift card line of an order: app.basket.model.Physical or Virtual. */
abstract class GiftCardItem
