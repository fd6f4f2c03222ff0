/*
 * Extension helpers that check whether display 0 reports HDR with a supported type of 1, pull a
 * string out of a Source according to its subtype and key type, and pick the first WeightedItem
 * aimed at a default destination.
 */
package app.support

import android.content.Context
import android.hardware.display.DisplayManager
import app.ranking.WeightedItem
import app.ranking.WeightedItemDefaults
import auth.state.IdKey
import auth.state.NamedKey
import auth.state.PlainSource
import auth.state.ScopedSource
import auth.state.Source
import auth.state.TagKey
import auth.state.ValueKey

/**
 * Returns false when the display manager or display is missing or isHdr is false; otherwise it
 * scans the types and stops at the first 1.
 */
fun Context.isHdrSupported(): Boolean {
    val displayManager = getSystemService("display") as DisplayManager?
    var isHdr = false
    if (displayManager != null) {
        val display = displayManager.getDisplay(0)
        if (display != null && display.isHdr) {
            val hdrTypes = display.hdrCapabilities.supportedHdrTypes
            var it = 0
            while (it < hdrTypes.size) {
                if (hdrTypes[it] == 1) {
                    isHdr = true
                    break
                }
                it++
            }
        }
    }
    return isHdr
}

/**
 * A ScopedSource holding a NamedKey gives name and qualifier value joined by a colon: name "a" and
 * qualifier "b" give "a:b". Other scoped keys give null, and a PlainSource gives its TagKey's
 * tagValue or null.
 */
internal fun Source.fingerprint(): String? {
    return if (this is ScopedSource) {
        when (this.rawSource) {
            is NamedKey -> {
                val nm = this.rawSource as NamedKey
                nm.name + ":" + when (val key = this.rawSource) {
                    is NamedKey -> key.qualifier.value
                    is IdKey -> key.reference
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> null
        }
    } else if (this is PlainSource) {
        val key = (this as PlainSource).rawSource
        if (key is TagKey) key.tagValue else null
    } else {
        // Any Source subtype other than these two throws instead of returning null.
        throw NoWhenBranchMatchedException()
    }
}

/**
 * Same dispatch as fingerprint: the id of a scoped IdKey or the value of a plain ValueKey, else
 * null.
 */
internal fun Source.displayTag(): String? {
    return if (this is ScopedSource) {
        val key = rawSource
        if (key is IdKey) key.id else null
    } else if (this is PlainSource) {
        val key = (this as PlainSource).rawSource
        if (key is ValueKey) key.value else null
    } else throw NoWhenBranchMatchedException()
}

/**
 * First item whose destinations list is non-null and shares an entry with
 * WeightedItemDefaults.destination; null for an empty list or when nothing matches.
 */
internal val List<WeightedItem>.event: WeightedItem?
    get() = firstOrNull { msg ->
        val preferred = msg.destinations
        preferred != null && preferred.any { it in WeightedItemDefaults.destination }
    }
