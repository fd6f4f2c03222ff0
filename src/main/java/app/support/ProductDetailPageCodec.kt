package app.support

/**
 * The base of the product page's pick-up-in-store state (`app.cards.BOPISState`), under the coded name it extends;
 * it adds no members of its own.
 */
abstract class ProductDetailPageCodec
