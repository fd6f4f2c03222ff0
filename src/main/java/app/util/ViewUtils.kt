/*
 * Builds a ResourceEvent.Connect from the values under the duration and start keys. It rethrows
 * IllegalStateException, NumberFormatException and NullPointerException as a JsonParseException
 * that keeps the original as its cause.
 */
package app.util

import app.functions.*
import com.datadog.android.rum.model.ResourceEvent
import com.google.gson.JsonParseException

object ViewUtils {
    @JvmStatic
    fun parseConnect(jsonObject: kh.t_2): ResourceEvent.Connect {
        return try {
            val duration = jsonObject.o("duration").h()
            val start = jsonObject.o("start").h()
            ResourceEvent.Connect(duration, start)
        } catch (exception: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Connect", exception)
        } catch (exception: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Connect", exception)
        } catch (exception: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Connect", exception)
        }
    }

}
