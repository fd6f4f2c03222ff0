/*
 * Declares a callback contract with one method for a delivered ImageAssetProvider and one for a
 * failure. Its companion holds two static helpers that the abstract methods do not use. One draws
 * a centered header block with an optional clickable call to action. The other rethrows fatal JVM
 * errors, so a broad catch can let them pass and still handle everything else.
 */
package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import assets.ImageAssetProvider
import buttons.TypographyClickableText
import app.support.AppText
import app.theme.AppTheme

/**
 * Receives the outcome of an operation.
 */
abstract class ResultSubscriber {
    /**
     * Called with the delivered value.
     */
    abstract fun onItem(value: ImageAssetProvider)
    /**
     * Called when the operation fails.
     */
    abstract fun onError(throwable: Throwable)

    companion object {
        @JvmStatic
        @Composable
        fun HeaderWithDescription(
            header: String,
            description: String,
            ctaText: String? = null,
            onCtaClick: (() -> Unit)? = null,
        ) {
            // A full-width column anchored to the top stacks header, spacer, description and
            // optional CTA, each centered horizontally.
            Column(
                modifier = Modifier.fillMaxWidth(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppText(
                    text = header,
                    style = AppTheme.typography().heading,
                    textAlign = TextAlign.Center,
                )

                Spacer(
                    Modifier.height(AppTheme.spacing().medium)
                )

                // The description keeps the theme's body style but swaps in the secondary color.
                AppText(
                    text = description,
                    style = AppTheme.typography().body.copy(
                        color = AppTheme.colors().secondary,
                    ),
                    textAlign = TextAlign.Center,
                )

                // The CTA is drawn only when ctaText is non-null; with a null onCtaClick it still
                // shows, but clicks do nothing.
                ctaText?.let {
                    TypographyClickableText(
                        text = it,
                        underline = false,
                        onClick = { onCtaClick?.invoke() },
                    )
                }
            }
        }

        // Throws the same instance for VirtualMachineError, ThreadDeath and LinkageError; any
        // other throwable returns normally. Call it first inside a catch-all, before logging or
        // reporting the error.
        @JvmStatic
        fun rethrowIfFatal(throwable: Throwable) {
            // errors that must never be swallowed
            when (throwable) {
                is VirtualMachineError -> throw throwable
                is ThreadDeath -> throw throwable
                is LinkageError -> throw throwable
            }
        }
    }
}
