/*
 * Five no-argument lifecycle callbacks; FieldValue forwards each one to NONE whenever it has no
 * notifier attached.
 */
package app.analytics4;

import app.calendar.CalendarItemStyle;

public interface AnalyticsListener {
    public static final AnalyticsListener NONE = new CalendarItemStyle(11);

    void onComplete();

    void onError();

    void preDelete();

    void preInsert2();

    void preUpdate2();
}
