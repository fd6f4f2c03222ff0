/*
 * Adapts one four-argument callback to three different click handlers, chosen by a caseIndex fixed
 * at construction. Each branch casts the untyped arguments and the stored context to the types
 * that branch expects, then calls into the target. Category-asset clicks, and asset-click tracking
 * plus navigation, go to a HomeComponent; navigation-click tracking goes to a ShopRootComponent. A
 * caller must pair caseIndex with a matching target, context and argument types, or the casts
 * throw.
 */
package app.compose3

import app.component2.ComponentContext
import app.components.ModularBlockData
import app.components.TitledEntry
import app.home.state.HomeComponent
import shop.NavigationItem
import shop.ShopRootComponent

internal class ActionHandler(private val target: ComponentContext, private val context: Any, private val caseIndex: Int) : (Any?, Any?, Any?, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // Any caseIndex other than 0 and 1 falls to the last branch.
        when (caseIndex) {
            0 -> {
                val uid = p1 as String
                val categoryId = p2 as String
                val title = p3 as String?
                val description = p4 as String?
                val config = context as ModularBlockData
                val contentUid = config.contentTypeUid.value
                (target as HomeComponent).onCategoryAssetClick(config.position, 0, description, title ?: "", uid, categoryId, contentUid)
                Unit
            }

            1 -> {
                val link = p1 as TitledEntry
                val assetId = p3 as String?
                val componentId = p4 as String?
                val config = context as ModularBlockData
                val contentUid = config.contentTypeUid.value
                (target as HomeComponent).trackAssetClick(config.position, componentId, assetId, contentUid, 0)
                target.onNavigate(link)
                Unit
            }

            else -> {
                val uid = p1 as String
                val categoryId = p2 as String
                // These casts are to non-null String, so a null title or content type throws here.
                val title = p3 as String
                val contentTypeUid = p4 as String
                // The navigation page's config: its category is the title that the page was opened with.
                val navConfig = context as NavigationItem
                val screenName = navConfig.navigationCategory
                (target as ShopRootComponent).trackNavigationClick(uid, categoryId, title, contentTypeUid, screenName)
            }
        }
    }
}
