/*
 * Stand-in for the device's Android ID, which Robolectric's host leaves unset (a device always has one): a
 * Robolectric shadow of Settings.Secure that answers a fixed ID for ANDROID_ID until a test puts another.
 * The older app's encrypted data kit keys its store by it.
 */
package standin;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

@Implements(Settings.Secure.class)
public class DeviceIdStandIn extends ShadowSettings.ShadowSecure {
    @Implementation
    protected static String getString(ContentResolver resolver, String name) {
        String value = ShadowSettings.ShadowSecure.getString(resolver, name);
        return value == null && Settings.Secure.ANDROID_ID.equals(name) ? "0123456789abcdef" : value;
    }
}
