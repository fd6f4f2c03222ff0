package ne

import com.datadog.android.rum.model.ResourceEvent
import com.datadog.android.rum.model.ViewEvent

/**
 * The JSON names of a RUM resource event's source, held as numbers from 1 (Datadog's `ResourceEventSource`, in its order),
 * and of a session's precondition (as `RumEnumNames.sessionPrecondition` names them).
 */
object DatadogEnumNames {
    @JvmStatic fun resourceSource(source: Int): String = ResourceEvent.ResourceEventSource.values()[source - 1].toJson().asString
    @JvmStatic fun sessionPrecondition(precondition: Int): String = RumEnumNames.sessionPrecondition(precondition)
    /** A view's page state (1 active to 5 terminated), Datadog's `ViewEvent.State`. */
    @JvmStatic fun viewState(state: Int): String = ViewEvent.State.values()[state - 1].toJson().asString
    /** A view's source (1 android to 8 Kotlin multiplatform), Datadog's `ViewEvent.ViewEventSource`. */
    @JvmStatic fun viewSource(source: Int): String = ViewEvent.ViewEventSource.values()[source - 1].toJson().asString
}
