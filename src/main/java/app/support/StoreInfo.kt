/*
 * Renders a store details screen in Compose from a component's observed state, sending back, home,
 * address and phone taps to that component as view events. StoreHours lays out the store's hours
 * string as a two-column day/hours list. A View extension maps visibility and alpha to an integer
 * code. parseContentType scans a header string one character at a time. It splits items at commas
 * and parameters at semicolons, handles quoted parameter values, and then checks the last item's
 * type/subtype pair before building a ContentType.
 */
package app.support

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.birthday.AppBarActionItem
import app.state.subscribeAsState
import app.text.ContentType
import errors.BadContentTypeFormatException
import localization.currentStrings
import providers.model.request.HeaderParam
import providers.model.request.HeaderValue
import shop.DelegatingComponent
import shop.StoreDetailsViewEvent
import app.theme.LocalSpacing
import app.theme.LocalTypography
import theme.composeColor
import ui.header.PrimaryHeader

@Composable
fun StoreDetails(component: DelegatingComponent) {
    // Reading state through the delegate makes this composable recompose whenever the component
    // publishes new state, so every field below reflects the latest store details.
    val state by component.state.subscribeAsState()
    val store = state.storeDetails
    val context = LocalContext.current
    // ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
    // lambda is handed to the component inside the phone event rather than run here.
    val openDialer: (String) -> Unit = { phone ->
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    Box(
        modifier = Modifier
            .background(composeColor(appColors().purple_200), RectangleShape)
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .padding(bottom = appSpacing().medium)
                .verticalScroll(rememberScrollState())
        ) {
            val appBarItemLeft =
                AppBarActionItem(R.drawable.arrow_back,
                    composeColor(appColors().white), currentStrings().backButton()) {
                    component.onEvent(
                        StoreDetailsViewEvent.OnClickBackButton
                    )
                }
            val appBarItem =
                AppBarActionItem(R.drawable.home,
                    composeColor(appColors().white), currentStrings().homeButton()) {
                    component.onEvent(
                        StoreDetailsViewEvent.OnClickHomeButton
                    )
                }
            // The header gets an empty title, so only the back and home action items show.
            PrimaryHeader("", appBarItemLeft, appBarItem)
            Column(
                modifier = Modifier.fillMaxWidth(1f).padding(horizontal = appSpacing().medium)
            ) {
                AppText(
                    text = currentStrings().storeName(store.name) ?: "",
                    modifier = Modifier.padding(top = appSpacing().small),
                    style = appTypography().h6.copy(
                        textColor = appColors().brand_1
                    ),
                    textAlign = TextAlign.Start
                )
                AppText(
                    text = currentStrings().distance(store.distanceUnit, store.distance),
                    modifier = Modifier.padding(top = appSpacing().small),
                    style = appTypography().body2.copy(
                        textColor = appColors().text_1
                    ),
                    textAlign = TextAlign.Start
                )
                Divider(
                    modifier = Modifier
                        .padding(vertical = appSpacing().large)
                        .height(1.dp)
                        .fillMaxWidth(1f),
                    color = composeColor(appColors().divider)
                )
                // Only the address and phone rows are clickable. Each click sends the current
                // store to the component, and the address event also carries the Android context.
                ClickableAppText(
                    text = currentStrings().address(store.street, store.city, store.region, store.postalCode),
                    modifier = Modifier.fillMaxWidth(1f).padding(vertical = appSpacing().large),
                    style = appTypography().subtitle1,
                    onClick = {
                        component.onEvent(
                            StoreDetailsViewEvent.OnClickAddress(context, store)
                        )
                    }
                )
                Divider(
                    modifier = Modifier
                        .padding(vertical = appSpacing().large)
                        .height(1.dp)
                        .fillMaxWidth(1f),
                    color = composeColor(appColors().divider)
                )
                ClickableAppText(
                    text = currentStrings().phoneNumber(store.phone),
                    modifier = Modifier.fillMaxWidth(1f),
                    style = appTypography().body1,
                    onClick = {
                        component.onEvent(
                            StoreDetailsViewEvent.OnClickPhone(store, openDialer)
                        )
                    }
                )
                Divider(
                    modifier = Modifier
                        .padding(vertical = appSpacing().large)
                        .height(1.dp)
                        .fillMaxWidth(1f),
                    color = composeColor(appColors().divider)
                )
                StoreHours(store.hours)
            }
        }
    }
}

@Composable
fun StoreHours(storeHours: String) {
    // Each "<br>"-separated line holds the day and its hours, split at a space.
    val storeHoursList = remember(storeHours) {
        storeHours.split("<br>").map {
            // A line without a space gets empty hours. Everything after the first space is kept,
            // so "Mon 9am - 5pm" shows "9am - 5pm".
            val parts = it.split(" ", limit = 2)
            // split always yields at least one element, so parts[0] is safe. An empty hours string
            // gives a single row with an empty day and empty hours, and "Mon" alone gives ("Mon",
            // "").
            parts[0] to parts.getOrElse(1) { "" }.trim()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
    ) {
        storeHoursList.forEach { (day, hours) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(top = LocalSpacing.current.medium)
            ) {
                // Both cells take weight 1f, so each gets half the row. The day is start-aligned
                // and the hours end-aligned, which pushes them to opposite edges.
                AppText(
                    text = day,
                    modifier = Modifier.weight(1f),
                    style = LocalTypography.current.body1,
                    textAlign = TextAlign.Start
                )
                AppText(
                    text = hours,
                    modifier = Modifier.weight(1f),
                    style = LocalTypography.current.body1,
                    textAlign = TextAlign.End
                )
            }
        }
    }
}

// Maps the view's visibility to a state code: 2 visible, 3 gone, 4 invisible.
// A visible view that is fully transparent counts as invisible.
fun View.visibilityState(): Int {
    if (alpha == 0f && visibility == View.VISIBLE) {
        return 4
    }
    // The visibility is read once into a local. Any value other than the three View constants ends
    // in an IllegalArgumentException.
    return when (val visibility = visibility) {
        View.VISIBLE -> 2
        View.INVISIBLE -> 4
        View.GONE -> 3
        else -> throw IllegalArgumentException("Unknown visibility $visibility")
    }
}

// Parses a Content-Type header; the last comma-separated item is used.
fun parseContentType(value: String): ContentType {
    // Blank input returns Any before parsing. This also guarantees the loop below adds at least
    // one item, so last() further down always has an element.
    if (value.isBlank()) {
        return ContentType.Any
    }
    // The lazy list is only allocated when the first item is added. The same pattern is used for
    // each item's parameter list, so an item without parameters gets emptyList().
    val items = lazy(LazyThreadSafetyMode.NONE) { ArrayList<HeaderValue>() }
    var position = 0
    while (position <= value.lastIndex) {
        val parameters = lazy(LazyThreadSafetyMode.NONE) { ArrayList<HeaderParam>() }
        // Records the position of the first ';' in the item. The item's value then ends there, so
        // the parameters are not included in it.
        var valueEnd: Int? = null
        var index = position
        item@ while (true) {
            if (index > value.lastIndex) {
                items.value.add(
                    HeaderValue(
                        subtrim(position, valueEnd ?: index, value),
                        if (parameters.isInitialized()) parameters.value else emptyList()
                    )
                )
                break
            }
            val current = value[index]
            // A comma ends the current item. Stepping past it lets the outer loop start the next
            // item, so "a/b, c/d" yields two items and only "c/d" is validated later.
            if (current == ',') {
                items.value.add(
                    HeaderValue(
                        subtrim(position, valueEnd ?: index, value),
                        if (parameters.isInitialized()) parameters.value else emptyList()
                    )
                )
                index++
                break
            }
            if (current != ';') {
                index++
                continue
            }
            if (valueEnd == null) {
                valueEnd = index
            }
            index++
            var paramEnd = index
            while (true) {
                if (paramEnd > value.lastIndex) {
                    addHeaderParam(parameters, value, index, paramEnd, "")
                    break
                }
                val ch = value[paramEnd]
                // A name with no '=' is stored with an empty value. The index then stays on the
                // ';' or ',' so the item loop can start another parameter or close the item.
                if (ch == ',' || ch == ';') {
                    addHeaderParam(parameters, value, index, paramEnd, "")
                    break
                }
                if (ch != '=') {
                    paramEnd++
                    continue
                }
                val valueStart = paramEnd + 1
                val parsed: Pair<Int, String> = when {
                    // "a=" at the very end of the header gives the parameter an empty value.
                    value.length == valueStart -> valueStart to ""
                    value[valueStart] != '"' -> {
                        var end = valueStart
                        // An unquoted value runs until the next ',' or ';'. Returning that end
                        // position lets the item loop handle the separator.
                        while (end <= value.lastIndex) {
                            val c = value[end]
                            if (c == ',' || c == ';') {
                                break
                            }
                            end++
                        }
                        end to subtrim(valueStart, end, value)
                    }
                    else -> run quoted@{
                        var cursor = valueStart + 1
                        val builder = StringBuilder()
                        while (cursor <= value.lastIndex) {
                            val c = value[cursor]
                            // A quote counts as closing only when nothing but spaces follows it
                            // before the end of the string or a ';'. Any other quote is copied
                            // into the value as an ordinary character.
                            if (c == '"') {
                                val afterQuote = cursor + 1
                                var next = afterQuote
                                while (next < value.length && value[next] == ' ') {
                                    next++
                                }
                                if (next == value.length || value[next] == ';') {
                                    // The value excludes both quotes. Parsing resumes just after
                                    // the closing quote, and the item loop then skips the trailing
                                    // spaces as plain characters.
                                    return@quoted afterQuote to builder.toString()
                                }
                            }
                            if (c == '\\' && cursor < value.lastIndex - 2) {
                                builder.append(value[cursor + 1])
                                cursor += 2
                                continue
                            }
                            builder.append(c)
                            cursor++
                        }
                        // Unterminated quote: keep the opening quote in the value.
                        cursor to "\"" + builder.toString()
                    }
                }
                val (nextIndex, paramValue) = parsed
                addHeaderParam(parameters, value, index, paramEnd, paramValue)
                // Jumping back to the item loop means that a ',' after a parameter ends the item
                // and a ';' starts the next parameter.
                index = nextIndex
                continue@item
            }
            // The name scan stopped on a ';', a ',' or the end of the string, so the item loop
            // handles that position next.
            index = paramEnd
        }
        position = index
    }

    // Only the last item is used. For "text/html; charset=utf-8" that item's value is "text/html"
    // and its parameters are charset=utf-8.
    val headerValue = (if (items.isInitialized()) items.value else emptyList()).last()
    val parts = headerValue.value
    val slash = parts.indexOf('/')
    if (slash == -1) {
        // A value with no slash is accepted only when it is exactly "*" after trimming, which maps
        // to Any. So "text" throws while " * " returns Any.
        if (parts.trim() != "*") {
            throw BadContentTypeFormatException("Bad Content-Type format: $value", 0)
        }
        return ContentType.Any
    }
    // For "text/html" the slash is at index 4, giving type "text" and subtype "html". "/html"
    // fails because the type is empty.
    val type = parts.substring(0, slash).trim()
    if (type.isEmpty()) {
        throw BadContentTypeFormatException("Bad Content-Type format: $value", 0)
    }
    val subtype = parts.substring(slash + 1).trim()
    // Both parts are already trimmed at their ends, so this rejects only spaces inside them, as in
    // "te xt/html".
    if (type.contains(' ') || subtype.contains(' ')) {
        throw BadContentTypeFormatException("Bad Content-Type format: $value", 0)
    }
    // "text/" fails on the empty subtype, and "a/b/c" fails because everything after the first
    // slash, "b/c", contains another slash.
    if (subtype.isEmpty() || subtype.contains('/')) {
        throw BadContentTypeFormatException("Bad Content-Type format: $value", 0)
    }
    return ContentType(headerValue.params, type, subtype)
}
