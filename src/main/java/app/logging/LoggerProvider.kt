package app.logging

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Hands out the app's [Logger] from the dependency container, for code that isn't made by it. */
class LoggerProvider : KoinComponent {
    val logger: Logger by inject()
}
