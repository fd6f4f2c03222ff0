package If

import app.media2.Session
import org.koin.core.context.GlobalContext

/** The session that the app's start-up registered: Koin's global container. */
object SessionRegistry {
    fun current(): Session = GlobalContext.get()
}
