package app.bag

import app.basket.model.CouponItem

/** The coupons on the basket, published as one state value (the bag's banner). */
data class CouponListData(val couponItems: List<CouponItem>)
