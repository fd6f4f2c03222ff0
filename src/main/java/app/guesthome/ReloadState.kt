package app.guesthome

/**
 * How far a screen's reload of its data has got: the home, wallet and account screens show their
 * content on SUCCESS, a retry on FAILED, and a spinner while RELOADING (RELOADING_ON_REWARDS when
 * only the rewards card reloads).
 */
enum class ReloadState {
    SUCCESS,
    FAILED,
    RELOADING,
    RELOADING_ON_REWARDS,
}
