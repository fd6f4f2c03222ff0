/*
 * Holds an ordered, mutable segment list that serves as this value's keyframes. It can also be
 * filled with per-product test result items, flattened components or script statements. isStatic
 * and createAnimation read the first entry as a Keyframe, and applyTrimPath reads every entry as a
 * TrimPath, so the contents must match the calls made later.
 */
package app.render.path

import android.graphics.Path
import animation.KeyframeAnimation
import animation.PathKeyframeAnimation
import animation.SimpleKeyframeAnimation
import app.animation2.AnimatableValue
import app.support.Capability
import app.support.TestResultItem
import app.support.TestResultsState
import content.TrimPath
import elements.Component
import elements.ComponentGroup
import elements.Element
import app.ui.root.HttpStatusException
import json.JsonSerializable
import com.urbanairship.json.JsonValue
import platform.TestPlatform
import utils.SpringNode
import value.Keyframe

public class PathSegments : AnimatableValue {
    @JvmField
    public val segments: ArrayList<Any?>

    public constructor(kind: Int) {
        // Every kind starts with an empty list.
        this.segments = ArrayList()
    }

    /**
     * The given list is stored as the same reference, so later changes made through either
     * reference are seen by both.
     */
    public constructor(keyframes: ArrayList<Any?>) {
        this.segments = keyframes
    }

    /**
     * Items are added in Capability declaration order. With product ordinal 0, capability ordinal
     * 5 is kept and ordinal 11 is skipped; with product ordinal 1 the reverse holds. Any other
     * product ordinal throws as soon as a capability outside the common set is reached.
     */
    public constructor(summary: TestResultsState, product: TestPlatform) {
        this.segments = ArrayList()
        val values: Array<Capability> = Capability.values()
        var i: Int = 0
        while (i < values.size) {
            val capability: Capability = values[i]
            // Ordinals 0-4 and 15 apply to every product; the others depend on the product type.
            when (capability.ordinal) {
                0, 1, 2, 3, 4, 15 -> {
                    this.segments.add(TestResultItem(capability, summary))
                }
                else -> when (product.ordinal) {
                    0 -> when (capability.ordinal) {
                        5, 6, 7, 8, 9, 10, 16, 17, 18 -> {
                            this.segments.add(TestResultItem(capability, summary))
                        }
                    }
                    1 -> when (capability.ordinal) {
                        11, 12, 13, 14, 19 -> {
                            this.segments.add(TestResultItem(capability, summary))
                        }
                    }
                    else -> throw HttpStatusException(20)
                }
            }
            i++
        }
    }

    public override val keyframes: List<Any?>
        get() = segments

    public override val isStatic: Boolean
        get() {
            // Static only for exactly one keyframe that holds; an empty list gives false.
            return segments.size == 1 && (segments[0] as Keyframe).isHold()
        }

    /**
     * Needs a non-empty list with a Keyframe first. A holding first keyframe gives a
     * SimpleKeyframeAnimation; otherwise path interpolation is used.
     */
    public override fun createAnimation(): KeyframeAnimation {
        if ((segments[0] as Keyframe).isHold()) {
            return SimpleKeyframeAnimation(segments, 1)
        }
        return PathKeyframeAnimation(segments)
    }

    /**
     * Groups are flattened one level with their order kept; elements of any other type are
     * ignored.
     */
    public fun addEntry(element: Element) {
        if (element is Component) {
            this.segments.add(element)
        } else if (element is ComponentGroup) {
            for (component in element.components) {
                this.segments.add(component)
            }
        }
    }

    /**
     * Walks from the last entry to the first, skipping null and hidden trims. Start and end are
     * divided by 100 and offset by 360, so start 25, end 75 and offset 90 become 0.25, 0.75 and
     * 0.25.
     */
    public fun applyTrimPath(path: Path) {
        var i: Int = this.segments.size - 1
        while (i >= 0) {
            val item: TrimPath? = this.segments.get(i) as TrimPath?
            if (item != null && !item.hidden) {
                SpringNode.applyTrimPathIfNeeded(
                    path,
                    item.start.floatValue() / 100.0f,
                    item.end.floatValue() / 100.0f,
                    item.offset.floatValue() / 360.0f
                )
            }
            i--
        }
    }

    /**
     * For example, name "foo" appends "_UAirship.foo = function(){return X;};", where X is the
     * serialized value, or the serialized JSON null when login is null.
     */
    public fun defineGlobalFunction(functionName: String, login: JsonSerializable?) {
        val scriptBuilder: JsonValue = if (login != null) login.toJsonValue() else JsonValue.NULL
        this.segments.add("_UAirship." + functionName + " = function(){return " + scriptBuilder.toJsonString(false) + ";};")
    }
}
