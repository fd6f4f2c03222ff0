package shop

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import settings.GlobalSettings

/** The container's global settings, under the name the titled screen (`TitledDelegatingComponent`) reads them by. */
object TextModule : KoinComponent {
    val settings: GlobalSettings get() = get()
}

/** The titled screen's close callback (`app/compose/ActionThunk` kind 27 runs it). */
typealias ScreenStateHolder = () -> Unit
