package app.telemetry

/** What a failed call reports; each kind has its own error code. */
sealed class MetricBase

/** A failure that carries a message and its properties. */
sealed class PropertiedException(val message: String, val properties: Map<String, String?>?) : MetricBase()

class MessageOnly(val message: String) : MetricBase()

object Timeout : MetricBase()

object Network : MetricBase()

object Unknown : MetricBase()
