/*
 * Holds a final reference to a header map that keeps entries in insertion order.
 */
package app.sdk.support;

import java.util.LinkedHashMap;

public final class HeaderMap {
    public final LinkedHashMap headers;

    public HeaderMap(LinkedHashMap headers) {
        this.headers = headers;
    }
}
