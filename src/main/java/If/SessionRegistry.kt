package If

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** The session that the app's start-up registered: Koin's global container. */
object SessionRegistry {
    fun current(): Koin = GlobalContext.get()
}
