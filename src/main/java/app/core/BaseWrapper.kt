/*
 * Bundles several unrelated behaviours in one abstract class. The integer type, set by the chosen
 * constructor, decides what the two untyped slots primitive and resource hold, and each method
 * casts those slots to the types it needs. So a method only works on an instance built for it.
 * register and unregister pair a lazily created broadcast receiver with an AppDelegate's context,
 * and register always clears the old registration first. wrapMenuItem caches one wrapper per menu
 * item, toIntPair reuses a single array, and toString formats a header value followed by its
 * parameters.
 */
package app.core

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.view.Choreographer
import android.view.MenuItem
import android.view.View

import collection.SmallMap

import effects.EffectOperation

import fragments.ViewStates

import headers.HeaderChars
import headers.HeaderParam

import jank.FrameStates
import jank.JankMonitor
import jank.MetricsStateHolder

import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList

import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry

import media.SystemEventReceiver

import menus.CompatMenuItem

import menuwrap.MenuItemWrapper

import signals.CancelSignal

import ui.AppDelegate

abstract class BaseWrapper : LoaderFactory {
    // Selects which of the combined behaviours this instance performs.
    @JvmField
    val type: Int

    /**
     * Second untyped slot, read by casting: parameter list, int pair, AppDelegate, data class,
     * cancel signal or menu-wrapper map, depending on the method that uses it.
     */
    @JvmField
    var resource: Any? = null

    /**
     * First untyped slot: header text, Context, receiver, metrics holder or EffectOperation, again
     * cast by each method to the type it expects.
     */
    @JvmField
    var primitive: Any? = null

    /**
     * Generic form that lets the caller fill both slots directly, for methods such as build,
     * removeListener and isVisibleOperation that need a pair of objects.
     */
    constructor(type: Int, primitive: Any?, resource: Any?) {
        this.type = type
        this.primitive = primitive
        this.resource = resource
    }

    /**
     * Header form used by toString: content is the main value and parameters must hold HeaderParam
     * items.
     */
    constructor(content: String, parameters: List<*>) {
        this.type = 4
        this.primitive = content
        this.resource = parameters
    }

    /**
     * Stores one MetricsStateHolder as a tag on the root view and reuses it when present, so every
     * view under the same root shares a single holder.
     */
    constructor(jankMonitor: JankMonitor, view: View) {
        this.type = 1
        WeakReference(view)
        Choreographer.getInstance()
        val rootView = view.rootView
        var tag = rootView.getTag(2131362461)
        if (tag == null) {
            tag = MetricsStateHolder()
            rootView.setTag(2131362461, tag)
        }
        primitive = tag as MetricsStateHolder
        val list = ArrayList<Any?>()
        resource = list
        FrameStates(list)
    }

    constructor(context: Context) {
        this.type = 5
        this.primitive = context
    }

    /**
     * The two-element array is allocated once here and handed back by every successful toIntPair
     * call.
     */
    constructor() {
        this.type = 2
        resource = IntArray(2)
    }

    constructor(delegate: AppDelegate) {
        this.type = 3
        this.resource = delegate
    }

    /**
     * Asks the registry for a File loader and a Uri loader for the data class held in resource,
     * then combines both with the Context in primitive into one LocalFileLoader.
     */
    override fun build(registry: LoaderRegistry): Loader {
        val fileClass = File::class.java
        val dataClass = resource as Class<*>
        val fileLoader = registry.build(fileClass, dataClass)
        val uriLoader = registry.build(Uri::class.java, dataClass)
        val context = primitive as Context
        return LocalFileLoader(context, fileLoader, uriLoader, dataClass)
    }

    /**
     * Does nothing when no receiver exists, so calling it twice or before register is harmless.
     */
    fun unregister() {
        val receiver = primitive as SystemEventReceiver?
        if (receiver != null) {
            try {
                (resource as AppDelegate).context.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // Thrown when the receiver is not registered.
            }

            // Clearing the slot makes the next register create a fresh receiver rather than reuse
            // the one just unregistered.
            primitive = null
        }
    }

    /**
     * Completes the operation only when this removal empties its signal set; removing a signal
     * that is not present returns false and leaves the operation untouched.
     */
    fun removeListener() {
        val operation = primitive as EffectOperation
        val signal = resource as CancelSignal
        val signals = operation.signals
        if (signals.remove(signal) && signals.isEmpty()) {
            operation.complete()
        }
    }

    /**
     * Creates the IntentFilter for the broadcasts to watch; an empty filter means nothing is registered.
     */
    abstract fun createIntentFilter(): IntentFilter

    abstract fun getOffsets(position: Int): IntArray?

    abstract fun getTypeCode(): Int

    /**
     * Only CompatMenuItem instances are wrapped, and each is mapped to one MenuItemWrapper, so
     * asking twice for the same item returns the same wrapper; any other MenuItem is returned
     * unchanged.
     */
    fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item is CompatMenuItem) {
            val menuItem = item
            if (resource as SmallMap<CompatMenuItem, MenuItem>? == null) {
                resource = SmallMap<CompatMenuItem, MenuItem>(0)
            }

            var wrapped = (resource as SmallMap<CompatMenuItem, MenuItem>).get(menuItem)
            if (wrapped == null) {
                wrapped = MenuItemWrapper(primitive as Context, menuItem)
                (resource as SmallMap<CompatMenuItem, MenuItem>).put(menuItem, wrapped)
            }

            return wrapped
        }
        return item
    }

    /**
     * For example, (3, 7) gives the shared array [3, 7], while (4, 4) or (-1, 2) gives null;
     * callers must copy the result before the next call overwrites it.
     */
    fun toIntPair(first: Int, second: Int): IntArray? {
        if (first >= 0 && second >= 0 && first != second) {
            val sizes = resource as IntArray
            sizes[0] = first
            sizes[1] = second
            return sizes
        } else {
            return null
        }
    }

    fun requireText(): String {
        val text = primitive as String?
        if (text == null) {
            throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
        }
        return text
    }

    /**
     * True when the view's current state equals the operation's final state, or when neither is 2;
     * for example current 1 and final 3 gives true, while current 2 and final 1 gives false.
     */
    fun isVisibleOperation(): Boolean {
        val operation = primitive as EffectOperation
        val view = operation.fragment.mView
        val currentVisibility = ViewStates.stateOf(view)
        val finalVisibility = operation.finalState
        return currentVisibility == finalVisibility || currentVisibility != 2 && finalVisibility != 2
    }

    abstract fun reset()

    abstract fun getSizes(position: Int): IntArray?

    fun register() {
        // Unregistering first means repeated calls never leave more than one receiver registered.
        unregister()
        val filter = createIntentFilter()
        // An empty filter returns here after the unregister, so the instance ends with no receiver
        // at all.
        if (filter.countActions() == 0) {
            return
        }

        if (primitive as SystemEventReceiver? == null) {
            primitive = SystemEventReceiver(this, 6)
        }

        (resource as AppDelegate).context.registerReceiver(primitive as SystemEventReceiver, filter)
    }

    /**
     * Only type 4 has custom text; for example, content text/plain with one parameter
     * charset=utf-8 prints as text/plain; charset=utf-8.
     */
    override fun toString(): String {
        when (type) {
            4 -> {
                val content = primitive as String
                val parameters = resource as List<HeaderParam>
                if (parameters.isEmpty()) {
                    return content
                }

                // Presizes the buffer: each parameter adds its name, its value and three
                // characters for the separator and the equals sign.
                val sb = StringBuilder(content.length + parameters.map { param -> param.name.length + param.value.length + 3 }.sum())
                sb.append(content)
                for (i in parameters.indices) {
                    val param = parameters[i]
                    sb.append("; ")
                    sb.append(param.name)
                    sb.append('=')
                    val value = param.value
                    // An empty value or one with special characters is quoted, unless it is already properly quoted.
                    val needsQuotes: Boolean
                    if (value.length == 0) {
                        needsQuotes = true
                    } else {
                        var quoted = false
                        // A value wrapped in quotes counts as already quoted only if every quote
                        // between the outer pair is escaped; for example the inner quote in "a\"b"
                        // follows one backslash and is accepted, whereas "a"b" fails.
                        if (value.length >= 2 && value.first() == '"' && value.last() == '"') {
                            quoted = true
                            var start = 1
                            do {
                                val quoteIndex = value.indexOf('"', start)
                                if (quoteIndex == value.lastIndex) {
                                    break
                                }
                                // Counts the backslashes directly before the quote; an odd count
                                // means the last one escapes it. The scan cannot run past the
                                // start, because the first character is a quote.
                                var slashes = 0
                                var j = quoteIndex - 1
                                while (value[j] == '\\') {
                                    slashes++
                                    j--
                                }
                                // An unescaped quote inside the value.
                                if (slashes % 2 == 0) {
                                    quoted = false
                                    break
                                }
                                start = quoteIndex + 1
                            } while (start < value.length)
                        }
                        // A value judged already quoted is appended exactly as given, even if it
                        // contains special characters.
                        needsQuotes = !quoted && value.any { ch -> HeaderChars.special.contains(ch) }
                    }
                    if (needsQuotes) {
                        // Wraps the value in quotes and escapes carriage return, tab, newline,
                        // backslash and quote, so an empty value becomes a pair of quotes.
                        val escapedValue = StringBuilder("\"")
                        value.forEach { ch ->
                            when (ch) {
                                '\r' -> escapedValue.append("\\r")
                                '\t' -> escapedValue.append("\\t")
                                '\n' -> escapedValue.append("\\n")
                                '\\' -> escapedValue.append("\\\\")
                                '\"' -> escapedValue.append("\\\"")
                                else -> escapedValue.append(ch)
                            }
                        }
                        escapedValue.append("\"")
                        sb.append(escapedValue.toString())
                    } else {
                        sb.append(value)
                    }
                }
                return sb.toString()
            }
            else -> return super.toString()
        }
    }
}
