package M1

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.pm.ShortcutInfoChangeListener
import androidx.core.content.pm.ShortcutInfoCompatSaver

/** Shortcut bookkeeping after the system accepts or clears dynamic shortcuts. */
open class d_2 {
    companion object {
        /** The saver of published shortcuts; the app keeps none. */
        fun l(context: Context): ShortcutInfoCompatSaver<Void> = ShortcutInfoCompatSaver.NoopImpl()

        /** The shortcut listeners that the app's manifest names (meta-data on a SHORTCUT_LISTENER activity). */
        fun k(context: Context): List<ShortcutInfoChangeListener> {
            val intent = Intent("androidx.core.content.pm.SHORTCUT_LISTENER").setPackage(context.packageName)
            return context.packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA).mapNotNull { info ->
                val name = info.activityInfo?.metaData?.getString("androidx.core.content.pm.shortcut_listener_impl")
                    ?: return@mapNotNull null
                Class.forName(name, false, d_2::class.java.classLoader)
                    .getMethod("getInstance", Context::class.java)
                    .invoke(null, context) as ShortcutInfoChangeListener
            }
        }
    }
}
