/*
 * Shows an optional title and description, each rendered as HTML text, stacked in a padded column;
 * a null or empty string skips its block, so the column may be empty.
 */
package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import app.support.renderHtmlText

@Composable
fun renderHeaderText(
    title: String?,
    desc: String?
) = Column(
    modifier = Modifier.padding(
        horizontal = AppTheme.spacing.medium,
        vertical = AppTheme.spacing.large
    ),
    verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)
) {
    // The title fills the width, is aligned to the start, and uses its raw input string as the
    // content description.
    title.takeUnless(String?::isNullOrEmpty)?.let { titleResult ->
        renderHtmlText(
            text = titleResult,
            modifier = Modifier
                .fillMaxWidth()
                .semantics { contentDescription = titleResult },
            ammpTypography = AppTheme.typography.title.copy(color = AppTheme.colors.text),
            textAlign = TextAlign.Start
        )
    }
    // The top padding adds to the column's spacedBy gap, so with a title the gap is medium twice;
    // without a title the padding still applies.
    desc.takeUnless(String?::isNullOrEmpty)?.let { descResult ->
        renderHtmlText(
            text = descResult,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacing.medium)
                .semantics { },
            ammpTypography = AppTheme.typography.body.copy(color = AppTheme.colors.text)
        )
    }
}
