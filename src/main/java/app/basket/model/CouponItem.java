/*
 * Immutable coupon entry holding its code, item id, promotion names, status, type and validity,
 * with field-by-field equality, a 31-based hash and a text form. Every field but valid is
 * dereferenced by hashCode, so none may be null.
 */
package app.basket.model;

import java.util.List;
import telemetry2.HashCombiner;

public final class CouponItem {
    public final String code;
    public final String couponItemId;
    /**
     * Typed as Object though the constructor takes a List; equality and hashing defer to that
     * list.
     */
    public final Object promoNames;
    public final CouponStatusCode statusCode;
    public final CouponType type;
    public final boolean valid;

    public CouponItem(String code, String couponItemId, List promoNames, CouponStatusCode statusCode, CouponType type, boolean valid) {
        this.code = code;
        this.couponItemId = couponItemId;
        this.promoNames = promoNames;
        this.statusCode = statusCode;
        this.type = type;
        this.valid = valid;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CouponItem)) {
            return false;
        }
        CouponItem couponItem = (CouponItem) obj;
        String code = couponItem.code;
        if (!this.code.equals(code)) {
            return false;
        }
        if (!this.couponItemId.equals(couponItem.couponItemId)) {
            return false;
        }
        if (!this.promoNames.equals(couponItem.promoNames)) {
            return false;
        }
        // Status and type are matched by reference, not by equals.
        if (this.statusCode != couponItem.statusCode) {
            return false;
        }
        if (this.type != couponItem.type) {
            return false;
        }
        return this.valid == couponItem.valid;
    }

    public final int hashCode() {
        // Starts from HashCombiner.combine(code hash times 31, 31, couponItemId), then adds the
        // promoNames, statusCode and type hashes in turn, multiplying by 31 after each, and
        // finally adds 1231 when valid or 1237 when not.
        return Boolean.hashCode(this.valid) + ((this.type.hashCode() + ((this.statusCode.hashCode() + ((this.promoNames.hashCode() + HashCombiner.combine(this.code.hashCode() * 31, 31, this.couponItemId)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return com.squareup.picasso.r_2.o(new StringBuilder("CouponItem(code=").append(this.code).append(", couponItemId=")
                .append(this.couponItemId).append(", promoNames=").append(this.promoNames).append(", statusCode=")
                .append(this.statusCode).append(", type=").append(this.type).append(", valid="), this.valid, ")");
    }
}
