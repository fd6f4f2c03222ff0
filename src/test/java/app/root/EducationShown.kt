package app.root

import app.session3.AuthSessionStore
import org.koin.core.context.GlobalContext

/**
 * Stores the flags of the push and location education as their screens do, so that the root's
 * start (each test's is a first start) does not queue them over the screen under test.
 */
fun storeEducationShown() {
    val preferences = GlobalContext.get().get<AuthSessionStore>().storage
    preferences.putBoolean("com.bathandbodyworks.PushNotificationDisplayStatusKey", true)
    preferences.putBoolean("com.bathandbodyworks.LocationPermissionDisplayStatusKey", true)
}
