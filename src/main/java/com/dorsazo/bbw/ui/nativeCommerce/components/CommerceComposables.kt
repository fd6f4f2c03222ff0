package com.dorsazo.bbw.ui.nativeCommerce.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import app.listing2.ProductReviewsState
import app.ui3.VideoViewState
import app.strings.AppStrings

/**
 * A commerce button's state, as the package's states (`EnabledState`, `EnabledFlag`) extend it: whether the
 * button takes its action. Its companion holds the package's shared composables, static as the package's Java
 * restart lambdas call them (each with the composer and its changed flags, and the `$default` mask where the
 * composable has defaults).
 */
abstract class CommerceComposables {
    abstract fun shouldShowSecondary(): Boolean

    companion object {
        /** The reviews' tabs: the header, the reviews (a spinner while they load, a retry where none came), the footer. */
        @JvmStatic
        @Composable
        fun ReviewTabs(
            item: ProductReviewsState,
            header: @Composable () -> Unit,
            body: @Composable () -> Unit,
            footer: @Composable () -> Unit,
            onRetry: () -> Unit,
        ) {
            Column {
                header()
                when {
                    item.isLoadingReview -> CircularProgressIndicator()
                    item.reviews.isEmpty() && item.totalReviewCount > 0 ->
                        TextButton(onClick = onRetry) { Text(AppStrings.current.retry()) }
                    else -> body()
                }
                footer()
            }
        }

        /** A text button, in the order the restart lambda hands its arguments (flags and composer first). */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun CommerceTextButton(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, title: String, onClick: () -> Unit) {
            val button: @Composable () -> Unit = {
                TextButton(onClick = onClick, modifier = modifier ?: Modifier) { Text(title) }
            }
            (button as (Composer, Int) -> Unit)(composer, 0)
        }

        /** The content's place while it loads: a spinner in the middle of the full width. */
        @JvmStatic
        @Composable
        fun Content() {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }

        /** The app's icon, described by [contentDescription]. */
        @JvmStatic
        @Composable
        fun renderImage(context: Context, contentDescription: String) {
            val icon = context.packageManager.getApplicationIcon(context.applicationInfo).toBitmap(48, 48)
            Image(bitmap = icon.asImageBitmap(), contentDescription = contentDescription, modifier = Modifier.size(48.dp))
        }

        /** The app's icon with its description beside it. */
        @JvmStatic
        @Composable
        fun ImageTextRow(context: Context, contentDescription: String) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                renderImage(context, contentDescription)
                Text(contentDescription)
            }
        }

        /** Five stars of [width] by [height] dp, dimmed when not [enabled]. */
        @JvmStatic
        @Composable
        fun RatingBar(width: Float, height: Float, enabled: Boolean = true) {
            val tint = if (enabled) LocalContentColor.current else LocalContentColor.current.copy(alpha = 0.38f)
            Row {
                repeat(5) { Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(width.dp, height.dp), tint = tint) }
            }
        }

        /** A rating out of five as stars, as the ratings summary shows its average. */
        @JvmStatic
        @Composable
        fun RatingBar(rating: Float) = ProductComponents.RatingStars(rating, Modifier)

        /**
         * The reviews' carousel: a spinner while [isLoading], else the [items] in a row that scrolls; each item that
         * comes into view goes to [onItemShown], and a tap on one calls [onClick].
         */
        @JvmStatic
        @Composable
        fun ImageCarousel(items: List<VideoViewState>, isLoading: Boolean, onClick: () -> Unit, onItemShown: (VideoViewState) -> Unit) {
            if (isLoading) {
                Content()
                return
            }
            LazyRow {
                items(items) { item ->
                    LaunchedEffect(item) { onItemShown(item) }
                    Text("${item.id}", Modifier.clickable(onClick = onClick).padding(8.dp))
                }
            }
        }

        /**
         * An item's card: its title, subtitle, rating and item count; a tap calls [onClick], and a selected card takes
         * [selectedColor] (an ARGB colour's packed value) as its background.
         */
        @JvmStatic
        @Composable
        fun DismissibleBottomSheet(
            modifier: Modifier,
            totalItems: Int?,
            title: String,
            subtitle: String,
            rating: Float?,
            isSelected: Boolean,
            selectedColor: Long,
            onClick: () -> Unit,
        ) {
            val background = if (isSelected) Color(selectedColor.toULong()) else Color.Transparent
            Column(modifier.background(background).clickable(onClick = onClick)) {
                Text(title)
                Text(subtitle)
                if (rating != null) Text(String.format("%.1f", rating))
                if (totalItems != null) Text("($totalItems)")
            }
        }

        /** The snack bar: its label over a bar filled to [fraction], and [count] numbered steps, a tap on one calls [onChange]. */
        @JvmStatic
        @Composable
        fun CommerceSnackBar(
            modifier: Modifier = Modifier,
            count: Int,
            config: VisibilityState?,
            fraction: Float,
            onChange: (Int) -> Unit,
            label: String,
        ) {
            Column(modifier) {
                Text(label)
                LinearProgressIndicator(progress = { fraction })
                Row {
                    repeat(count) { index -> TextButton(onClick = { onChange(index) }) { Text("${index + 1}") } }
                }
            }
        }

        /** How far [scrollState] has scrolled along the row of [items], as a filled bar (none while nothing scrolls). */
        @JvmStatic
        @Composable
        fun ScrollIndicator(scrollState: ScrollState, items: List<*>) {
            if (items.isNotEmpty() && scrollState.maxValue > 0) {
                LinearProgressIndicator(
                    progress = { scrollState.value.toFloat() / scrollState.maxValue },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }

        /** The [items] in a row that scrolls with [scrollState]. */
        @JvmStatic
        @Composable
        fun ScrollableList(scrollState: ScrollState, items: List<*>) {
            Row(Modifier.horizontalScroll(scrollState)) {
                items.forEach { Text(it.toString()) }
            }
        }

        /**
         * A promotion to choose: a checkbox, on while [checked], whose tap hands the new state to [onCheckedChange]
         * while [enabled], beside its [title] and, when [showDetails], its [details].
         */
        @JvmStatic
        @Composable
        fun PromoContent(
            checked: Boolean,
            onCheckedChange: (Boolean) -> Unit,
            title: String,
            details: String,
            config: PromoConfig,
            enabled: Boolean,
            showDetails: Boolean,
            modifier: Modifier = Modifier,
        ) {
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
                Column {
                    Text(title)
                    if (showDetails) Text(details)
                }
            }
        }

        /**
         * A choice among [items] under its [label]: the chosen one's [selectedText] ([selectedItem] is marked in the
         * list), which opens the list; a tap on one hands its index to [onLabel].
         */
        @JvmStatic
        @Composable
        fun ItemSelectionGrid(
            modifier: Modifier = Modifier,
            label: String,
            items: List<String>,
            selectedItem: String,
            selectedText: String,
            onLabel: (Int) -> Unit,
        ) {
            var expanded by remember { mutableStateOf(false) }
            Column(modifier) {
                Text(label)
                Box {
                    TextButton(onClick = { expanded = true }) { Text(selectedText) }
                    DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                        items.forEachIndexed { index, item ->
                            DropdownMenuItem(
                                text = { Text(if (item == selectedItem) "\u2713 $item" else item) },
                                onClick = {
                                    expanded = false
                                    onLabel(index)
                                },
                            )
                        }
                    }
                }
            }
        }

        /** A switch, on while [isOpen]; a flip hands the new state to [onClick]. */
        @JvmStatic
        @Composable
        fun SwitchableContent(isOpen: Boolean, onClick: (Boolean) -> Unit) {
            Switch(checked = isOpen, onCheckedChange = onClick)
        }

        /** Its children in rows that wrap, [startSpacing] dp apart across and [endSpacing] dp between rows. */
        @JvmStatic
        @Composable
        fun NativeCommerceWrapRow(modifier: Modifier, startSpacing: Float, endSpacing: Float, content: J0.c_2) {
            Layout(
                content = { content.invoke(currentComposer, 0) },
                modifier = modifier,
                measurePolicy = WrapRowMeasurePolicy(startSpacing.dp, endSpacing.dp),
            )
        }

        /**
         * The pages [firstIndex] to [lastIndex] (of [count]) as numbered buttons inside [contentPadding], the
         * [selected] one marked; a tap on one, while [enabled], hands its index to [onSelect].
         */
        @JvmStatic
        @Composable
        fun PageSelector(
            contentPadding: PaddingValues,
            firstIndex: Int,
            lastIndex: Int,
            count: Int,
            selected: Int?,
            enabled: Boolean = true,
            onSelect: (Int) -> Unit,
        ) {
            Row(Modifier.padding(contentPadding), verticalAlignment = Alignment.CenterVertically) {
                for (page in firstIndex..minOf(lastIndex, count - 1)) {
                    val marked = if (page == selected) LocalContentColor.current.copy(alpha = 0.12f) else Color.Transparent
                    TextButton(onClick = { onSelect(page) }, enabled = enabled, modifier = Modifier.background(marked)) {
                        Text("${page + 1}")
                    }
                }
            }
        }
    }
}
