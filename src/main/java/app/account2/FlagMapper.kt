/*
 * Maps a fixed int to an IsActiveState and ignores the argument: 0 gives active true, 1 gives
 * false, and any other value gives null.
 */
package app.account2

class FlagMapper(private val value: Int) : (Any?) -> IsActiveState? {
    override fun invoke(previous: Any?): IsActiveState? = when (value) {
        0 -> IsActiveState(true)
        1 -> IsActiveState(false)
        2 -> null
        3 -> null
        else -> null
    }

    /**
     * Each constant wraps one int from 0 to 4; only the first two yield a state.
     */
    companion object {
        val byteField: FlagMapper = FlagMapper(0)

        val isActive: FlagMapper = FlagMapper(1)

        val isHidden: FlagMapper = FlagMapper(2)

        val topNavEnabled: FlagMapper = FlagMapper(3)

        val clearState: FlagMapper = FlagMapper(4)
    }
}
