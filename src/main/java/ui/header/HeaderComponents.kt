/*
 * Draws a centered Material 3 top app bar whose title depends on which e_2 variant it gets, and
 * adds helpers for subtitle cue text sizes, theme attribute lookup and NaN-checked rounding. Each
 * of the four header functions picks a title variant and passes it, with its actions, to
 * headerLayout. headerLayout builds the bar with a modifier chosen by FeatureToggle and the start
 * and end buttons, then calls headerContent to draw the title by variant type. The helpers share
 * no state, and both scaleSize and removeTextSizes treat -Float.MAX_VALUE as an unset size.
 */
@file:JvmName("HeaderComponents")

package ui.header

import app.component.base.FeatureToggle
import com.bumptech.glide.e_2
import app.birthday.AppBarActionItem
import headermodel.AppButton
import app.birthday.GuestStatus
import app.birthday.MyLoveItList
import app.birthday.Primary
import app.birthday.Secondary
import localization.currentStrings
import modifiers.bottomBorder
import subtitles.CueBuilder
import app.support.AppText
import app.color.copy
import app.support.IconResources.painterResource
import app.theme.LocalCustomColors
import app.theme.LocalCustomTypography
import app.theme.LocalSpacingTokens
import app.theme.resolveColor

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue

import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.style.TextAlign

// ────────────────────────────── Composable Implementations ──────────────────────────────

    @Composable
    fun secondaryHeader(
        title: String,
        startAction: AppBarActionItem? = null,
        endAction: AppBarActionItem? = null,
    ) {
        // The title variant is remembered per title, so a change to title rebuilds it for this
        // header.
        val story = remember(title) { Secondary(title) }
        headerLayout(
            headerTitleVariant = story,
            containerColor = ComposeColor.Transparent,
            startAction = startAction,
            endAction = endAction
        )
    }

    /**
     * Shows the title through the Primary branch of headerContent. The variant is built directly
     * in the call, not inside remember as in the other title headers.
     */
    @Composable
    fun primaryHeader(
        title: String,
        startAction: AppBarActionItem? = null,
        endAction: AppBarActionItem? = null,
    ) {
        headerLayout(
            headerTitleVariant = Primary(title),
            containerColor = ComposeColor.Transparent,
            startAction = startAction,
            endAction = endAction
        )
    }

    @Composable
    fun titleHeader(
        title: String,
        startAction: AppBarActionItem? = null,
        endAction: AppBarActionItem? = null,
    ) {
        // Remembered per title as in secondaryHeader; the MyLoveItList branch of headerContent
        // draws it as heading7 text in a centered row.
        val story = remember(title) { MyLoveItList(title) }
        headerLayout(
            headerTitleVariant = story,
            containerColor = ComposeColor.Transparent,
            startAction = startAction,
            endAction = endAction
        )
    }

    @Composable
    fun iconHeader(
        action: AppBarActionItem?,
    ) {
        // Without a key, the guest variant is read once and kept for as long as this call stays in
        // the composition.
        val story = remember { GuestStatus.guestInstance }
        // No startAction is passed, so the start button receives headerLayout's null default.
        headerLayout(
            headerTitleVariant = story,
            endAction = action
        )
    }

    /**
     * Chooses the title content by the runtime type of story. A variant that matches none of the
     * four branches draws no title.
     */
    @Composable
    fun headerContent(
        story: e_2,
    ) {
        when (story) {
            is Primary -> {
                // Primary and Secondary differ only in heading size and colour: heading7 with the
                // subdued text colour versus heading6 with the brand colour, both with
                // autoScaleTextSize set.
                AppText(
                    text = story.title,
                    style = LocalCustomTypography.current.heading7.copy(
                        themeColor = LocalCustomColors.current.textSubdued,
                        autoScaleTextSize = true
                    ),
                    textAlign = TextAlign.Center
                )
            }

            is Secondary -> {
                AppText(
                    text = story.title,
                    style = LocalCustomTypography.current.heading6.copy(
                        themeColor = LocalCustomColors.current.textBrandDefault,
                        autoScaleTextSize = true
                    ),
                    textAlign = TextAlign.Center
                )
            }

            is MyLoveItList -> {
                // Keeps the heading7 style's own colour, since no themeColor copy is applied in
                // this branch.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    AppText(
                        text = story.title,
                        style = LocalCustomTypography.current.heading7,
                    )
                }
            }

            is GuestStatus -> {
                // focusable lets focus navigation reach the icon row, which carries the localized
                // content description.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                    modifier = Modifier.focusable(enabled = true),
                ) {
                    Image(
                        painter = painterResource(2131231343),
                        contentDescription = currentStrings().iconDescription(),
                    )
                }
            }

        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmName("headerLayout") // Java callers: the colour parameter would otherwise give the method a mangled name
    fun headerLayout(
        headerTitleVariant: e_2,
        containerColor: ComposeColor = ComposeColor.Transparent,
        startAction: AppBarActionItem? = null,
        endAction: AppBarActionItem? = null,
    ) {
        // With the feature enabled the bar gets vertical padding, otherwise a bottom border.
        val modifier = Modifier.then(
            if (FeatureToggle.INSTANCE.isEnabled()) {
                // Padding comes from the current theme's spacing tokens. This branch draws no
                // border, and the other branch adds no padding.
                Modifier.padding(vertical = LocalSpacingTokens.current.topBarPadding)
            } else {
                // The border colour is resolved from the theme's borderPrimary token at each
                // composition.
                Modifier.bottomBorder(resolveColor(LocalCustomColors.current.borderPrimary))
            }
        )

        // The pinned scroll behaviour keeps the bar from collapsing on scroll. Only containerColor
        // is overridden from the default colours, and every header function shown leaves it
        // Transparent.
        CenterAlignedTopAppBar(
            title = {
                headerContent(headerTitleVariant)
            },
            modifier = modifier,
            navigationIcon = {
                AppButton(
                    action = startAction
                )
            },
            actions = {
                AppButton(
                    action = endAction
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = containerColor
            ),
            scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
        )
    }

// ────────────────────────────── Utilities ──────────────────────────────

    // Resets the cue's text size and strips absolute and relative size spans from its text.
    fun removeTextSizes(cue: CueBuilder) {
        // Both fields get sentinel values that mean unset; scaleSize passes the same
        // -Float.MAX_VALUE through unchanged.
        cue.textSize = -Float.MAX_VALUE
        cue.textSizeType = Int.MIN_VALUE
        val text = cue.text
        // Plain String text or null text carries no spans, so in those cases only the size fields
        // are reset.
        if (text is Spanned) {
            if (text !is Spannable) {
                // A read-only Spanned is copied into a SpannableString and stored back, because
                // spans can only be removed from a Spannable.
                cue.text = SpannableString.valueOf(text)
            }
            // Reads cue.text again so the cast sees the copy stored above, not the original
            // read-only text.
            val spannable = cue.text as Spannable
            val length = spannable.length
            // Asks for spans of every type over the whole text but removes only the two size
            // kinds, so other styling such as colour or bold stays in place.
            for (span in spannable.getSpans(0, length, Any::class.java)) {
                if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                    spannable.removeSpan(span)
                }
            }
        }
    }

    fun resolveAttribute(context: Context, attributeId: Int): TypedValue? {
        val value = TypedValue()
        // Passing true follows references, so an attribute that points at another resource yields
        // the final value. A false return means the theme does not define the attribute, and the
        // method returns null.
        if (context.theme.resolveAttribute(attributeId, value, true)) {
            return value
        }
        return null
    }

    fun resolveBoolean(context: Context, attributeId: Int, defaultValue: Boolean): Boolean {
        val value = resolveAttribute(context, attributeId)
        // Only a value of boolean type counts, and any nonzero data is true. An attribute that
        // holds an integer, for example, also gets defaultValue.
        if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0
        }
        return defaultValue
    }

    // Scales a size by the factor its size type selects; unset sizes and unknown types stay unset.
    fun scaleSize(size: Float, sizeType: Int, typeOneFactor: Int, typeZeroFactor: Int): Float {
        // Checked first, so the unset sentinel survives whatever the factors are.
        if (size == -Float.MAX_VALUE) {
            return -Float.MAX_VALUE
        }
        // For example, size 2 with sizeType 0 and typeZeroFactor 16 gives 32, sizeType 2 returns 2
        // unscaled, and sizeType 5 gives -Float.MAX_VALUE. Note that typeOneFactor comes before
        // typeZeroFactor in the parameter list.
        return when (sizeType) {
            0 -> size * typeZeroFactor.toFloat()
            1 -> size * typeOneFactor.toFloat()
            2 -> size
            else -> -Float.MAX_VALUE
        }
    }

    fun resolveOrThrow(attributeId: Int, context: Context, componentName: String?): TypedValue {
        val value = resolveAttribute(context, attributeId)
        if (value == null) {
            // The message names the component and the attribute's resource name, so the missing
            // theme attribute can be found.
            throw IllegalArgumentException(
                String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName,
                    context.resources.getResourceName(attributeId),
                )
            )
        }
        return value
    }

    fun roundDoubleToInt(value: Double): Int {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        // Values beyond the Int range are clamped instead of overflowing: 3.0e10 gives
        // Int.MAX_VALUE and -3.0e10 gives Int.MIN_VALUE. Inside the range, Math.round rounds half
        // up, so 2.5 gives 3 and -2.5 gives -2.
        return if (value > Int.MAX_VALUE.toDouble()) {
            Int.MAX_VALUE
        } else if (value < Int.MIN_VALUE.toDouble()) {
            Int.MIN_VALUE
        } else {
            Math.round(value).toInt()
        }
    }

    fun roundFloatToInt(value: Float): Int {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        // Math.round on a Float already returns an Int and saturates at Int.MIN_VALUE and
        // Int.MAX_VALUE, so no explicit clamp is needed.
        return Math.round(value)
    }

    fun roundDoubleToLong(value: Double): Long {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        // Math.round on a Double saturates at the Long limits, which also covers infinities, so
        // only NaN needs the check above.
        return Math.round(value)
    }
