package ne

import com.datadog.android.rum.model.ResourceEvent

/** The JSON names of a RUM resource event's source, held as numbers from 1 (Datadog's `ResourceEventSource`, in its order). */
object d1 {
    @JvmStatic fun v(source: Int): String = ResourceEvent.ResourceEventSource.values()[source - 1].toJson().asString
}
