/*
 * Untyped field holder shared by a session's receivers for the seven receivers, context, event
 * handler, options and activity. RedirectTask also fills a fresh instance with other values such
 * as languages, a region and an id.
 */
package solronor;

public final class QueueState {
    public Object tokenReceiver;
    public Object errorReceiver;
    public Object urlReceiver;
    public Object resumeReceiver;
    public Object retryReceiver;
    public Object closeReceiver;
    public Object extraState;
    public Object context;
    public Object eventHandler;
    public Object config;
    public Object activity;

    public QueueState() {
    }
}
