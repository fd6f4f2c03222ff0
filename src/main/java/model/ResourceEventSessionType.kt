package model

/** A RUM resource event's session type (Datadog's `ResourceEvent.ResourceEventSessionType`), by its JSON value. */
enum class ResourceEventSessionType(val jsonValue: String) {
    USER("user"),
    SYNTHETICS("synthetics"),
    CI_TEST("ci_test"),
}
