/*
 * Lists four telemetry event categories, each paired with its lowercase string value.
 */
package telemetry2;

public enum EventCategory {
    VITAL("vital"),
    RESOURCE("resource"),
    ACTION("action"),
    LONG_TASK("long_task");

    public final String value;

    EventCategory(String value) {
        this.value = value;
    }
}
