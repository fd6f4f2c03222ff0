// Stand-in for the session replay SDK's capture settings (the app names the SDK com.lanvotro.instrument), which no
// registry here serves. Only what its view drawables read: one view's capture entry.
package com.lanvotro.instrument.internal;

public final class ViewCaptureConfig {
    /** How one view is captured: a delay before its capture (ms), whether it is checked, whether it is the primary view. */
    public static final class Entry {
        public int delay;
        public boolean checkedFlag;
        public boolean primary;
    }
}
