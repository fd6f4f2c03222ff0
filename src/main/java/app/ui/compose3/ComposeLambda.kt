/*
 * Holds five composable or formatting bodies in one Function3, and the kind passed to the
 * constructor picks which one runs. Kinds 0 and 3 render a child's instance as a NavItem or a
 * FeaturedItem. Kind 1 lays out a padded column with a header title, a message, a spacer and a
 * full-width button. Kind 2 draws a divider inside a lazy list item, and any other kind formats a
 * string key into a label. The first argument is cast to the type each kind expects, so a
 * mismatched argument throws ClassCastException. Only the label kind returns something other than
 * Unit.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.navigation.ComponentChild
import app.shop.FeaturedItem
import app.shop.NavItem
import app.support.AppText
import app.theme.AppTheme
import app.support.DataUtils
import app.support.renderChild
import app.strings.AppStrings
import app.theme.LocalSpacing
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceButton

internal class ComposeLambda(private val kind: Int) : Function3<Any?, Composer, Int, Any> {
    override fun invoke(p1: Any?, composer: Composer, changed: Int): Any {
        when (kind) {
            0 -> {
                val child = p1 as ComponentChild
                renderChild(child.instance as NavItem, composer, 0)
                return Unit
            }
            1 -> {
                val padding = p1 as PaddingValues
                var dirty = changed
                // The composer's own comparison of padding is merged into dirty only when changed
                // has no bits under this mask, so an answer the caller already supplied is kept as
                // it is.
                if (changed and 6 == 0) {
                    dirty = changed or (if (composer.changed(padding)) 4 else 2)
                }
                // Skips the whole column when the masked dirty flags equal 18 and the composer
                // reports skipping; otherwise the column is composed again.
                if (dirty and 0x13 == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Column(
                        modifier = Modifier.padding(padding),
                        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                        horizontalAlignment = androidx.compose.ui.Alignment.Start,
                    ) {
                        AppText(
                            AppStrings.get(composer).headerTitle(),
                            Modifier.padding(horizontal = AppTheme.spacing(composer).standard),
                            AppTheme.typography(composer).title,
                            TextAlign.Start,
                            0,
                            0,
                            composer,
                            0,
                            48,
                        )
                        AppText(
                            AppStrings.get(composer).headerMessage(),
                            Modifier.padding(
                                start = AppTheme.spacing(composer).standard,
                                top = AppTheme.spacing(composer).standard,
                                end = AppTheme.spacing(composer).standard,
                            ),
                            AppTheme.typography(composer).body,
                            null,
                            0,
                            0,
                            composer,
                            0,
                            56,
                        )
                        Spacer(Modifier.height(AppTheme.spacing(composer).section))
                        composer.startReplaceableGroup(-196243529)
                        // Cached with an invalidation flag of false, so the same empty click
                        // lambda is reused across recompositions.
                        val onClick = composer.cache(false) { {} }
                        composer.endReplaceableGroup()
                        CommerceButton(
                            ButtonSize.FullWidthDefault,
                            AppStrings.get(composer).buttonLabel(),
                            Modifier.padding(
                                horizontal = AppTheme.spacing(composer).standard,
                                vertical = AppTheme.spacing(composer).buttonVertical,
                            ),
                            false,
                            false,
                            onClick,
                            composer,
                            196614,
                            24,
                        )
                    }
                }
                return Unit
            }
            2 -> {
                p1 as LazyItemScope
                // Skips when the masked changed flags equal 16 and the composer is skipping;
                // otherwise it reads the spacing from LocalSpacing and pads the divider vertically
                // by its standard value.
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-1599507308)
                    val spacing = composer.consume(LocalSpacing)
                    composer.endReplaceableGroup()
                    DataUtils.renderDivider(Modifier.padding(vertical = spacing.standard), composer, 0, 0)
                }
                return Unit
            }
            3 -> {
                val child = p1 as ComponentChild
                NavFeaturedCard(child.instance as FeaturedItem, composer, 0)
                return Unit
            }
            else -> {
                // Reached by every kind other than 0 to 3. The key is formatted inside its own
                // replaceable group, and the resulting label is returned instead of Unit.
                val key = p1 as String
                composer.startReplaceableGroup(950372148)
                val label = AppStrings.get(composer).formatLabel(key)
                composer.endReplaceableGroup()
                return label
            }
        }
    }

    /**
     * Each field wraps one kind from 0 to 4; labelFormatter uses kind 4, which lands in the else
     * branch.
     */
    companion object {
        @JvmField
        val childContent = ComposeLambda(0)

        @JvmField
        val emptyContent = ComposeLambda(1)

        @JvmField
        val dividerItem = ComposeLambda(2)

        @JvmField
        val featuredChildContent = ComposeLambda(3)

        @JvmField
        val labelFormatter = ComposeLambda(4)
    }
}
