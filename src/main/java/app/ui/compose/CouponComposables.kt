/*
 * Compose UI for a rounded message box with an icon. BannerMessage picks the text and passes the
 * banner id on as the type to CouponField, which draws the inset rounded background and puts
 * ErrorMessageRow inside it. The type value "couponFieldHidden" controls the whole chain. With
 * that value the box gets a gray background, a dark icon tint and a clickable close icon that
 * calls removeclick. With any other type, null included, the box gets a red background, a red icon
 * tint and no close icon.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.basket.model.Banner
import app.color.Color2
import app.icons.CloseIcon
import app.strings.StringCatalog
import app.support.AppText
import app.tokens.AppColors
import app.theme.DesignSystem
import app.theme.toComposeColor

/**
 * The corner radius shared by the rounded background in CouponField.
 */
val cornerRadius = 12.dp

@Composable
fun CouponField(
    errorText: String,
    type: String? = null,
    removeclick: () -> Unit = {}
) {
    // The outer column adds medium horizontal margins, so the box sits inset from the edges of its
    // parent.
    Column(
        Modifier.fillMaxWidth().padding(start = DesignSystem.spacing.medium, end = DesignSystem.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        // The background comes before the padding in the modifier chain, so the colored area also
        // covers the inner spacing around the row.
        Box(
            modifier = Modifier.fillMaxWidth()
                .background(
                    if (type == "couponFieldHidden") AppColors.Gray00.color.toComposeColor() else AppColors.Red50.color.toComposeColor(),
                    RoundedCornerShape(cornerRadius)
                )
                .padding(
                    start = DesignSystem.spacing.medium,
                    top = DesignSystem.spacing.large,
                    end = DesignSystem.spacing.medium,
                    bottom = DesignSystem.spacing.large
                ),
            contentAlignment = Alignment.CenterStart
        ){
            ErrorMessageRow(errorText, type = type, removeclick = removeclick)
        }
    }
}

@Composable
fun BannerMessage(banner: Banner, removeclick: () -> Unit) {
    // Only the store-off banner id gets the catalog text, and any other id shows banner.text
    // unchanged.
    val errorText = when (banner.id) {
        "BOPISStoreoff" -> StringCatalog.getCurrent().storeOffBannerText()
        else -> banner.text
    }
    // Because the banner id doubles as the type, a banner shows the close icon only if its id is
    // couponFieldHidden.
    CouponField(errorText, banner.id, removeclick)
}

/**
 * CouponField never passes colorRes, so on that path the text stays Gray900 and only the icon tint
 * turns red.
 */
@Composable
fun ErrorMessageRow(
    errorText: String,
    colorRes: Color2 = AppColors.Gray900.color,
    type: String? = null,
    removeclick: () -> Unit = {}
) {
    // These are raw resource ids, chosen by the same type check as the tint below.
    val iconRes = if (type == "couponFieldHidden") 2131231105 else 2131231033
    val iconTint = if (type == "couponFieldHidden") AppColors.Gray900.color.toComposeColor() else AppColors.Red600.color.toComposeColor()
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = StringCatalog.getCurrent().couponIconDescription(),
            modifier = Modifier.padding(start = DesignSystem.spacing.small),
            tint = iconTint
        )
        Spacer(Modifier.width(DesignSystem.spacing.medium))
        // weight(1f) lets the text take the remaining width of the row, which pushes the close
        // icon to the end.
        AppText(
            errorText,
            Modifier.padding(start = DesignSystem.spacing.extraSmall, end = DesignSystem.spacing.medium).weight(1f),
            DesignSystem.typography.body.copy(color = colorRes),
            TextAlign.Left
        )
        // The close icon reuses the medium spacing token for its size and has no content
        // description.
        if (type == "couponFieldHidden"){
            Icon(
                imageVector = CloseIcon,
                contentDescription = null,
                modifier = Modifier.size(DesignSystem.spacing.medium).clickable(onClick = removeclick),
                tint = AppColors.Gray900.color.toComposeColor()
            )
        }
    }
}
