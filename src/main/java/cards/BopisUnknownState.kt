package cards

import app.support.ProductDetailPageCodec

/** The pick-up-in-store card's state when the order's stage is not known (beside the order's stages, `app.cards.BOPISState`). */
class BopisUnknownState : ProductDetailPageCodec()
