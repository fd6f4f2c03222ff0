/*
 * Builds a state update from two counts: kind 0 gives a badge flag that is set when their sum is
 * positive, and any other kind writes the counts into rewards points.
 */
package app.navigation2

import app.account2.RewardsState

class CounterUpdater(val kind: Int, val countA: Int, val countB: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> IconBadgeState(countA + countB > 0)
            else -> (input as RewardsState).copy(points = countA, pointsUntilNextReward = countB)
        }
    }
}
