package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomNavigation
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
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

// Moved as they stand from TabsKt.kt: the root's module content, tab row and title bar, a tab's content match and a RUM
// container parse (the app shell's listed AppRootComponent; app.basket.ui.Content/TabContent, the app.navigation2 content items and
// app.compose3.NavigationTabType, Container and ContainerSource, in no file).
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
    // Throws NoSuchElementException, which is caught below, when no ContainerSource name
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
} catch (e: NoSuchElementException) {
    throw JsonParseException("Unable to parse json into type Container", e)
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
