package M1

import android.content.pm.ShortcutInfo
import android.os.Build
import androidx.annotation.RequiresApi

/** The API 33 step of building a shortcut: it is shown on every surface (none excluded). */
object a_2 {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun g(builder: ShortcutInfo.Builder) {
        builder.setExcludedFromSurfaces(0)
    }
}
