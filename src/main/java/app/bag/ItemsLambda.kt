package app.bag

/**
 * A bag state update that takes [items] in: kind 3 makes the reward list of the bag's rewards ([CartComponent.couponFlow])
 * the member's rewards.
 */
class ItemsLambda(val owner: CartComponent, val items: List<*>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        3 -> RewardListData().also { it.rewardList = items }
        else -> p1
    }
}
