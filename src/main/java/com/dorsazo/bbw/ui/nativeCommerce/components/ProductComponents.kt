package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.state.ToggleableState
import app.strings.AppStrings

/**
 * The product page's composables, static as the package's Java restart lambdas call them (each with the
 * composer and its changed flags, and the `$default` mask where the composable has defaults).
 */
object ProductComponents {
    /** A rating out of five as stars, the [rating] rounded to whole filled stars (the order's lines show it). */
    @JvmStatic
    @Composable
    fun RatingStars(rating: Float, modifier: Modifier) {
        val filled = Math.round(rating).coerceIn(0, 5)
        Text("\u2605".repeat(filled) + "\u2606".repeat(5 - filled), modifier)
    }

    /**
     * A pickup option: its check box (checked, unchecked, or part-way where [indeterminate] says so) and label; a
     * tap calls [onClick], a long press [onLongClick], and a selected option shows a close button for [onDismiss].
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun PickupOptions(
        modifier: Modifier,
        label: String,
        enabled: Boolean,
        selected: Boolean,
        checked: Boolean,
        indeterminate: Boolean?,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        val state = when {
            indeterminate == true -> ToggleableState.Indeterminate
            checked -> ToggleableState.On
            else -> ToggleableState.Off
        }
        Row(
            modifier.combinedClickable(enabled = enabled, onLongClick = onLongClick, onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TriStateCheckbox(state = state, onClick = null, enabled = enabled)
            Text(label)
            if (selected) {
                IconButton(onClick = onDismiss) { Icon(Icons.Filled.Close, AppStrings.current.closeDescription()) }
            }
        }
    }

    /** A button with an add icon and [title], in the order the restart lambda hands its arguments. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun IconActionButton(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, title: String, onClick: () -> Unit) {
        val button: @Composable () -> Unit = {
            TextButton(onClick = onClick, modifier = modifier ?: Modifier) {
                Icon(Icons.Filled.Add, contentDescription = null)
                Text(title)
            }
        }
        (button as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A delivery option: its icon, title and subtitle, and a radio button; a tap selects it through [onClick]. */
    @JvmStatic
    @Composable
    fun DeliveryInfoRow(iconRes: Int, title: String, subtitle: String, enabled: Boolean = true, selected: Boolean, onClick: () -> Unit) {
        Row(
            Modifier.selectable(selected = selected, enabled = enabled, onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painterResource(iconRes), contentDescription = null)
            Column(Modifier.weight(1f)) {
                Text(title)
                Text(subtitle)
            }
            RadioButton(selected = selected, onClick = null, enabled = enabled)
        }
    }

    /**
     * The [items] in a row that scrolls, the one at [index] marked; a tap on one hands its index to [onSelect]. In
     * the order the restart lambda hands its arguments (index, flags and composer first).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun ImageCarousel(index: Int, changed: Int, composer: Composer, modifier: Modifier?, items: List<*>, onSelect: (Int) -> Unit) {
        val carousel: @Composable () -> Unit = {
            LazyRow(modifier ?: Modifier) {
                itemsIndexed(items) { position, item ->
                    val marked = if (position == index) MaterialTheme.colorScheme.primaryContainer else Color.Transparent
                    Text(
                        item.toString(),
                        Modifier.background(marked).clickable { onSelect(position) }.padding(8.dp),
                    )
                }
            }
        }
        (carousel as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * An expandable section's header: its [title] in [style] (at most [maxLines] lines, one where [singleLine]),
     * taking [weight] of the row beside its arrow; a tap calls [onClick], which opens or closes the section.
     */
    @JvmStatic
    @Composable
    fun ExpandableSection(title: String, style: TextStyle, weight: Float = 1f, maxLines: Int = Int.MAX_VALUE, singleLine: Boolean = false, onClick: () -> Unit) {
        Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(weight), style = style, maxLines = if (singleLine) 1 else maxLines)
            Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
        }
    }
}
