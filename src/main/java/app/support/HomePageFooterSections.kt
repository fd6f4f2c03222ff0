/*
 * Lays out the home page footer and a password-creation screen, and builds sized image URLs. The
 * footer reads optional image, text and link fields from its component and renders each one only
 * when it is present. Its button hands the whole link back through the click callback. The
 * password screen collects UI and navigator state, reacts to a pending navigation event, then
 * delegates the body to switchable content. buildImageUrl relies on snapImageWidth to bucket
 * requested widths.
 */
package app.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.BffExternalLinkData
import app.components.BffInternalLinkData
import app.components.BffOverlayLinkData
import app.components.TitledEntry
import app.strings.AppStrings
import app.home2.HomePageFooterComponent
import app.theme.AppTheme
import app.theme.DesignSystem
import app.support.AppText
import app.util.SwitchableContent
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonActionButton
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonStyle
import io.ktor.http.URLBuilder

@Composable
fun HomePageFooter(modifier: Modifier, homePageFooterComponent: HomePageFooterComponent, onCTAClick: (TitledEntry) -> Unit) {
    Column(
        modifier.padding(vertical = DesignSystem.spacing().large),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        homePageFooterComponent.homeEndingImage?.let {
            SourceImage(
                imageSource = it.url,
                contentDescription = AppStrings.homeEndingImage(),
                modifier = Modifier.height(50.dp).width(50.dp),
            )
        }
        // Empty text is treated like missing text, so no padded blank row appears.
        homePageFooterComponent.homeEndingText?.takeIf { it.isNotEmpty() }?.let {
            AppText(
                text = it,
                modifier = Modifier
                    .padding(top = DesignSystem.spacing().medium)
                    .align(Alignment.CenterHorizontally),
                style = DesignSystem.body1().copy(color = DesignSystem.primaryText()),
            )
        }
        // For external and overlay links the subtitle stands in for the destination, and either
        // member of the pair becomes null when its source string is empty.
        homePageFooterComponent.buttonLink?.let { link ->
            // Internal links take their destination from the first page entry
            val (buttonText, url) = when (link) {
                is BffInternalLinkData -> Pair(
                    link.title.takeIf { it.isNotEmpty() },
                    link.pages.firstOrNull()?.url?.takeIf { it.isNotEmpty() },
                )
                is BffExternalLinkData, is BffOverlayLinkData -> Pair(
                    link.title.takeIf { it.isNotEmpty() },
                    link.subtitle.takeIf { it.isNotEmpty() },
                )
            }
            // The button renders only when both a title and a destination were found. For example,
            // an internal link with no pages yields a null url and no button.
            if (!buttonText.isNullOrEmpty() && !url.isNullOrEmpty()) {
                ButtonActionButton(
                    style = ButtonStyle.SmallDefault,
                    text = buttonText,
                    modifier = Modifier.padding(top = DesignSystem.spacing().medium),
                ) {
                    // The callback receives the link itself, not the extracted url, so the caller
                    // resolves the destination by link type.
                    onCTAClick(link)
                }
            }
        }
    }
}

@Composable
fun ContentScreen(component: CreatePasswordComponent, modifier: Modifier = Modifier) {
    val uiState = component.uiState.collectAsState()
    // Only the latest navigator event is read, and its payload is treated as a navigation event. A
    // null event or payload means there is nothing to handle.
    val navigation = component.navigator.events.collectAsState().value.event?.payload as NavigationEvent?
    if (navigation != null) {
        // This runs during composition, so it is reached again on every recomposition while the
        // same event is still current.
        HandleNavigation(navigation)
    }
    Scaffold(
        topBar = { CreatePasswordTopBar(component) },
        containerColor = AppTheme.colors.background.toComposeColor(),
    ) { paddingValues ->
        SwitchableContent(modifier = Modifier, component = component, uiState = uiState, paddingValues = paddingValues)
    }
}

/**
 * Relative paths are placed under a fixed image base with compression and size parameters.
 * Absolute URLs on hosts matching the checked fragment get a width or height, the device density
 * and an upscale guard as query parameters. Any other URL is returned unchanged, and density is
 * only invoked in the matching-host branch.
 */
fun buildImageUrl(imageSourcePath: String, density: () -> Float, width: Int, height: Int): String {
    val url = URLBuilder(imageSourcePath)
    if (url.host.isEmpty()) {
        val baseUrl = "https://images.shop.example/"
        // Height takes priority here. Width 500 with height 0 gives "&w=640", while height 300
        // gives "&h=300" whatever the width. A negative width with no positive height adds no
        // size.
        val sizeQuery = if (height > 0) "&h=$height" else if (width >= 0) "&w=${snapImageWidth(width)}" else ""
        // Spaces are escaped after concatenation, so they are encoded wherever they occur in the
        // path.
        return "$baseUrl$imageSourcePath?auto=compress&auto=format$sizeQuery".replace(" ", "%20")
    }
    if (normalizeHost(url.host).contains("contentstack")) {
        val parameters = url.parameters
        // Unlike the relative branch, width wins whenever it is zero or more, and height is used
        // only for a negative width.
        if (width >= 0) {
            parameters.set("width", snapImageWidth(width).toString())
        } else if (height > 0) {
            parameters.set("height", height.toString())
        }
        // The density is read at build time. For example, 2.625f becomes dpr=2.625.
        parameters.set("dpr", density().toString())
        // A disable value already present in the source URL is kept.
        if (!parameters.contains("disable")) {
            parameters.set("disable", "upscale")
        }
        return url.buildString()
    }
    return imageSourcePath
}

// Rounds a requested width up to the nearest supported image width
fun snapImageWidth(width: Int): Int = when {
    // Bounds are exclusive. 750 stays 750, 751 becomes 1080, anything above 1242 becomes 1440, and
    // any width of 40 or less, including negatives, becomes 40.
    width > 1242 -> 1440
    width > 1080 -> 1242
    width > 750 -> 1080
    width > 640 -> 750
    width > 320 -> 640
    width > 40 -> 320
    else -> 40
}
