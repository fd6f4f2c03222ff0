package cards

import app.support.ProductDetailPageCodec

/** The pick-up-in-store card's state when there is no order to follow (beside the order's stages, `app.cards.BOPISState`). */
class BopisEmptyState : ProductDetailPageCodec()
