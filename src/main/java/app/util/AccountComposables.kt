/*
 * Draws a clickable account-switcher row with a label, the titles of the given active items as
 * chips, a round count of inactive items and a trailing icon, with labeledChip drawing each chip.
 * The row reads its strings, spacing, typography and colors from the design system and composition
 * locals, and no state is kept between calls. It also holds a parser that builds an Account from a
 * JSON object and rethrows any failure as JsonParseException. A few helpers build string keys,
 * check whether a lifecycle is destroyed, and wrap an HTTP call so that its body is read from a
 * given channel.
 */
package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.tokens.AppColors
import app.entry.KeyedEntry
import io.ktor.client.call.HttpClientCall
import app.http.DelegatedClientCall
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.arkivanov.essenty.lifecycle.Lifecycle
import app.model.Account
import app.strings.AppStrings
import app.support.AppText
import app.theme.DesignSystem
import app.theme.LocalSpacing
import app.theme.LocalTypography
import app.theme.toColorLong
import io.ktor.utils.io.ByteReadChannel
import wallet.model.PromoDisplayItem

/**
 * The whole row is one click target that calls onClick. Chips come only from activeAccounts and
 * the badge only from accounts, so the two lists are never checked against each other.
 */
@Composable
fun accountSwitcher(
    activeAccounts: ArrayList<PromoDisplayItem>,
    accounts: List<PromoDisplayItem>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val strings = AppStrings.current
    val spacing = DesignSystem.spacing
    // With five items in accounts, two of them active, this gives 3 and the badge shows "3".
    val inactiveCount = accounts.count { !it.isActive }

    // Clickable trigger row
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = spacing.medium, vertical = spacing.extraSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text content
        Column(
            modifier = Modifier.weight(1f)
        ) {
            AppText(
                text = strings.accountSwitcherLabel(),
                style = DesignSystem.typography.sUIRegular.copy(color = DesignSystem.colors.textPrimary)
            )

            // Show active account names as chips
            if (activeAccounts.isNotEmpty()) {
                Spacer(Modifier.height(spacing.small))
                // One chip sits in a Row and several stack in a Column. An empty list adds neither
                // the spacer nor any chip.
                if (activeAccounts.size == 1) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(spacing.small),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        labeledChip(activeAccounts.first().title)
                    }
                } else {
                    // Multiple chips stacked in a column
                    Column(
                        verticalArrangement = Arrangement.spacedBy(spacing.small)
                    ) {
                        activeAccounts.forEach { account ->
                            labeledChip(account.title)
                        }
                    }
                }
            }
        }

        // Badge with the number of inactive accounts
        if (inactiveCount > 0) {
            // The badge is shown only when the count is above zero. Its size is fixed to the
            // extraSmall spacing whatever the number of digits.
            Box(
                modifier = Modifier
                    .size(LocalSpacing.current.extraSmall)
                    .background(AppColors.Pink600.color.toColorLong(), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                AppText(
                    text = "$inactiveCount",
                    style = LocalTypography.current.sUISmall.copy(color = AppColors.White.color)
                )
            }
            // This gap before the icon exists only together with the badge.
            Spacer(Modifier.width(LocalSpacing.current.medium))
        }

        // Trailing icon
        Icon(
            painter = painterResource(2131230876),
            contentDescription = strings.accountSwitcherIconDescription()
        )
    }
}

/**
 * Draws a label next to a fixed icon on a light, rounded background.
 */
@Composable
fun labeledChip(
    label: String,
    modifier: Modifier = Modifier
) {
    val labelColor = AppColors.Gray900

    val spacing = DesignSystem.spacing

    // The horizontal padding is a fixed 12.dp, while the vertical padding follows the design
    // spacing.
    Row(
        modifier = modifier
            .background(color = AppColors.Gray50.color.toColorLong(), shape = RoundedCornerShape(spacing.large))
            .padding(horizontal = 12.dp, vertical = spacing.small),
        horizontalArrangement = Arrangement.spacedBy(spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified keeps the icon's own colors. The null description leaves accessibility
        // to the label text.
        Icon(
            painter = painterResource(2131231099),
            contentDescription = null,
            modifier = Modifier.width(spacing.medium),
            tint = Color.Unspecified
        )
        AppText(
            text = label,
            style = DesignSystem.typography.sUISmall.copy(color = labelColor.color)
        )
    }
}

/**
 * Builds an Account from a JSON object and turns lookup and conversion errors into one
 * JsonParseException.
 */
private fun parseAccount(json: JsonObject): Account {
    return try {
        // "id" is required. If it is absent, get returns null and asString throws
        // NullPointerException, which is caught below.
        val id = json.get("id").asString
        // "name" is optional, so both an absent key and a JSON null give null.
        val name = json.get("name")?.takeUnless { it.isJsonNull }?.asString
        // Keys listed in Account.RESERVED_PROPERTIES are dropped, and every other key keeps its
        // raw JsonElement value.
        val additionalProperties = json.entrySet()
            .filterNot { it.key in Account.RESERVED_PROPERTIES }
            .associate { it.key to it.value }

        Account(
            additionalProperties = additionalProperties,
            id = id,
            name = name
        )
    } catch (e: IllegalStateException) {
        // All three exception types get the same message, and the original exception is kept as
        // the cause.
        throw JsonParseException("Unable to parse json into type Account", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Account", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Account", e)
    }
}

// Key made of the class name and the base-36 hash code of the object
fun Any.uniqueKey(): String =
    "${this::class.qualifiedName ?: this::class.simpleName}_${hashCode().toString(36)}"

/**
 * True only in the DESTROYED state. Every other state, including the initial one, gives false.
 */
fun Lifecycle.isDestroyed(): Boolean = state == Lifecycle.State.DESTROYED

// Key made of the instance's class name and the base-36 hash code of the identity
fun KeyedEntry.entryKey(): String =
    "${instance()::class.qualifiedName ?: instance()::class.simpleName}_${identity().hashCode().toString(36)}"

// Wraps this call so that its body is served from the given content
fun HttpClientCall.wrapWithContent(content: ByteReadChannel): DelegatedClientCall {
    val responseHeaders = response.headers
    // The response headers are reused from this call, and the lambda hands back the same channel
    // each time it is invoked.
    return DelegatedClientCall(client, { content }, this, responseHeaders)
}
