package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The component samples' shared lambdas, picked by kind, as the holders take them (each under its own key): the
 * title (kind 1) and description (kind 2) texts, a divider (kind 3), and the column of the title over the
 * description (kind 0).
 */
class ComponentComposableLambdas(@JvmField val kind: Int) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { Sample(kind) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    companion object {
        @JvmField val columnLambda = ComponentComposableLambdas(0)
        @JvmField val titleLambda = ComponentComposableLambdas(1)
        @JvmField val descriptionLambda = ComponentComposableLambdas(2)
        @JvmField val dividerLambda = ComponentComposableLambdas(3)

        @Composable
        private fun Sample(kind: Int) {
            when (kind) {
                0 -> Column {
                    Sample(1)
                    Sample(2)
                }
                1 -> Text("Title", style = MaterialTheme.typography.titleMedium)
                2 -> Text("Description", style = MaterialTheme.typography.bodyMedium)
                else -> HorizontalDivider()
            }
        }
    }
}
