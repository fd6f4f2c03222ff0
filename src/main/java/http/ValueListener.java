/*
 * Callback that receives a single String value through onValue.
 */
package http;

public interface ValueListener {

    void onValue(String value);
}
