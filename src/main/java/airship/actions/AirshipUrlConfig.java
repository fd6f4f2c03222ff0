/*
 * Builds a URI builder from the current locale's place URL, or from the Airship config options'
 * field c when the place gives none and pushEnabled allows it. The constructor already calls
 * getConfigOptions, which casts the wrapped airship instance to UAirship, so that instance must be
 * a UAirship by then.
 */
package airship.actions;

import consent.ConsentDependencyBundle;

import locale.LocaleSource;

import app.callback.NavFeaturedCard;

import app.core.WrappedAdapter;

import bj.RequestBody2;

import places.PlaceInfo;

import android.net.Uri;
import android.os.Build;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;

/** Resolves a configured URL, falling back to the config options' value when that is allowed. */
public final class AirshipUrlConfig {

    public final NavFeaturedCard airship;
    public final ConsentDependencyBundle channel;
    public final LocaleSource locale;
    public final RequestBody2 countSupplier;
    public final boolean pushEnabled;

    /**
     * @param countSupplier supplier of the value returned by {@link #getCount()}
     */
    public AirshipUrlConfig(NavFeaturedCard airship, ConsentDependencyBundle channel, LocaleSource locale, RequestBody2 countSupplier) {
        this.airship = airship;
        this.channel = channel;
        this.locale = locale;
        this.countSupplier = countSupplier;
        // pushEnabled is false when the manufacturer reports huawei in any letter case, when
        // option B is set, or when option D is non-null, and it stays fixed for the object's
        // lifetime.
        this.pushEnabled = !"huawei".equalsIgnoreCase(Build.MANUFACTURER)
            && !getConfigOptions().B
            && getConfigOptions().D == null;
    }

    /**
     * Null and empty are treated alike: valueOrFallback("", "x", true) gives "x",
     * valueOrFallback("", "x", false) gives null, and a non-empty value comes back unchanged
     * whatever the flag.
     */
    public static String valueOrFallback(String value, String fallback, boolean useFallback) {
        if (value == null || value.length() == 0) {
            value = (useFallback && (fallback != null && fallback.length() != 0)) ? fallback : null;
        }
        return value;
    }

    public final AirshipConfigOptions getConfigOptions() {
        return ((UAirship)airship.instance).e;
    }

    public final WrappedAdapter createUriBuilder() {
        PlaceInfo value = locale.current().place;
        String destination = value != null ? value.url : null;

        destination = valueOrFallback(destination, getConfigOptions().c, pushEnabled);

        WrappedAdapter builder = new WrappedAdapter(23, false);

        if (destination != null) {
            builder.value = Uri.parse(destination).buildUpon();
        }

        return builder;
    }

    /** The count from the injected supplier. */
    public final int getCount() {
        return ((Number)countSupplier.get()).intValue();
    }

}
