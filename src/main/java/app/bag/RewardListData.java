/*
 * Mutable holder for a reward list and a promo code string; identity in equals and hashCode comes
 * from rewardList alone.
 */
package app.bag;

import app.functions.NumberFormatter;

public final class RewardListData {
    public Object rewardList;
    /** The reward coupon applied to the basket. */
    public String promoCode;

    public RewardListData() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardListData)) {
            return false;
        }
        RewardListData rewardListData = (RewardListData) obj;
        // promoCode is not compared, so two objects with the same rewardList and different codes
        // are equal. rewardList must be non-null.
        if (!this.rewardList.equals(rewardListData.rewardList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.rewardList.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RewardListData(mRewardList=");
        // Passes the builder, the list and the closing ")" to NumberFormatter to finish the text.
        return NumberFormatter.appendWithSuffix(this.rewardList, ")", sb);
    }
}
