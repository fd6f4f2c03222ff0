/*
 * LoadState variant carrying the Throwable behind a failed initial load.
 */
package app.checkout2

data class InitialLoadFailed2(
    val error: Throwable,
) : LoadState()
