/*
 * Draws one row of a lazy list as a label padded above and below by the theme's vertical spacing,
 * with labels reused cyclically from items. The row whose index equals selectedIndex is shown
 * opaque and stores its label in selectedText for the caller, while every other row is drawn at
 * 30% opacity.
 */
package app.birthday

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import app.theme.DesignSystem

class TabItemContent(
    private val items: List<String>,
    private val selectedIndex: Int,
    private val selectedText: MutableState<String>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable override fun invoke(scope: LazyItemScope, index: Int) {
        // Items must not be empty, or the remainder throws; with 3 items, index 7 shows items[1].
        val i = index % items.size
        // 记录所选项目
        if (index == selectedIndex) selectedText.value = items[i]
        Spacer(modifier = Modifier.height(DesignSystem.spacingLocal.current.vertical))
        Text(
            text = items[i],
            modifier = Modifier
                .alpha(if (index == selectedIndex) 1f else 0.3f)
                .width(DesignSystem.spacingLocal.current.horizontal),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
        Spacer(modifier = Modifier.height(DesignSystem.spacingLocal.current.vertical))
    }
}
