/*
 * Abstract VideoItem subtype declaring getters for media, color, badge, label, priority and key;
 * subclasses supply the values.
 */
package app.components;

public abstract class SessionSnapshot extends app.dispatch.VideoItem {
    public abstract BffMediaData getSource();
    public abstract BffColorData getDetails();
    public abstract BffBadgeData getConfig();
    public abstract String getLabel();
    public abstract int getPriority();
    public abstract String getKey();
}
