package app.util

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import banner.BackgroundImageType
import com.dorsazo.bbw.R
import shop.DelegatingComponent
import app.support.AppText
import app.theme.AppTheme
import designsystem.SourceImage
import legal.showLegalScreen
import bottomnavigation.models.BackgroundImage
import bottomnavigation.models.ColorData
import bottomnavigation.models.ShopCard
import app.ui3.NotificationPermissionHelper
import graphics.path.PainterRef
import app.checkout2.ScreenComponentDelegate
import app.strings.AppStrings
import theme.LocalLyftSpacing
import theme.parseHexColor
import java.util.ArrayList

var theme: PainterRef? = null

@Composable
fun InfoCard(card: ShopCard) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = AppTheme.spacing.cardPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Fixed image slot keeps heading and paragraph at the same height on every card whether or
        // not an image is present.
        Box(
            Modifier.size(width = 120.dp, height = 100.dp).padding(top = AppTheme.spacing.cardPadding),
            contentAlignment = Alignment.BottomCenter,
        ) {
            card.imageUrl?.let { imageUrl ->
                SourceImage(
                    imageUrl,
                    "",
                    Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                )
            }
        }

        Column(
            Modifier.fillMaxWidth().padding(top = AppTheme.spacing.cardPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An absent contrast becomes an empty string, which maps to the dark text color.
            val theme = card.colorData?.contrast

            card.heading?.let { heading ->
                AppText(
                    heading,
                    Modifier.fillMaxWidth(),
                    style = AppTheme.typography.titleStyle.copy(color = textColorFor(theme.orEmpty())),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Spacer(Modifier.height(AppTheme.spacing.textGap))
            card.paragraph?.let { paragraph ->
                AppText(
                    paragraph,
                    Modifier.fillMaxWidth(),
                    style = AppTheme.typography.bodyStyle.copy(color = textColorFor(theme.orEmpty())),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

@Composable
fun NavigationRow(
    modifier: Modifier,
    scrollState: ScrollState,
    list: ArrayList<ShopCard?>,
    onNavigationClick: (ShopCard) -> Unit
) {
    Row(
        modifier = modifier
            .horizontalScroll(scrollState)
            .padding(start = LocalLyftSpacing.current.x5, end = LocalLyftSpacing.current.x5),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        list.forEachIndexed { _, card ->
            val theme: ColorData? = card?.colorData
            val backgroundImage: BackgroundImage? = card?.backgroundImage
            val backgroundImageType: String? = backgroundImage?.type

            val type = backgroundImageType?.let { iType ->
                BackgroundImageType.entries.firstOrNull { it.value == iType }
            }

            var background: Brush? = null
            theme?.let {
                if (type != null) {
                    when (type) {
                        BackgroundImageType.AUTO -> background = toSolidColor(it, false)
                        // A custom palette only becomes a gradient with at least two parsed
                        // colors; with one color, or no palette, background stays null and the
                        // card draws over a transparent container.
                        BackgroundImageType.CUSTOM -> if (it.palette != null) {
                            // Colors are sorted brightest first, so the gradient always runs from
                            // the lightest palette entry to the darkest whatever order the palette
                            // lists them in.
                            val paletteColors = it.palette.split(",")
                                .map { hex -> parseHexColor(hex) } // Convert to Compose Color
                                .sortedByDescending { color -> color.luminance() } // Sort by luminance (brightest first)

                            if (paletteColors.size >= 2) {
                                background = Brush.linearGradient(paletteColors)
                            }
                        }
                        BackgroundImageType.SOLID -> background = toSolidColor(it, false)
                    }
                }
            }

            if (card != null) {
                // A card is shown only when it has color data and a background type that matches a
                // known BackgroundImageType value; an unknown or missing type drops the card
                // entirely rather than rendering it unstyled.
                if (theme != null && type != null) {
                    // The same shape is used for the card and the background so the painted brush
                    // follows the rounded corners.
                    val shape = RoundedCornerShape(12)
                    Card(
                        modifier = Modifier
                            .width(269.dp)
                            .height(269.dp)
                            .padding(LocalLyftSpacing.current.x5)
                            .clickable {
                                onNavigationClick(card)
                            },
                        shape = shape,
                        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                    ) {
                        Box(
                            Modifier
                                .fillMaxSize()
                                .then(background?.let { Modifier.background(it, shape) } ?: Modifier),
                        ) {
                            InfoCard(card)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun CommerceSection(delegate: ScreenComponentDelegate) {
    val context = LocalContext.current
    // Remembered so the result callback and the effect share one helper across recompositions.
    val notificationHelper = remember {
        NotificationPermissionHelper(context)
    }

    // The launcher must be registered during composition, before the effect below can hand it to
    // the helper.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted ->
        notificationHelper.onPermissionResult(granted, delegate)
    }

    // Keyed on Unit so the permission request runs once when this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        notificationHelper.askPermissionWithRationale(permissionLauncher, delegate)
    }

    showLegalScreen(
        AppStrings.current().promptTitle(),
        R.drawable.bottom_down_shadow,
        AppStrings.current().promptTitle(),
        AppStrings.current().promptTitle(),
        AppStrings.current().confirmLabel(),
        AppStrings.current().dismissLabel(),
        {
            notificationHelper.openNotificationSettings(delegate)
        },
        delegate.content as DelegatingComponent,
    )
}
