package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import model.OptionItem

/**
 * The component samples' chip list: one chip per option in a row that scrolls, each label on one line (a long one
 * cut with an ellipsis); a tap hands the option to the click callback. [Render] takes the composer and its flags as
 * the compiled sample calls it.
 */
object OptionChipList {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun Render(items: List<OptionItem>, onClick: (Any?) -> Any?, composer: Composer, changed: Int) {
        val list: @Composable () -> Unit = {
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items.forEach { item ->
                    AssistChip(
                        onClick = { onClick(item) },
                        label = { Text(item.label, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                    )
                }
            }
        }
        (list as (Composer, Int) -> Unit)(composer, 0)
    }
}
