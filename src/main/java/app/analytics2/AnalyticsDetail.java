/*
 * Immutable value naming an analytics screen, compared and hashed by that name alone; its text
 * form also reports a fixed screen type of account.
 */
package app.analytics2;

import com.squareup.picasso.r_2;

public final class AnalyticsDetail {
    public final String screenName;

    public AnalyticsDetail(String analyticScreenName) {
        this.screenName = analyticScreenName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsDetail)) {
            return false;
        }
        AnalyticsDetail other = (AnalyticsDetail) obj;
        Object screenName = other.screenName;
        // A null screenName throws a NullPointerException here and in hashCode, so callers must
        // pass a non-null name.
        if (!this.screenName.equals(screenName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.screenName.hashCode() * 31 - 1177318867;
    }

    public final String toString() {
        return r_2.m(new StringBuilder("AnalyticsDetail(analyticScreenName="), this.screenName, ", analyticScreenType=account)");
    }
}
