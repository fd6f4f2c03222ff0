/*
 * Backs several unrelated roles chosen by kind, reusing five untyped slots and an integer cursor
 * whose meaning changes with the role. Kind 0 buffers w_2 payloads by long offset in a priority
 * queue and hands them to a u_2 consumer, recycling payload and entry objects through two stacks.
 * Kind 4 walks a string with cursor, splitting it into AnnotatedString runs that carry the tags
 * open at that point. Kind 5 tracks a view's internal and explicit background tints and reapplies
 * them after each change.
 */
package app.text.tint

import E2.w_2
import F2.t_2
import F2.u_2
import Z1.z_2
import a0.K_2
import a3.l0_2
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.compose.ui.layout.y_2
import app.component.base.AnnotatedString
import app.component.base.ParseState
import app.resources.FontProperties
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.PriorityQueue
import p.W0_2
import p.f0_2

/**
 * Holds the state of several unrelated helpers; [kind] selects which one this instance is
 * and therefore what the shared slots below contain.
 */
class TintedTextHolder {
    val kind: Int
    var target: Any? = null
    var support: Any? = null
    var primary: Any? = null
    var secondary: Any? = null
    var scratch: Any? = null
    /**
     * For kind 0 this is the queue size limit, with -1 for none and 0 to bypass the queue. For
     * kind 3 it is the number of track types, for kind 4 the read position in the string, and for
     * kind 5 the tint resource id, with -1 for none.
     */
    var cursor: Int = 0

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                this.target = FontProperties(1)
            }
            else -> {
                this.target = arrayOfNulls<y_2>(32)
                this.support = FloatArray(32)
                this.primary = ByteArray(32)
                this.secondary = K_2()
                this.scratch = K_2()
            }
        }
    }

    /**
     * Starts at position 0 in CONTENT state with an empty tag stack. The mapper turns a tag name
     * into a tag object, or returns null to ignore it.
     */
    constructor(string: String, mapper: (String) -> Any?) {
        this.kind = 4
        this.target = string
        this.support = mapper
        this.primary = kotlin.collections.ArrayDeque<Any>()
        this.secondary = ParseState.CONTENT
        this.scratch = ArrayList<AnnotatedString>()
    }

    /**
     * Support holds the object from p.q_2.a(), and tint resources are resolved while holding its
     * lock.
     */
    constructor(view: View) {
        this.kind = 5
        this.cursor = -1
        this.target = view
        this.support = p.q_2.a()
    }

    constructor(
        trackTypes: IntArray,
        trackGroups: Array<l0_2>,
        adaptiveFlags: IntArray,
        formatFlags: Array<Array<IntArray>>,
        unmappedGroups: l0_2
    ) {
        this.kind = 3
        this.target = trackTypes
        this.support = trackGroups
        this.secondary = formatFlags
        this.primary = adaptiveFlags
        this.scratch = unmappedGroups
        this.cursor = trackTypes.size
    }

    /**
     * Returns the longest run from cursor that satisfies predicate and moves cursor past it. For
     * example, on "ab<c" at 0 with it != '<', it returns "ab" and leaves cursor at 2. At the end
     * of the string it returns "" and does not move.
     */
    fun readWhile(predicate: (Char) -> Boolean): String {
        val start = cursor
        val substring = (target as String).drop(start).takeWhile { predicate(it) }

        cursor += substring.length

        return substring
    }


    constructor(consumer: u_2) {
        this.kind = 0
        this.target = consumer
        this.support = ArrayDeque<w_2>()
        this.primary = ArrayDeque<t_2>()
        this.secondary = PriorityQueue<t_2>()
        this.cursor = -1
    }

    /**
     * Either delivers data to the consumer at once or buffers a copy of it, so that flushTo can
     * later release the buffered payloads grouped by offset.
     */
    fun queueEvent(offset: Long, data: w_2) {
        val m = this.cursor
        if (m == 0) {
            (this.target as u_2).h(offset, data)
        } else {
            // Example with limit 2, a queue of two entries and head offset 10: an event at 5 skips
            // the queue. An event at 15 is buffered, and then flushTo(2) releases the head.
            val queue = this.secondary as PriorityQueue<t_2>
            // A full queue hands payloads older than its head straight to the consumer
            if (m == -1 || queue.size < this.cursor || offset >= (queue.peek() as t_2).b) {
                val recycledDataQueue = this.support as ArrayDeque<w_2>

                // Reuses a recycled payload object when one is free and copies data's array,
                // starting at data.b, into it.
                val dataCopy = (if (recycledDataQueue.isEmpty())
                    w_2()
                else
                    recycledDataQueue.pop()).apply {
                    F(data.a())
                    System.arraycopy(data.a, data.b, this.a, 0, this.a())
                }
                // Scratch remembers the newest entry, so consecutive events with the same offset
                // share one entry instead of each adding a queue element.
                val currentPendingTintEntry = this.scratch as t_2?
                if (currentPendingTintEntry == null || offset != currentPendingTintEntry.b) {
                    val recycledPendingTintQueue = this.primary as ArrayDeque<t_2>
                    val newPendingTintEntry = if (recycledPendingTintQueue.isEmpty())
                        t_2()
                    else
                        recycledPendingTintQueue.pop()
                    E2.d_2.b(offset != -9223372036854775807L)
                    E2.d_2.g(newPendingTintEntry.a.isEmpty())
                    newPendingTintEntry.b = offset
                    newPendingTintEntry.a.add(dataCopy)
                    queue.add(newPendingTintEntry)
                    this.scratch = newPendingTintEntry
                    // Trim the queue back to its size limit, if one is set
                    val maxSize: Int = this.cursor
                    if (maxSize != -1) {
                        flushTo(maxSize)
                    }
                } else {
                    currentPendingTintEntry.a.add(dataCopy)
                }
            } else {
                (this.target as u_2).h(offset, data)
            }
        }
    }

    /**
     * Picks the W0_2 to apply to the background, where a and b hold the list and mode and d and c
     * mark each as set. Preference goes first to a view-reported tint when an internal tint
     * exists, then to the explicit tint, then to the internal one. Does nothing without a
     * background.
     */
    fun applyTint() {
        val view = this.target as View
        val background: Drawable? = view.background
        if (background != null) {
            if (this.primary != null) {
                // With an internal tint set, prefer the tint the view itself reports
                if (this.scratch == null) {
                    this.scratch = W0_2()
                }
                val customTintInfo = this.scratch as W0_2
                // The reused holder may still carry the previous call's values, so every field is
                // cleared before it is refilled.
                customTintInfo.a = null
                customTintInfo.d = false
                customTintInfo.b = null
                customTintInfo.c = false

                val tintList = Z1.v_2.b(view)
                if (tintList != null) {
                    customTintInfo.d = true
                    customTintInfo.a = tintList
                }

                val tintMode = Z1.v_2.c(view)
                if (tintMode != null) {
                    customTintInfo.c = true
                    customTintInfo.b = tintMode
                }
                if (customTintInfo.d || customTintInfo.c) {
                    p.q_2.e(background, customTintInfo, view.drawableState)
                    return
                }
            }

            // Otherwise use the explicit tint, falling back to the internal one
            val tintInfo = this.secondary

            // Once setTintList or setTintMode has run, secondary stays non-null even if its values
            // are null, so the internal-tint fallback below is no longer reached.
            if (tintInfo != null) {
                p.q_2.e(background, tintInfo as W0_2, view.drawableState)
            } else {
                val backgroundTintInfo = this.primary
                if (backgroundTintInfo != null) {
                    p.q_2.e(background, backgroundTintInfo as W0_2, view.drawableState)
                }
            }
        }
    }

    /**
     * Polls the head until at most limit entries remain. Each payload goes to the consumer with
     * its entry's offset, in the order it was added, and then payloads and the emptied entry
     * return to their stacks for reuse.
     */
    fun flushTo(limit: Int) {
        val queue = this.secondary as PriorityQueue<t_2>
        while (queue.size > limit) {
            val oldestEvent = queue.poll() as t_2
            for (i in 0 until oldestEvent.a.size) {
                val offset = oldestEvent.b
                val data = oldestEvent.a[i] as w_2
                (this.target as u_2).h(offset, data)
                (this.support as ArrayDeque<w_2>).push(oldestEvent.a[i] as w_2)
            }
            oldestEvent.a.clear()
            (this.primary as ArrayDeque<t_2>).push(oldestEvent)
            // Matching is by offset. Dropping scratch makes a later event at this offset start a
            // fresh entry rather than append to a recycled one.
            val currentPendingTintEntry = this.scratch as t_2?
            if (currentPendingTintEntry != null && oldestEvent.b == currentPendingTintEntry.b) {
                this.scratch = null
            }
        }
    }

    fun getTintList(): ColorStateList? {
        return (this.secondary as W0_2?)?.a
    }

    fun getTintMode(): PorterDuff.Mode? {
        return (this.secondary as W0_2?)?.b
    }

    /**
     * Index 0 is a tint resource id, which is stored in cursor and resolved into the internal
     * tint. Index 1 is read with store.r and passed to Z1.v_2.h. Index 2 is turned into a mode by
     * f0_2.b and passed to Z1.v_2.i. store.G() runs even if reading throws.
     */
    fun loadAttributes(set: AttributeSet?, defStyleAttr: Int) {
        val view = this.target as View
        val context = view.context
        val R = i.a_2.A
        val store = pk.f_2.C(context, set, R, defStyleAttr)
        val a = store.b as TypedArray
        z_2.b(
            this.target as View,
            (this.target as View).context,
            R,
            set,
            store.b as TypedArray,
            defStyleAttr,
            0
        )

        try {
            if (a.hasValue(0)) {
                this.cursor = a.getResourceId(0, -1)
                val manager = this.support as p.q_2
                // A null result leaves the internal tint as it was.
                val tl = synchronized(manager) {
                    manager.a.f(view.context, this.cursor)
                }
                if (tl != null) {
                    setBackgroundTintList(tl)
                }
            }
            if (a.hasValue(1)) {
                val color = store.r(1)
                Z1.v_2.h(this.target as View, color)
            }
            if (a.hasValue(2)) {
                val tintMode =
                    f0_2.b(a.getInt(2, -1), null)
                Z1.v_2.i(this.target as View, tintMode)
            }
        } finally {
            store.G()
        }
    }

    /**
     * Forgets the resource id and the internal tint; any explicit tint in secondary is kept and
     * still applies.
     */
    fun reset() {
        this.cursor = -1
        setBackgroundTintList(null)
        applyTint()
    }

    /**
     * A null support object or a null resolved list clears the internal tint.
     */
    fun setTintResId(resId: Int) {
        this.cursor = resId
        val list = (this.support as p.q_2?)?.let { manager ->
            val context = (this.target as View).context
            synchronized(manager) {
                manager.a.f(context, resId)
            }
        }

        setBackgroundTintList(list)
        applyTint()
    }

    /**
     * Null drops the whole internal holder, so applyTint skips the internal branch entirely.
     */
    fun setBackgroundTintList(tint: ColorStateList?) {
        if (tint != null) {
            if (this.primary == null) {
                this.primary = W0_2()
            }
            val info = this.primary as W0_2
            info.a = tint
            info.d = true
        } else {
            this.primary = null
        }
        applyTint()
    }

    /**
     * Creates the explicit holder on first use. Even a null list is marked as set, and the holder
     * then takes precedence over the internal tint.
     */
    fun setTintList(tint: ColorStateList?) {
        if (this.secondary == null) {
            this.secondary = W0_2()
        }
        val info = this.secondary as W0_2
        info.a = tint
        info.d = true

        applyTint()
    }

    fun setTintMode(tintMode: PorterDuff.Mode?) {
        if (this.secondary == null) {
            this.secondary = W0_2()
        }
        val info = this.secondary as W0_2
        info.b = tintMode
        info.c = true

        applyTint()
    }

    /**
     * Runs the state machine until the string is consumed and returns the accumulated runs; a
     * finished parse returns the same list again. For example, with a mapper accepting "b",
     * "a<b>c</b>" yields ("a", []) and ("c", [b]).
     */
    fun parseTags(): ArrayList<AnnotatedString> {
        val start = this.cursor

        if (start == (this.target as String).length) return (this.scratch as ArrayList<AnnotatedString>)

        while (cursor < (target as String).length) {
            val tags = primary as kotlin.collections.ArrayDeque<Any>
            when (secondary as ParseState) {
                ParseState.CONTENT -> {
                    // Each run gets its own copy of the open tags, so later pushes and pops leave
                    // earlier runs unchanged.
                    val text = readWhile { it != '<' }

                    if (text.isNotEmpty()) {
                        (scratch as ArrayList<AnnotatedString>).add(
                            AnnotatedString(text, buildList { addAll(tags) })
                        )
                    }

                    // Exactly one marker character means an opening tag. "</" or any longer run of
                    // '<' and '/' counts as closing, and so does an empty run at the end of the
                    // string, but the loop then stops.
                    val state = readWhile { it == '<' || it == '/' }

                    secondary = if (state.length == 1) ParseState.OPENING_TAG else ParseState.CLOSING_TAG
                }
                ParseState.OPENING_TAG -> {
                    val tag = (support as (String) -> Any?).invoke(readWhile { it != '>' })
                    if (tag != null) {
                        tags.addLast(tag)
                    }

                    readWhile { it == '>' }

                    secondary = ParseState.CONTENT
                }
                ParseState.CLOSING_TAG -> {
                    // Pops the most recent tag without checking that its name matches. This
                    // happens only when the mapper accepts the name and the stack is not empty.
                    if ((support as (String) -> Any?).invoke(readWhile {
                            it != '>'
                        }) != null && tags.isNotEmpty()) tags.removeLast()

                    readWhile { it == '>' }

                    secondary = ParseState.CONTENT
                }
            }
        }

        return (scratch as ArrayList<AnnotatedString>)
    }

    override fun toString(): String = when (kind) {
        2 -> "TextProperty{" + "fontProperty=" + (target as FontProperties?) + ", textAlignment='" + (support as String?) + '\'' + ", textColor='" + (primary as String?) + '\'' + ", showText='" + (secondary as String?) + '\'' + ", text='" + (scratch as String?) + '\'' + ", visibility='" + cursor + '\'' + '}'
        else -> super.toString()
    }
}
