/*
 * Five trace-context propagation formats, each with a fixed ordinal by position.
 */
package app.tracing.propagation;

public enum PropagationStyle {
    DATADOG,
    B3,
    B3MULTI,
    TRACECONTEXT,
    HAYSTACK;

    PropagationStyle() {
    }
}
