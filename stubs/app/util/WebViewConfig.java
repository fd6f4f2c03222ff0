/*
 * Stand-in for the waiting-room SDK (not served by any registry): the user agent that its queue requests send,
 * which the queue session reads from a web view.
 */
package app.util;

public final class WebViewConfig {
    public static String userAgent;

    private WebViewConfig() {
    }
}
