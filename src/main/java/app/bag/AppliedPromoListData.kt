package app.bag

import wallet.model.PromoDisplayItem

/** The promos applied to the basket, published as one state value (as [AvailablePromosListData] holds the others). */
data class AppliedPromoListData(val appliedPromoList: List<PromoDisplayItem>)
