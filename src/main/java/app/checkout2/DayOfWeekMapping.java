/*
 * Builds three int tables from enum positions to case numbers starting at 1 when the class loads;
 * any position not listed keeps the default 0.
 */
package app.checkout2;

import app.basket.model.BasketStatus;
import app.legal.LegalLinkType;
import app.status.StatusLookup;
import java.time.DayOfWeek;

public abstract class DayOfWeekMapping {
    public static final int[] $SwitchMap$java$time$DayOfWeek;

    static {
        // Indexed by ordinal, so MONDAY (ordinal 0) maps to 1 and WEDNESDAY (ordinal 2) maps to 3;
        // if a constant is missing at run time, the NoSuchFieldError is caught and only that slot
        // stays 0.
        int[] dayMap = new int[DayOfWeek.values().length];
        try {
            dayMap[DayOfWeek.MONDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dayMap[DayOfWeek.TUESDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            dayMap[DayOfWeek.WEDNESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            dayMap[DayOfWeek.THURSDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            dayMap[DayOfWeek.FRIDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            dayMap[DayOfWeek.SATURDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            dayMap[DayOfWeek.SUNDAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        int[] legalMap = new int[LegalLinkType.values().length];
        try {
            // These slots are fixed positions rather than ordinals, so reordering LegalLinkType
            // changes which constant gets 1 or 2.
            legalMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LegalLinkType legalLinkType = LegalLinkType.TERMS_CONDITIONS;
            legalMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] statusMap = new int[BasketStatus.values().length];
        try {
            // Fixed positions again, out of order: position 2 gets 2 and position 1 gets 3, so the
            // numbers follow the order of listing here, not the enum order.
            statusMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            StatusLookup lookup = BasketStatus.lookup;
            statusMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            StatusLookup lookup = BasketStatus.lookup;
            statusMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            StatusLookup lookup = BasketStatus.lookup;
            statusMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            StatusLookup lookup = BasketStatus.lookup;
            statusMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        // The public field holds the DayOfWeek table;
        // the other two tables are built but not published.
        $SwitchMap$java$time$DayOfWeek = dayMap;
    }
}
