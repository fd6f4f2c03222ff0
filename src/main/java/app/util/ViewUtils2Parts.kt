package app.util

import androidx.compose.ui.draganddrop.f_2
import com.urbanairship.UAirship
import component.ComponentBase
import feature.FeatureComponent
import feature.FeatureManager
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import model.Container
import model.ContainerSources
import support.KotlinSupport
import uinode.NodeLookup
import java.util.NoSuchElementException

// Moved as they stand from ViewUtils2.kt: a drop target's bounds check, a RUM container parse and the feature manager's
// lookup (Compose UI's coded drag and drop node f_2 and uinode.NodeLookup, model.Container/ContainerSources,
// component.ComponentBase, feature.FeatureComponent/FeatureManager, in no file).
/**
 * True only when the node is attached and the offset falls inside its root-relative rectangle;
 * edges count as inside. Any detached step returns false.
 */
fun f_2.isOffsetInBounds(offset: Long): Boolean {
    if (node.isAttached) {
        val layoutCoordinates = NodeLookup.requireLayoutNode(this).coordinates
        if (layoutCoordinates.isAttached) {
            val rootPosition = layoutCoordinates.c0(0L)
            // Positions hold two float bit patterns (x high, y low); sizes hold two ints (width high, height low).
            val left = Float.fromBits((rootPosition shr 32).toInt())
            val top = Float.fromBits((rootPosition and 0xFFFFFFFFL).toInt())
            // Width and height are added as ints to the float origin, so a 100 by 40 node at
            // (10.5, 20) spans x 10.5 to 110.5 and y 20 to 60.
            val right = left + (d shr 32).toInt()
            val bottom = top + (d and 0xFFFFFFFFL).toInt()
            val x = Float.fromBits((offset shr 32).toInt())
            if (x in left..right) {
                val y = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
                return y in top..bottom
            }
        }
    }
    return false
}

@JvmName("parseContainer")
fun JsonObject.parseContainer(): Container {
    return try {
        val container = ContainerViewParser.parse(get("view").getAsJsonObject())
        val source = get("source").getAsString()
        // The matching source id is found by comparing each of the eight ids' JSON strings with
        // the "source" field; no match throws.
        for (sourceId in KotlinSupport.enumValueIds(8)) {
            if (ContainerSources.toJsonString(sourceId) == source) {
                return Container(container, sourceId)
            }
        }
        throw NoSuchElementException("Array contains no element matching the predicate.")
    } catch (ex: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Container", ex)
    } catch (ex: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Container", ex)
    } catch (ex: NoSuchElementException) {
        throw JsonParseException("Unable to parse json into type Container", ex)
    } catch (ex: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Container", ex)
    }
}

@JvmName("getComponentInstance")
fun getComponentInstance(): FeatureManager {
    val airship = UAirship.g()
    val componentsByClass = airship.b
    // The component is looked up by exact class, and the first match from the full list is stored
    // in the map, so later calls skip the scan.
    var component = componentsByClass[FeatureComponent::class.java] as ComponentBase?
    if (component == null) {
        for (candidate in airship.c) {
            if ((candidate as ComponentBase).javaClass == FeatureComponent::class.java) {
                component = candidate
                componentsByClass[FeatureComponent::class.java] = candidate
                break
            }
        }
    }
    if (component == null) {
        throw IllegalArgumentException("Unable to find component ${FeatureComponent::class.java}")
    }
    return (component as FeatureComponent).manager
}
