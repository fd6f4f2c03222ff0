/*
 * Event with an id, timestamp, attributes, a replaceable property map and a remove operation.
 */
package tealium;

import java.util.Map;

public interface TagEvent {

    Object getAttribute(String key);

    Long getTimestamp();

    Map getProperties();

    void setProperties(Map properties);

    String getId();

    void remove();
}
