package K1

import android.app.NotificationManager
import android.content.Context

/** The app's notification settings: [b] is the system's notification manager. */
class u_2(context: Context) {
    val b: NotificationManager = context.getSystemService(NotificationManager::class.java)
}
