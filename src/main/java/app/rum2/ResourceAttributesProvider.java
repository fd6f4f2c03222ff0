/*
 * Turns an OkHttp request and its response into a raw attribute map.
 */
package app.rum2;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public interface ResourceAttributesProvider {
    public Map extractAttributes(Request value1, Response value2);
}
