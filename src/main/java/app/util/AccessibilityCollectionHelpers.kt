/*
 * Fills in Android accessibility collection and collection-item info for Compose semantics nodes.
 * A node with explicit collection info uses it directly. A selectable group instead presents its
 * children that carry a Selected property as a single row or a single column, and
 * hasConsistentSpacing decides which from the positions of their centres. setCollectionInfo and
 * setCollectionItemInfo apply the same child filter and the same spacing test, so a group's shape
 * and its items' indices agree. The same object also holds a lifecycle-driven EventSource binding
 * helper and a JSON-to-LongTask converter that rewraps read errors as JsonParseException.
 */
package app.util

import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.binding.EventSourceBinding
import app.events.EventSource
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.subscribe
import com.datadog.android.rum.model.ViewEvent.LongTask
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.util.ArrayList
import kotlin.math.absoluteValue

object AccessibilityCollectionHelpers {
    // True when the summed distances between neighbours are larger horizontally than vertically
    fun hasConsistentSpacing(
        collectionItems: ArrayList<SemanticsNode>,
    ): Boolean {
        // With zero or one item there is no distance to measure, so the items count as a
        // horizontal row.
        if (collectionItems.size < 2) return true
        // distances between pairs of adjacent elements
        val collectionDistances =
            collectionItems.windowed(2).map { (node1, node2) ->
                Offset(
                    x =
                        (node1.boundsInRoot.center.x - node2.boundsInRoot.center.x)
                            .absoluteValue,
                    y =
                        (node1.boundsInRoot.center.y - node2.boundsInRoot.center.y)
                            .absoluteValue,
                )
            }
        // Example: centres (0,0), (50,5) and (100,0) give distances (50,5) and (50,5), which sum
        // to (100,10), so the items count as horizontal.
        val (deltaX, deltaY) =
            if (collectionDistances.size == 1) {
                collectionDistances.first()
            } else {
                collectionDistances.reduce { total, distance -> total + distance }
            }
        // A tie, such as all centres being equal, returns false, which callers treat as a vertical
        // column.
        return deltaY < deltaX
    }

    /**
     * With no lifecycle, the binding is active at once and stays active. With a lifecycle, the
     * binding is active while the lifecycle is started and is stopped on destroy. If the lifecycle
     * is already destroyed, the binding is returned inactive, without an update and without a
     * subscription.
     */
    fun EventSource.bind(lifecycle: Lifecycle? = null, priority: Int = 0): EventSourceBinding {
        val binding = EventSourceBinding(this, false, priority)
        if (lifecycle == null) {
            binding.setActive(true)
            binding.update()
        } else if (!LifecycleChecks.isDestroyed(lifecycle)) {
            binding.setActive(lifecycle.state >= Lifecycle.State.STARTED)
            binding.update()
            lifecycle.subscribe(
                onStart = { binding.setActive(true) },
                onStop = { binding.setActive(false) },
                onDestroy = binding::stop,
            )
        }
        return binding
    }

    /**
     * Reads "count" as a long. A missing key, a non-numeric value or a value of the wrong shape
     * ends up in one of the three catches, and each rethrows as JsonParseException with the
     * original error kept as the cause.
     */
    inline fun JsonObject.toLongTask(): LongTask = try {
        LongTask(get("count").asLong)
    } catch (ex: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type LongTask", ex)
    } catch (ex: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type LongTask", ex)
    } catch (ex: NullPointerException) {
        throw JsonParseException("Unable to parse json into type LongTask", ex)
    }

    /**
     * Explicit CollectionInfo takes precedence; a node with neither that nor a selectable group is
     * left unchanged.
     */
    fun setCollectionInfo(info: AccessibilityNodeInfoCompat, node: SemanticsNode) {
        val collectionInfo =
            node.unmergedConfig
                .getOrNull(SemanticsProperties.CollectionInfo)
        if (collectionInfo != null) {
            // The collection is marked non-hierarchical, with selection mode 0.
            info.unwrap().collectionInfo =
                AccessibilityNodeInfo.CollectionInfo.obtain(
                    collectionInfo.rowCount,
                    collectionInfo.columnCount,
                    false,
                    0
                )
        } else {
            // Selectable groups expose their selectable children as collection items
            val unmergedCollectionItems =
                if (node.unmergedConfig.getOrNull(SemanticsProperties.SelectableGroup) != null) {
                    node
                        .replacedChildren
                        .filter { it.unmergedConfig.contains(SemanticsProperties.Selected) }
                } else {
                    emptyList()
                }
            if (unmergedCollectionItems.isNotEmpty()) {
                // The children are copied into an ArrayList because the helper's parameter
                // requires that type.
                val hasConsistentSpacing = hasConsistentSpacing(ArrayList(unmergedCollectionItems))
                info.unwrap().collectionInfo =
                    AccessibilityNodeInfo.CollectionInfo.obtain(
                        if (hasConsistentSpacing) {
                            1
                        } else {
                            unmergedCollectionItems.size
                        },
                        if (hasConsistentSpacing) {
                            unmergedCollectionItems.size
                        } else {
                            1
                        },
                        false,
                        0,
                    )
            }
        }
    }

    /**
     * Explicit CollectionItemInfo is set first, and the selectable-group logic below may overwrite
     * it.
     */
    fun setCollectionItemInfo(info: AccessibilityNodeInfoCompat, node: SemanticsNode) {
        val itemInfo = node.unmergedConfig.getOrNull(SemanticsProperties.CollectionItemInfo)
        if (itemInfo != null) {
            info.unwrap().collectionItemInfo =
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    itemInfo.rowIndex,
                    itemInfo.rowSpan,
                    itemInfo.columnIndex,
                    itemInfo.columnSpan,
                    false,
                    node.unmergedConfig.getOrNull(SemanticsProperties.Selected) ?: false,
                )
        }
        val parent = node.parent ?: return
        // A parent that is not a selectable group keeps the explicit item info, if any was set.
        if (parent.unmergedConfig.getOrNull(SemanticsProperties.SelectableGroup) == null) {
            return
        }
        val collectionInfo = parent.unmergedConfig.getOrNull(SemanticsProperties.CollectionInfo)
        // A negative row or column count in the parent's info stops the derived item info from
        // being computed.
        if (collectionInfo != null && (collectionInfo.rowCount < 0 || collectionInfo.columnCount < 0)) {
            return
        }
        if (!node.unmergedConfig.contains(SemanticsProperties.Selected)) {
            return
        }
        val siblings =
            parent
                .replacedChildren
                .filter { it.unmergedConfig.contains(SemanticsProperties.Selected) }
        // number of selectable siblings placed before this node
        val index = siblings.count { it.layoutNode.placeOrder < node.layoutNode.placeOrder }
        siblings.takeIf { it.isNotEmpty() }?.let {
            val hasConsistentSpacing = hasConsistentSpacing(ArrayList(siblings))
            info.unwrap().collectionItemInfo =
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    if (hasConsistentSpacing) 0 else index,
                    1,
                    if (hasConsistentSpacing) index else 0,
                    1,
                    false,
                    node.unmergedConfig.getOrNull(SemanticsProperties.Selected) ?: false,
                )
        }
    }
}
