/*
 * Tracks display time in milliseconds; a startTime of zero means no interval is running.
 */
package app.attribute;

public final class DisplayTimer {

    public long accumulated;
    public long startTime;

    public final long getElapsed() {
        return accumulated + (startTime > 0 ? System.currentTimeMillis() - startTime : 0);
    }


}
