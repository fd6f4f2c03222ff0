// Stand-in for the Adobe Optimize extension's string check as the app's coded call names it: true
// for a null or empty string.
package com.adobe.marketing.mobile.optimize;

public final class d_2 {
    private d_2() {
    }

    public static boolean b(String value) {
        return value == null || value.isEmpty();
    }
}
