/*
 * A metric record pairing a message with insertion-ordered, nullable string properties.
 */
package app.telemetry

data class Metric(val message: String, val additionalProperties: LinkedHashMap<String, String?>) : MetricBase()
