package app.bag

/** The answer to a promo code the shopper applied: [CouponSuccess] or [CouponError]. */
sealed interface CouponResult

/** The code was applied; [appliedCode] is the code as the basket holds it. */
data class CouponSuccess(val appliedCode: String) : CouponResult

/** The code was refused: why ([apiStatus]) and the server's message, if it gave one. */
data class CouponError(val apiStatus: PromoCodeStatus, val errorMessage: String?) : CouponResult
