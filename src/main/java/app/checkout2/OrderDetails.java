/*
 * Immutable order summary made of an OrderConfirmation, three ItemsDetails groups (pickup,
 * shipped, eGift), shipped and pickup OrderStatus values, two pickup location strings and a
 * mixed-order flag. equals, hashCode and toString all cover the same nine fields. hashCode and
 * toString also fold in a constant false for isOrderShipped, which has no field. equals calls
 * equals on this object's fields, so a null field throws NullPointerException.
 */
package app.checkout2;

import telemetry2.HashCombiner;
import helpers.ComposerHelper;

public final class OrderDetails {
    public final ItemsDetails eGiftCardItems;
    public final OrderConfirmation orderSummary;
    public final ItemsDetails pickupItems;
    public final OrderStatus pickupOrderStatus;
    public final String pickupLocation;
    public final String pickupLocationDetail;
    public final boolean isMixedOrder;
    public final ItemsDetails shippedItems;
    public final OrderStatus shippedOrderStatus;

    /**
     * Argument order differs from field order. itemsDetails is pickup, itemsDetails2 shipped and
     * itemsDetails3 eGift; orderStatus is shipped and orderStatus2 pickup; str is the location, z
     * the mixed flag and str2 the detail.
     */
    public OrderDetails(OrderConfirmation orderConfirmation, ItemsDetails itemsDetails, ItemsDetails itemsDetails2, ItemsDetails itemsDetails3, OrderStatus orderStatus, OrderStatus orderStatus2, String str, boolean z, String str2) {
        this.orderSummary = orderConfirmation;
        this.pickupItems = itemsDetails;
        this.shippedItems = itemsDetails2;
        this.eGiftCardItems = itemsDetails3;
        this.shippedOrderStatus = orderStatus;
        this.pickupOrderStatus = orderStatus2;
        this.pickupLocation = str;
        this.isMixedOrder = z;
        this.pickupLocationDetail = str2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderDetails)) {
            return false;
        }
        OrderDetails orderDetails = (OrderDetails) obj;
        // Compares orderSummary first, then the other eight fields in constructor order, stopping
        // at the first mismatch.
        if (this.orderSummary.equals(orderDetails.orderSummary)) {
            if (this.pickupItems.equals(orderDetails.pickupItems) && this.shippedItems.equals(orderDetails.shippedItems) && this.eGiftCardItems.equals(orderDetails.eGiftCardItems) && this.shippedOrderStatus.equals(orderDetails.shippedOrderStatus) && this.pickupOrderStatus.equals(orderDetails.pickupOrderStatus) && this.pickupLocation.equals(orderDetails.pickupLocation) && this.isMixedOrder == orderDetails.isMixedOrder && this.pickupLocationDetail.equals(orderDetails.pickupLocationDetail)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The constant false stands for isOrderShipped.
        int result = ComposerHelper.combineHash(this.orderSummary.hashCode() * 31, 31, false);
        // Each following field is added to the running value and the sum is multiplied by 31, so
        // swapping two lines changes every hash.
        result = (this.pickupItems.hashCode() + result) * 31;
        result = (this.shippedItems.hashCode() + result) * 31;
        result = (this.eGiftCardItems.hashCode() + result) * 31;
        result = (this.shippedOrderStatus.hashCode() + result) * 31;
        // pickupOrderStatus, pickupLocation and isMixedOrder go through the two helpers in one
        // nested expression; their order must stay as written to keep hashes stable.
        result = ComposerHelper.combineHash(HashCombiner.combineString((this.pickupOrderStatus.hashCode() + result) * 31, 31, this.pickupLocation), 31, this.isMixedOrder);
        // pickupLocationDetail is added last with no multiply, closing the chain.
        return this.pickupLocationDetail.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("OrderDetails(orderSummary=");
        sb.append(this.orderSummary);
        sb.append(", isOrderShipped=");
        // The text shows isOrderShipped as false, mirroring the constant used in hashCode.
        sb.append(false);
        sb.append(", pickupItemsDetails=");
        sb.append(this.pickupItems);
        sb.append(", shippedItemsDetails=");
        sb.append(this.shippedItems);
        sb.append(", eGiftCardItemsDetails=");
        sb.append(this.eGiftCardItems);
        sb.append(", shippedOrderStatus=");
        sb.append(this.shippedOrderStatus);
        sb.append(", pickupOrderStatus=");
        sb.append(this.pickupOrderStatus);
        sb.append(", pickupLocation=");
        sb.append(this.pickupLocation);
        sb.append(", isMixedOrder=");
        sb.append(this.isMixedOrder);
        sb.append(", pickupLocationDetail=");
        return com.squareup.picasso.r_2.m(sb, this.pickupLocationDetail, ")");
    }
}
