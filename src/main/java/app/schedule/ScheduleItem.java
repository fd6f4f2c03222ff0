/*
 * An empty abstract base type for values sent through the repository's itemChannel.
 */
package app.schedule;

public abstract class ScheduleItem {
}
