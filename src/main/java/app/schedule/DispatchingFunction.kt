/*
 * Routes a single-argument call to one of many receiver operations, picked by the value index
 * fixed at construction. Every branch casts the stored receiver and the argument to the types it
 * expects, so a mismatched index, receiver or argument fails with a ClassCastException. Branches
 * range from parsing a JSON payload with a required audience_match field, through updating shop
 * search, sort and filter state and launching reload coroutines on the component's scope, to
 * building an OkHttp client with optional timeouts and handling text-field key events. The sort
 * and filter branches share the component's state store and its contentJob, so each replaces the
 * other's running reload.
 */
package app.schedule

import app.catalog.SortOption
import catalog.VisualNavigationItem
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import common.DateFormatting
import common.update
import app.components.ShopProduct
import core.Analytics
import core.CommerceAnalytics
import dates.DateLabelFormatter
import dates.DefaultDateFormatter
import dates.DisabledSelection
import dates.EmptySelection
import dates.Selection
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import shop.ProductListComponent
import shop.FilterReloadTask
import shop.LoadedContent
import shop.ShopComponent
import shop.ShopState
import shop.ShopToggleTask
import shop.SortReloadTask
import app.util.AnalyticsTracker

/**
 * Function reference whose target is chosen by [value]; each branch adapts the argument to one receiver call.
 */
class DispatchingFunction(
    arity: Int,
    receiver: Any?,
    obj: Class<*>,
    propertyName: String,
    descriptor: String,
    i: Int,
    val value: Int
) : kotlin.jvm.internal.i_2(arity, i, obj, receiver, propertyName, descriptor),
    Function1<Any?, Any?> {

    /**
     * The result depends on the branch: Unit for side effects, a Boolean for key handling,
     * selection membership and the fallback, a built client or string, or the receiver call's own
     * result.
     */
    override fun invoke(value: Any?): Any? {
        when (this.value) {
            0 -> {
                val json = value as JsonValue
                this.receiver as Aj.c_2
                // optMap gives an empty map for a JSON value that is not an object, so such a
                // payload ends in the missing audience_match exception.
                val map = json.optMap()
                val field = map.get("audience_match")
                    ?: throw JsonException("Missing required field: 'audience_match'")
                // The required field is read as the requested type, here Boolean
                val type: KClass<*> = Boolean::class
                // type is Boolean::class, so the value comes from getBoolean(false), which yields
                // false when the stored JSON value is not a boolean.
                val audienceMatch: Boolean = when (type) {
                    String::class -> field.getString() as Boolean
                    Boolean::class -> field.getBoolean(false)
                    Long::class -> field.getLong(0L) as Boolean
                    ULong::class -> field.getLong(0L).toULong() as Boolean
                    Double::class -> field.getDouble(0.0) as Boolean
                    Float::class -> field.getFloat(0.0f) as Boolean
                    Int::class -> field.getInt(0) as Boolean
                    UInt::class -> field.getInt(0).toUInt() as Boolean
                    JsonList::class -> field.getList() as Boolean
                    JsonMap::class -> field.getMap() as Boolean
                    JsonValue::class -> field as Boolean
                    else -> throw JsonException("Invalid type 'Boolean' for field 'audience_match'")
                }
                // message and actions are optional: a missing key leaves them null instead of
                // throwing, and actions is passed on as the raw JSON value.
                val message = map.get("message")?.let { m4.a_2.d(it) }
                return Aj.d_2(audienceMatch, message, map.get("actions"))
            }
            1 -> return (this.receiver as Cn.e_2).a(value as En.d_2)
            2 -> {
                val command = value as I6.j_2
                val receiver = this.receiver as I6.f_2
                // The thread check runs only once a main thread id has been recorded; until then
                // calls from any thread go through without a check.
                val mainThreadId = H6.a_2.a
                if (mainThreadId.value as Long? != null) {
                    val id = Thread.currentThread().id
                    val expected = mainThreadId.value as Long?
                    if (expected == null || id != expected) {
                        // Builds the message with the current thread's name, or unknown when the
                        // name is null, and hands it to the handler.
                        val name = Thread.currentThread().name
                        A6.b_2.a.invoke(
                            Do.b_2("Expected to be called on the main thread, but was " + (name ?: "unknown"), 0)
                        )
                    }
                }
                // Commands arriving before a host is attached are queued in pending and replayed
                // in arrival order when the attaching command comes in.
                val pending = receiver.a
                when (command) {
                    is I6.h -> {
                        val host = receiver.b
                        if (host != null) {
                            host.c(command.a)
                        } else {
                            pending.add(command.a)
                        }
                    }
                    is I6.g_2 -> {
                        // This command needs both a host and a provider; if either is missing or
                        // the provider returns null, it is dropped rather than queued.
                        val host = receiver.b
                        if (host != null) {
                            val provider = host.h as Function0<*>?
                            if (provider != null) {
                                val node = provider.invoke() as I6.k?
                                if (node != null) {
                                    val holder = host.a as A4.i_2
                                    // The previous node is read before the holder is overwritten
                                    // so that host.d receives both the new node and the old one.
                                    val previous = holder.c as I6.k?
                                    holder.z(node.children)
                                    holder.c = node
                                    host.d(node, previous)
                                }
                            }
                        }
                    }
                    is I6.i_2 -> {
                        val host = command.a
                        // Attaching replaces any earlier host; queued items go to the new host and
                        // the queue is then cleared so none is delivered twice.
                        receiver.b = host
                        for (item in pending) {
                            host.c(item)
                        }
                        pending.clear()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            3 -> return (this.receiver as DateLabelFormatter).format(value as datetime.Timestamp)
            4 -> {
                (this.receiver as Qn.l0_2).k(value as Throwable)
                return Unit
            }
            5 -> {
                val text = value as String
                val receiver = this.receiver as ShopComponent
                receiver.onSearch(text)
                return Unit
            }
            6 -> {
                val enabled = value as Boolean
                val receiver = this.receiver as ShopComponent
                // The toggle runs as a coroutine in the component's scope, so this call returns
                // before the toggle completes.
                receiver.scope.launch(block = ShopToggleTask(receiver, enabled, null))
                return Unit
            }
            7 -> {
                val requested = value as SortOption
                val receiver = this.receiver as ShopComponent
                val store = receiver.state
                // Sort changes apply only while content is loaded; in any other state the call
                // does nothing.
                val content = (store.value as ShopState).content
                if (content is LoadedContent) {
                    // The earlier reload is cancelled before state changes and before the new
                    // reload starts.
                    receiver.contentJob?.cancel()
                    // Choosing the active sort again clears it
                    val sort: SortOption? = if (content.selectedSort == requested) null else requested
                    store.update { it.copy(content = content.copy(selectedSort = sort)) }
                    // The reload gets the content snapshot read above plus the new sort, and its
                    // job is stored so the next sort or filter change can cancel it.
                    receiver.contentJob = receiver.scope.launch(block = SortReloadTask(receiver, content, sort, null))
                }
                return Unit
            }
            8 -> {
                val filter = value as String
                val receiver = this.receiver as ShopComponent
                val store = receiver.state
                val content = (store.value as ShopState).content
                if (content is LoadedContent) {
                    val selected = content.selectedFilters
                    // Toggles the filter in the selection
                    val filters = if (selected.contains(filter)) {
                        // E.g. selected [a, b] with filter a gives [b], and with filter c gives
                        // [a, b, c]; every entry equal to filter is removed, duplicates included.
                        selected.filterTo(ArrayList()) { it != filter }
                    } else {
                        selected + filter
                    }
                    // The new selection is written to state first, then the previous reload is
                    // cancelled and a new one is started with that selection.
                    store.update { it.copy(content = content.copy(selectedFilters = filters)) }
                    receiver.contentJob?.cancel()
                    receiver.contentJob = receiver.scope.launch(block = FilterReloadTask(receiver, content, filters, null))
                }
                return Unit
            }
            9 -> {
                val item = value as VisualNavigationItem
                val receiver = this.receiver as ShopComponent
                // Page area and CTA values are fixed strings; only the link text varies, taken
                // from the item's title.
                val params = buildMap {
                    put("asset_page_area_text", "visual navigation_null")
                    put("asset_link_text", item.title)
                    put("CTA_Button", "Visual nav header click")
                }
                // The event is tracked before navigation is triggered.
                Analytics.trackEvent(receiver, "visual_navigation_header_click", params)
                receiver.onVisualNavigationClick(item.destination, item.title)
                return Unit
            }
            10 -> {
                val product = value as ShopProduct
                val receiver = this.receiver as ProductListComponent
                // A zero sale price falls back to the first listed price
                val salePrice = product.salePrice?.takeIf { it != 0.0 }
                // E.g. salePrice 0.0 with prices [19.99, 24.99] gives 19.99; salePrice null with
                // no prices gives 0.0; salePrice 15.0 gives 15.0.
                val price = salePrice ?: (product.prices.firstOrNull() as Double?) ?: 0.0
                // Reading the Lazy's value creates the tracker on first access if it does not
                // exist yet.
                val tracker = (receiver.tracker as Lazy<*>).value as AnalyticsTracker
                // Tracked as add_to_cart in category Products, with brand and name joined by a
                // space as the item name and an empty variant.
                CommerceAnalytics.trackProduct(
                    tracker,
                    "${product.brand} ${product.name}",
                    product.id,
                    price = price,
                    variant = "",
                    category = "Products",
                    eventName = "add_to_cart"
                )
                return Unit
            }
            11 -> {
                val timeout = value as Xk.h0_2?
                val config = (this.receiver as Vk.e_2).e
                val preconfigured = config.b
                // Starts from the receiver's preconfigured client when set, otherwise from a
                // shared default; the builder then gets a fresh Dispatcher instead of the source
                // client's one.
                val builder = (preconfigured ?: Vk.e_2.j.value as OkHttpClient).newBuilder()
                builder.dispatcher(Dispatcher())
                // The config block runs before the timeouts below, so a timeout passed in here
                // overrides any the block set.
                config.a.invoke(builder)
                // A null timeout, or a null field within it, leaves that builder value as the
                // block or source client left it.
                if (timeout != null) {
                    val connect = timeout.b
                    if (connect != null) {
                        val millis = connect.toLong()
                        // E.g. connect 5000 sets 5000 ms, while Long.MAX_VALUE becomes 0, which
                        // OkHttp treats as no connect timeout.
                        builder.connectTimeout(if (millis == Long.MAX_VALUE) 0L else millis, TimeUnit.MILLISECONDS)
                    }
                    val socket = timeout.c
                    if (socket != null) {
                        val millis = socket.toLong()
                        // Long.MAX_VALUE means no timeout, which OkHttp expresses as 0
                        val effective = if (millis == Long.MAX_VALUE) 0L else millis
                        // The single socket value sets both the read and the write timeout.
                        builder.readTimeout(effective, TimeUnit.MILLISECONDS)
                        builder.writeTimeout(effective, TimeUnit.MILLISECONDS)
                    }
                }
                return builder.build()
            }
            12 -> return (this.receiver as Zm.o_2).N(value as kn.e_2)
            13 -> return (this.receiver as Zm.o_2).O(value as kn.e_2)
            14 -> {
                val focused = value as Boolean
                val receiver = this.receiver as androidx.compose.foundation.p_2
                // Gaining focus calls E0 directly; losing focus first handles each stored
                // interaction, then calls interactions.a() and F0.
                if (focused) {
                    receiver.E0()
                } else {
                    val interactionSource = receiver.a
                    val interactions = receiver.n
                    // Stored interactions are walked only when an interaction source is set; the
                    // two calls after this block run either way.
                    if (interactionSource != null) {
                        // Walks the map's metadata groups and handles every occupied slot
                        val values = interactions.c
                        val metadata = interactions.a
                        // lastIndex is size minus 2, so a metadata array with fewer than 2 entries
                        // skips the walk entirely.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // A group whose masked test equals the constant is skipped whole;
                                // otherwise its slots are checked one by one.
                                if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // For i below lastIndex, (i - lastIndex).inv() is non-negative
                                    // and ushr 31 gives 0, so count is 8; at i == lastIndex it is
                                    // -1, giving 1 and count 7.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        // A slot whose low byte is below 128 is handled, reading
                                        // its value at index i*8 + j, e.g. i 1 and j 3 read index
                                        // 11; each gets its own coroutine.
                                        if ((slot and 0xffL) < 128L) {
                                            val interaction = values[(i shl 3) + j] as i0.o_2
                                            receiver.coroutineScope.launch(
                                                block = androidx.compose.foundation.k(receiver, interaction, null)
                                            )
                                        }
                                        // Shifting by 8 brings the next slot's byte into the low
                                        // position.
                                        slot = slot shr 8
                                    }
                                    // Only the last group can have fewer than 8 slots, so the walk
                                    // ends there.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    }
                    interactions.a()
                    receiver.F0()
                }
                return Unit
            }
            15 -> return (this.receiver as androidx.compose.foundation.draganddrop.a_2).a(value as androidx.compose.ui.draw.e_2)
            16 -> return (this.receiver as androidx.compose.foundation.draganddrop.a_2).a(value as androidx.compose.ui.draw.e_2)
            17 -> {
                val keyEvent = (value as androidx.compose.ui.input.key.c_2).a
                val receiver = this.receiver as androidx.compose.foundation.text.x0_2
                // A code point is looked up only when the event passes u_2.y; otherwise the key is
                // checked for a command instead.
                val codePoint = if (androidx.compose.foundation.text.u_2.y(keyEvent)) receiver.i.a(keyEvent) else null
                val commitText = if (codePoint != null) {
                    q1.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                } else {
                    null
                }
                val selectionState = receiver.f
                val editable = receiver.d
                var consumed = false
                // Text is committed only on an editable field, and the event counts as consumed
                // only then; on a read-only field it returns false without trying commands.
                if (commitText != null) {
                    if (editable) {
                        receiver.a(listOf(commitText))
                        selectionState.a = null
                    }
                    consumed = editable
                } else if (androidx.compose.ui.input.key.d_2.b(androidx.compose.ui.input.key.d_2.d(keyEvent), 2)) {
                    val command = receiver.j.u(keyEvent)
                    // A command whose a flag is true runs only on an editable field; one with a
                    // false flag runs regardless.
                    if (command != null && (!command.a || editable)) {
                        // handled starts true and becomes the return value, so the event is
                        // consumed unless the runner clears it.
                        val handled = Ref.BooleanRef()
                        handled.element = true
                        val action = KeyCommandRunner(command, receiver, handled, 25)
                        val layoutResult = receiver.a.d()
                        val fieldValue = receiver.c
                        val offsetMapping = receiver.g
                        // The command acts on a selection built from the current value, offset
                        // mapping, layout and selection state; its text is read before the command
                        // runs.
                        val selection = androidx.compose.foundation.text.selection.v0(
                            fieldValue,
                            offsetMapping,
                            layoutResult,
                            selectionState
                        )
                        val text = selection.g
                        action.invoke(selection)
                        // A new value is emitted through k only when one of these two comparisons
                        // finds a difference; otherwise nothing is emitted.
                        if (!l1.M_2.c(selection.f, fieldValue.b) || text != fieldValue.a) {
                            receiver.k.invoke(q1.w_2.a(fieldValue, text, selection.f, 4))
                        }
                        val undoState = receiver.h
                        if (undoState != null) {
                            // Set for every command that ran, whether or not it changed anything.
                            undoState.f = true
                        }
                        consumed = handled.element
                    }
                }
                return consumed
            }
            18 -> {
                val position = (value as P0.b_2).a
                val receiver = this.receiver as androidx.compose.foundation.text.contextmenu.modifier.g_2
                // The request is launched only when the lookup finds a state; otherwise the event
                // is ignored and Unit returned.
                val menuState = c1.g_2.i(receiver, q0.g_2.a) as q0.f_2?
                if (menuState != null) {
                    val request = androidx.compose.foundation.text.contextmenu.modifier.e_2(receiver, position)
                    receiver.coroutineScope.launch(
                        block = androidx.compose.foundation.text.contextmenu.modifier.f_2(receiver, menuState, request, null)
                    )
                }
                return Unit
            }
            19 -> {
                (this.receiver as m0.a_2).b.a(value as Function1<Any?, Any?>)
                return Unit
            }
            20 -> {
                this.receiver as DefaultDateFormatter
                // The receiver is only cast; both this branch and the next format the timestamp
                // through the shared helper with false, giving the same result.
                return DateFormatting.format(value as datetime.Timestamp, false)
            }
            21 -> {
                this.receiver as DefaultDateFormatter
                return DateFormatting.format(value as datetime.Timestamp, false)
            }
            22 -> {
                val key = value as String
                val receiver = this.receiver as Selection
                // DisabledSelection and EmptySelection always answer false without consulting
                // items; any other selection checks its items list.
                return receiver != DisabledSelection && receiver != EmptySelection && receiver.items.contains(key)
            }
            23 -> {
                val sdkId = value as String
                val receiver = this.receiver as com.lansano.otpublishers.headless.UI.viewmodel.d_2
                // d must be set; when it is null, !! throws a NullPointerException before any
                // lookup.
                return receiver.d!!.getConsentStatusForSDKId(sdkId)
            }
            24 -> return (this.receiver as go.r_2).a(value) as fo.a_2
            25 -> {
                val receiver = this.receiver as eo.h
                val field = receiver.a
                val shown = field.a.a(value)
                val key = field.a.a(value)
                // A key with no entry in the map returns an explanatory message instead of null.
                val name = (receiver.b as Map<*, *>)[key] as String?
                return name ?: "The value $shown of ${field.b} does not have a corresponding string representation"
            }
            26 -> {
                val receiver = this.receiver as go.m_2
                val field = receiver.a
                // The number minus field.b indexes the names list, e.g. number 5 with field.b 3
                // reads index 2; an index outside the list yields the fallback message.
                val number = (field.a.a(value) as Number).toInt()
                val name = receiver.b.getOrNull(number - field.b) as String?
                return name ?: "The value $number of ${field.d} does not have a corresponding string representation"
            }
            27 -> return (this.receiver as go.r_2).a.get(value)
            28 -> return (this.receiver as go.q_2).a(value)
            else -> {
                // Any other index only checks the receiver's type and returns true.
                this.receiver as go.u_2
                return true
            }
        }
    }
}
