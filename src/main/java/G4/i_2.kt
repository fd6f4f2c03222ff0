package G4

import co.touchlab.kermit.platformLogWriter

/** The app's shared logger: every severity, written to the platform log. */
object i_2 {
    @JvmField
    val d = B2.f_2(e_2(j_2.Verbose, listOf(platformLogWriter())))
}
