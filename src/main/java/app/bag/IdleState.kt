package app.bag

/** The bag's coupon and offer work at rest: nothing being applied (the state the bag's refresh ends on). */
class IdleState private constructor() {
    companion object {
        @JvmField
        val instance = IdleState()
    }
}
