@file:JvmName("ModelMappers")
@file:JvmMultifileClass

package app.util

import androidx.compose.animation.core.tween
import app.gesture.ContentLambda
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import dispatch.CameraUtils
import model.ConnectionTypes
import model.Container
import ui.gesture.ContentTransition
import ui.gesture.ScaledContent

@JvmName(name = "parseContainer")
private fun parseContainer(jsonObject: JsonObject): Container {
   try {
      val view = ContainerViews.parseContainerView(jsonObject.get("view").asJsonObject)
      val source: String = jsonObject.get("source").asString
      // A source with no matching value throws NoSuchElementException, which is wrapped into
      // JsonParseException below.
      for (value in CameraUtils.ordinals(8)) {
         if (ConnectionTypes.sourceJsonValue(value) == source) {
            return Container(view, value)
         }
      }
      throw NoSuchElementException("Array contains no element matching the predicate.")
   } catch (e: IllegalStateException) {
      throw JsonParseException("Unable to parse json into type Container", e)
   } catch (e: NumberFormatException) {
      throw JsonParseException("Unable to parse json into type Container", e)
   } catch (e: NullPointerException) {
      throw JsonParseException("Unable to parse json into type Container", e)
   } catch (e: NoSuchElementException) {
      throw JsonParseException("Unable to parse json into type Container", e)
   }
}

fun createScaleAnimation(): ContentTransition {
   val content = ContentLambda(ScaledContent(1.15f, 0.95f), true, 784618046)
   return ContentTransition(0, tween(), content)
}
