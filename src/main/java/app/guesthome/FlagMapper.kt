/*
 * Maps any active-state value to a fixed one. Kind 0 yields true and every other kind yields
 * false, and the two shared instances cover both cases.
 */
package app.guesthome

internal class FlagMapper(private val kind: Int) : (IsActiveState) -> IsActiveState {

    override fun invoke(state: IsActiveState): IsActiveState {
        // The incoming state is ignored, so only the kind decides the result.
        return when (kind) {
            0 -> IsActiveState(true)
            else -> IsActiveState(false)
        }
    }

    companion object {
        val trueMapper: FlagMapper = FlagMapper(0)

        val falseMapper: FlagMapper = FlagMapper(1)
    }
}
