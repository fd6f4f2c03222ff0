package app.analytics3

import Qi.s_2
import app.build.BuildFlavor
import kotlinx.coroutines.CoroutineScope

/** What [TealiumInitJob] sets the tracker up for: the build, the tracker once made, the scope further set-up runs on. */
interface AnalyticsHost {
    val appConfig: BuildFlavor
    var tealium: s_2?
    val scope: CoroutineScope

    /** Puts the signed-in member's id (none when null) and state into the tracker's data. */
    fun refresh(memberId: String?, signedIn: Boolean)
}
