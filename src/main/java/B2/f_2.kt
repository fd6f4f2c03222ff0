package B2

import co.touchlab.kermit.BaseLogger
import co.touchlab.kermit.LoggerConfig
import co.touchlab.kermit.Severity

/**
 * Kermit's logger under the names its callers use: [b] is its configuration (a G4.e_2), [Z0]
 * writes one message at the given severity.
 */
open class f_2(config: LoggerConfig) : BaseLogger(config) {
    val b: LoggerConfig
        get() = config

    fun Z0(severity: G4.j_2, tag: String, message: String, throwable: Throwable?) {
        processLog(Severity.entries[severity.ordinal], tag, throwable, message)
    }
}
