/*
 * Named component that can be switched on or off.
 */
package app.tracking;

public interface Toggleable {
    String getName();
    boolean isEnabled();
    void setEnabled(boolean enabled);
}
