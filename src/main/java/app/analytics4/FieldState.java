/*
 * Per-field load state; FieldValue treats a field with no recorded state as FETCH.
 */
package app.analytics4;

public enum FieldState {
    FETCH,
    LOADED,
    MODIFIED
}
