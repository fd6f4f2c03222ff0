/*
 * Static helpers that do not share state: two composables, a log forwarder, a JSON-to-Redirect
 * parser, and two set utilities. ImageCarousel fills the screen above a bottom inset and hands
 * carousel a lazy-list builder that emits one Text per path. LabeledItem stacks a name over its
 * number inside a bordered card. @JvmStatic lets Java callers invoke each helper on the class.
 */
package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.model.Redirect
import app.theme.LocalDimensions
import com.google.common.collect.Multiset
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

object ComposeHelpers {

    @Composable
    @JvmStatic
    fun ImageCarousel() {
        val names: List<String> = listOf(
            "images/shopapp/515d4470-1468-4b81-9cb5-9152bc86dfc8/Menu-Account@2x.png?w=1080&auto=compress&auto=forma",
            "/images/shopapp/38861638-48b8-4d5e-84e9/blockTemplate.jpg",
            "/images/shopapp/bd361893-1dc7-4f21-9a22-f4228c4e3bb7/points_accel.jpg",
            "/images/shopapp/ab048666-9fa8-4213-9f9d-33a9993fbaac/Reward_Default_na_na.jpg",
            "images/shopapp/5a28dae5-415d-4392-803e-9df5dd9f6e95/xcat_appscl-coco-paradise_sp1_adm_v2.jpg",
            "images/shopapp/c1d1dc19-69d4-45ba-a611-64941d34e51f/Test_Asset_2.jpg",
            "/images/shopapp/cd27a3ee-18bc-482c-9f9c-c9aae12fa30a/mosaicCarousel1.jpg",
            "mages/shopapp/cd27a3ee-18bc-482c-9f9c-c9aae12fa30a/xcat_loyseasonalnewness_sp3_adm2.jpg",
            "images/shopapp/515d4470-1468-4b81-9cb5-9152bc86dfc8/Menu-Account@2x.png?w=1080&auto=compress&auto=forma"
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = LocalDimensions.current.bottomPadding)
        ) {
            // remember has no keys, so the builder lambda is created once and reused on every
            // recomposition. It captures the list from the first composition.
            val content: LazyListScope.() -> Unit = remember {
                { items(names) { name -> Text(text = name) } }
            }
            carousel(modifier = Modifier.fillMaxSize(), content = content)
        }
    }

    @Composable
    @JvmStatic
    fun LabeledItem(name: String, value: Int) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            val shape = RectangleShape
            val inset = 5.dp
            // Modifier order matters here. The white background covers the full bounds, and the
            // 5dp padding shrinks the area in which the border and shadow are then drawn.
            Card(
                modifier = Modifier
                    .background(Color.White, shape)
                    .padding(inset)
                    .border(2.dp, Color.Black, shape)
                    .shadow(inset)
            ) {
                Text(text = name)
                Text(text = value.toString())
            }
        }
    }

    @JvmStatic
    fun logMessage(n: Int, extra: String, logName: String?, logTag: Boolean) {
        // Appending the Boolean uses its text form, so extra "id" with logTag true becomes
        // "idtrue".
        OTLogger.c(logName, n, extra + logTag)
    }

    @JvmStatic
    fun parseRedirect(json: JsonObject): Redirect {
        // A missing key makes get return null, and a string such as "abc" fails number parsing.
        // Each of the three caught exceptions is rethrown as JsonParseException with the original
        // as its cause.
        return try {
            val duration = json.get("duration").asLong
            val start = json.get("start").asLong
            Redirect(duration, start)
        } catch (ex: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Redirect", ex)
        } catch (ex: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Redirect", ex)
        } catch (ex: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Redirect", ex)
        }
    }

    @JvmStatic
    fun sumHashCodes(keys: Set<*>): Int {
        var total = 0
        for (s in keys) {
            total += s?.hashCode() ?: 0
        }
        return total
    }

    @JvmStatic
    fun removeAllFrom(collection: MutableSet<Any?>, collection2: Collection<*>): Boolean {
        var changed = false
        var elements: Collection<*> = collection2

        // Only distinct elements matter for removal, so a Multiset is reduced to its element set.
        // This avoids one remove call per occurrence.
        if (elements is Multiset<*>) {
            elements = elements.elementSet()
        }

        // When the argument is a larger set, walk the target and probe the set instead.
        if (elements is Set<*> && elements.size > collection.size) {
            // Removing through the iterator changes the target while it is being walked without a
            // ConcurrentModificationException.
            val iterator = collection.iterator()
            var removed = false
            while (iterator.hasNext()) {
                if (elements.contains(iterator.next())) {
                    iterator.remove()
                    removed = true
                }
            }
            return removed
        }

        val elementIterator = elements.iterator()

        while (elementIterator.hasNext()) {
            // A non-short-circuit or keeps calling remove after the first hit. For target {a, b}
            // and argument [b, c], b is removed, c is not, and the result is true.
            changed = changed or collection.remove(elementIterator.next())
        }

        return changed
    }
}
