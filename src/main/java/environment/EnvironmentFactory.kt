package environment

import android.content.Context
import android.content.pm.ApplicationInfo

object EnvironmentFactory {
    fun create(context: Context): Environment {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return Environment(
            context.packageName,
            info.versionName,
            context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        )
    }
}
