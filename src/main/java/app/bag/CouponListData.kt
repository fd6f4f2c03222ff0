package app.bag

import app.basket.model.CouponItem

/** The basket's coupons, published as one state value (as [AppliedPromoListData] holds the applied promos). */
data class CouponListData(val couponList: List<CouponItem>)
