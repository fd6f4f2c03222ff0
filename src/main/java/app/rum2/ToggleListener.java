/*
 * Callback that receives a string and a boolean on each change.
 */
package app.rum2;

public interface ToggleListener {
    public void onToggle(String value1, boolean value2);
}
