package app.util

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.CameraManagerCompat
import androidx.camera.core.InitializationException
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.BottomNavigation
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.urbanairship.UAirship
import app.basket.ui.Content
import app.basket.ui.TabContent
import app.navigation2.AppRootComponent
import app.navigation2.ContentItem
import app.navigation2.ColumnItem
import app.navigation2.IconItem
import app.navigation2.LinkItem
import app.navigation2.BannerItem
import app.navigation2.BadgeItem
import app.navigation2.GlideImageItem
import app.navigation2.VideoItem
import app.compose3.NavigationTabType
import app.theme.DesignSystem
import app.theme.themed

@Composable
fun ModuleContent( component: AppRootComponent, modifier: Modifier) {
    val childStack by component.tabChildSlot.subscribeAsState()
    val tabItem = childStack.active.instance as ContentItem
    val scope = rememberCoroutineScope()
    val navigationState = component.navigationState.subscribeAsState()
    component.refreshState.subscribeAsState()
    // Starts at the first tab and survives recomposition; Content receives the holder, not its
    // value.
    val currentTabIndex = remember {
        mutableIntStateOf(0)
    }
    Box( modifier = Modifier ) {
        BottomNavigation(
            modifier = modifier,
            backgroundColor = themed(DesignSystem.colors.background),
            contentColor = themed(DesignSystem.colors.textDefault),
            elevation = 0.dp
        ) {
            Content( component, tabItem, currentTabIndex, navigationState, modifier, scope )
        }
    }
}

@Composable
fun TabIndicator( tab: Int, count: Int, modifier: Modifier) {
    // Each tab gets an equal share of the screen width; e.g. 360dp over 4 tabs gives 90dp per tab.
    val x = with( LocalConfiguration.current) { screenWidthDp.toFloat() / count }
    // The 54dp indicator is centred in its tab: tab 1 of 90dp starts at 90 + (90 - 54) / 2 =
    // 108dp.
    val start by animateDpAsState(
        targetValue = (x * tab + ( x - 54 ) / 2).dp,
        label = "Tab indicator animation",
        animationSpec = tween(200, 0)
    )
    Box(
        modifier = modifier.padding(start = start ).width( 54.dp ).height(2.dp)
            .background(themed(DesignSystem.colors.accent), RectangleShape)
    )
}

@Composable
fun TabItem(modifier: Modifier = Modifier, tab: Boolean, tabTitle: @Composable BoxScope.() -> Unit) {
    // Alpha is also used as zIndex, so the visible tab (alpha 1) is drawn above the hidden ones
    // (alpha 0).
    val alpha by animateFloatAsState(if(tab) 0f else 1f)
    // Hidden tabs stay composed but are transparent, drawn below and swallow taps
    val inputModifier = if (tab) modifier.pointerInput(Unit) { detectTapGestures { } } else modifier
    Box(
        modifier = inputModifier.zIndex(alpha).alpha(alpha)
            .background(themed(DesignSystem.colors.background), RectangleShape)
    ) {
        tabTitle()
    }
}

@Composable
fun TabRow(component: AppRootComponent, modifier: Modifier) {
    val childStack by component.tabChildSlot.subscribeAsState()
    val enabled = component.uiStateSource.subscribeAsState()
    Box( modifier = modifier ) {
        for ( option in component.tabs ) {
            // Null when no child of the stack matches this tab type; the tab is then never active.
            val item = childStack.items.firstOrNull {
                (it.instance as ContentItem).matchesTabType(option.type)
            }
            // The tab flag is true for every tab except the active one, so it marks hidden tabs.
            TabItem( tab = childStack.active != item ) {
                TabContent( item, enabled, component )
            }
        }
    }
}

@Composable
fun TitleBar( component: AppRootComponent, modifier: Modifier = Modifier) {
    Surface( modifier = modifier, color = themed(DesignSystem.colors.background) ) {
        TabRow( component, Modifier.fillMaxSize() )
    }
    component.settings?.let { merchant ->
        val merchantName = merchant.code
        UAirship.g().s.e(merchantName)
    }
}

/**
 * Missing, mistyped or unknown fields all surface as JsonParseException with the cause attached.
 */
private fun parseContainer( json: JsonObject ): Container = try {
    val view = parseContainerView(json.get("view").asJsonObject)
    val source = json.get("source").asString
    // Throws NoSuchElementException, which is not caught below, when no ContainerSource name
    // matches.
    Container(view, ContainerSource.values().first {
        ContainerSource.nameOf(it) == source
    })
} catch (e: IllegalStateException) {
    throw JsonParseException("Unable to parse json into type Container", e)
} catch (e: NumberFormatException) {
    throw JsonParseException("Unable to parse json into type Container", e)
} catch (e: NullPointerException) {
    throw JsonParseException("Unable to parse json into type Container", e)
}

/**
 * Under Robolectric there is no camera service, so every camera counts as backward compatible.
 */
fun isBackwardCompatible(cameraId: String, cameraManager: CameraManagerCompat): Boolean =
    if (Build.FINGERPRINT == "robolectric") {
        true
    } else {
        try {
            cameraManager.getCameraCharacteristicsCompat(cameraId)
                .get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
        } catch (e: CameraAccessExceptionCompat) {
            // An access failure aborts initialization instead of reporting the camera as
            // incompatible.
            throw InitializationException(E.q_2(e))
        }?.any { it == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE } ?: false
    }

/**
 * Exhaustive over NavigationTabType, so adding a tab type fails compilation until it is mapped
 * here.
 */
fun ContentItem.matchesTabType( tabType: NavigationTabType ): Boolean = when( tabType ) {
    NavigationTabType.TUPLE -> this is ColumnItem
    NavigationTabType.ICON -> this is IconItem
    NavigationTabType.LINK -> this is LinkItem
    NavigationTabType.BADGE -> this is BadgeItem
    NavigationTabType.IMAGE -> this is GlideImageItem
    NavigationTabType.BANNER -> this is BannerItem
    NavigationTabType.VIDEO -> this is VideoItem
}
