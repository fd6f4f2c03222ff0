/*
 * Maps an Integer argument, which it never reads, to the size of the reward list held in the view
 * model's couponFlow, read fresh on each call.
 */
package app.bag;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListSizeProvider implements Function1<Integer, Integer> {
    public final CartComponent viewModel;
    public final int caseIndex;

    public ListSizeProvider(CartComponent viewModel, int i) {
        this.caseIndex = i;
        this.viewModel = viewModel;
    }

    /**
     * Every caseIndex, including values outside 0 to 3, takes an identical path. For example, a
     * flow holding three rewards gives 3 whatever the index. The flow value must be a
     * RewardListData whose rewardList is a List, or a cast fails.
     */
    public final Integer invoke(Integer num) {
        switch (caseIndex) {
            case 0:
                return Integer.valueOf(((List) ((RewardListData) viewModel.couponFlow.getValue()).rewardList).size());
            case 1:
                return Integer.valueOf(((List) ((RewardListData) viewModel.couponFlow.getValue()).rewardList).size());
            case 2:
                return Integer.valueOf(((List) ((RewardListData) viewModel.couponFlow.getValue()).rewardList).size());
            case 3:
                return Integer.valueOf(((List) ((RewardListData) viewModel.couponFlow.getValue()).rewardList).size());
            default:
                return Integer.valueOf(((List) ((RewardListData) viewModel.couponFlow.getValue()).rewardList).size());
        }
    }
}
