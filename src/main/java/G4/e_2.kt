package G4

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.LoggerConfig
import co.touchlab.kermit.Severity

/** A Kermit logger configuration whose minimum severity callers read as [a]. */
class e_2(@JvmField val a: j_2, private val writers: List<LogWriter>) : LoggerConfig {
    override val minSeverity: Severity
        get() = Severity.entries[a.ordinal]
    override val logWriterList: List<LogWriter>
        get() = writers
}
