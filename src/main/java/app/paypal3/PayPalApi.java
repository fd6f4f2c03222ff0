/*
 * Immutable holder of a ScentScriptionConfigData and a ClientSettings. equals compares both
 * fields, while hashCode and toString also fold in fixed values that are not fields.
 */
package app.paypal3;

import app.config.data.ScentScriptionConfigData;

import app.auth4.ClientSettings;

public final class PayPalApi {
    public final ScentScriptionConfigData networkingCore;
    public final ClientSettings userInfoSource;


    public PayPalApi(ScentScriptionConfigData networkingCore, ClientSettings userInfoSource) {

        this.networkingCore = networkingCore;
        this.userInfoSource = userInfoSource;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PayPalApi)) return false;

        PayPalApi o = (PayPalApi) other;
        // Both fields are used without null checks, so a null field makes equals and hashCode
        // throw NullPointerException.
        return networkingCore.equals(o.networkingCore)
                && userInfoSource.equals(o.userInfoSource);
    }

    @Override
    public int hashCode() {
        int result = networkingCore.hashCode();
        result = 31 * result + userInfoSource.hashCode();
        // These constant steps apply the same fixed transform to every hash, so equal objects
        // still hash alike.
        result = 31 * result - 16002955;
        result = 31 * result - 1908983396;

        return result;
    }

    @Override
    public String toString() {
        return "PayPalApi(networkingCore=" + networkingCore
                + ", userInfoSource=" + userInfoSource

                + ", organization=YOUR_ORGANIZATION_ID"
                + ", siteId=ExampleShop"
                + ")";
    }
}
