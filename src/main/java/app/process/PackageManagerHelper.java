package app.process;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import work.Logger;

/**
 * This class is used to enable or disable other components at runtime.
 *
 */
public abstract class PackageManagerHelper {

    public static final String TAG = Logger.tagWithPrefix("PackageManagerHelper");

    /**
     * Enables or disables the given component.
     *
     * @param context   The application {@link Context}
     * @param cls       The {@link Class} for the component to be enabled or disabled.
     * @param isEnabled Whether to enable or disable the component.
     */
    public static void setComponentEnabled(
            Context context,
            Class<?> cls,
            boolean isEnabled) {

        try {
            PackageManager packageManager = context.getPackageManager();
            ComponentName componentName = new ComponentName(context, cls.getName());
            int currentEnabledState = packageManager.getComponentEnabledSetting(componentName);
            // This is true only for an explicit ENABLED setting. The manifest default counts as
            // not enabled, so enabling writes the setting and disabling skips it.
            boolean isCurrentEnabledState =
                    (currentEnabledState != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                            && currentEnabledState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
            boolean isChangeAllowed = isEnabled != isCurrentEnabledState;
            if (isChangeAllowed) {
                // DONT_KILL_APP keeps the app process running while the component changes.
                packageManager.setComponentEnabledSetting(
                        new ComponentName(context, cls.getName()),
                        (isEnabled) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
                Logger.get().debug(TAG, cls.getName() + " " + ((isEnabled) ? "enabled" : "disabled"));
            } else {
                Logger.get().debug(TAG, "Skipping component enablement for " + cls.getName());
            }
        } catch (Exception exception) {
            Logger logger = Logger.get();
            String logMessage = cls.getName()
                    + "could not be "
                    + ((isEnabled) ? "enabled" : "disabled");
            if (logger.loggingLevel <= Log.DEBUG) {
                Log.d(TAG, logMessage, exception);
            }
        }
    }
}
