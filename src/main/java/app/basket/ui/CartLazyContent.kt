/*
 * Fills a LazyListScope with one of three layouts chosen by mode, using fields whose meaning
 * depends on which public constructor set them. Mode 0 lists cart items, an optional results
 * header, extra items and a trailing CartComposables button. Mode 1 lists a home header, one item
 * per module and an end item. Mode 2 adds a single CatalogContent item. Each content lambda is
 * wrapped in TrackedLambda with a fixed integer key before it is added.
 */
package app.basket.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.bag.CartComponent
import app.components.ModularBlock
import app.home.state.AddToCartButtonState
import app.home.state.HomeComponent
import app.home.state.HomeTabContent
import catalog.CatalogAction
import catalog.CatalogState
import catalogui.CatalogContent
import composable.TrackedLambda
import listcontent.SectionContent
import modules.ModuleItemContent
import runtime.ObservableIntValue
import runtime.ObservableValue
import services.ServiceProvider
import settings.HomeSettings

// One class serves three list bodies; mode picks which one is built
class CartLazyContent private constructor(
    val mode: Int,
    val items: Any?,
    val extras: Any?,
    val source: Any?,
    val firstState: ObservableValue,
    val secondState: ObservableValue,
    val model: Any?,
    val modifier: Any?,
    val label: Any?,
    val primaryAction: Any?,
    val secondaryAction: Any?
) : (Any?) -> Any? {

    /**
     * Mode 0: items and extras keep their lists, filterState goes to source, viewModel to model,
     * title to label, and the two actions to primaryAction and secondaryAction.
     */
    constructor(
        filterState: ObservableIntValue,
        firstState: ObservableValue,
        secondState: ObservableValue,
        viewModel: CartComponent,
        modifier: Modifier,
        title: String,
        items: ArrayList<*>,
        extras: List<*>,
        itemAction: (Any?, Any?) -> Unit,
        extraAction: (Any?, Any?) -> Unit
    ) : this(0, items, extras, filterState, firstState, secondState, viewModel, modifier, title, itemAction, extraAction)

    /**
     * Mode 1: home goes to items, content to extras, settings to source and services to model. The
     * layout, expanded and button states go to label, primaryAction and secondaryAction, and
     * invoke reads their values.
     */
    constructor(
        firstState: ObservableValue,
        home: HomeComponent,
        content: HomeTabContent,
        modifier: Modifier,
        secondState: ObservableValue,
        settings: HomeSettings,
        services: ServiceProvider,
        layoutState: ObservableValue,
        expandedState: ObservableValue,
        buttonState: ObservableValue
    ) : this(1, home, content, settings, firstState, secondState, services, modifier, layoutState, expandedState, buttonState)

    /**
     * Mode 2: entries goes to items and state to extras. The four maps go to source, model,
     * modifier and label, and the actions to primaryAction and secondaryAction.
     */
    constructor(
        state: CatalogState,
        firstMap: HashMap<*, *>,
        secondMap: HashMap<*, *>,
        thirdMap: HashMap<*, *>,
        fourthMap: HashMap<*, *>,
        entries: ArrayList<*>,
        firstAction: CatalogAction,
        secondAction: CatalogAction,
        firstState: ObservableValue,
        secondState: ObservableValue
    ) : this(2, entries, state, firstMap, firstState, secondState, secondMap, thirdMap, fourthMap, firstAction, secondAction)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? {
        // The receiver must be a LazyListScope, and every field cast below assumes the constructor
        // that matches mode.
        val scope = receiver as LazyListScope
        when (mode) {
            0 -> {
                val list = items as ArrayList<*>
                val filterState = source as ObservableIntValue
                // The section item is always added first, even when both lists are empty.
                scope.item(null, null, TrackedLambda(SectionContent(list, filterState, firstState, 4), true, -819177519))
                val viewModel = model as CartComponent
                val itemModifier = modifier as Modifier
                val title = label as String
                // Example: three items with secondState "ab" give the section, the results header,
                // three item rows, any extras, then the button. With secondState empty, both the
                // header and the trailing button are left out. secondState must hold a String.
                if (list.isNotEmpty()) {
                    if ((secondState.getValue() as String).length > 0) {
                        scope.item(null, null, CartLambdas.resultsHeader)
                    }
                    val itemAction = primaryAction as (Any?, Any?) -> Unit
                    val itemContent = CartItemContent(list, viewModel, itemModifier, title, itemAction, secondState, 0)
                    // ItemTypeLookup supplies each row's content type. No key function is passed,
                    // so rows are keyed by position.
                    scope.items(list.size, null, ItemTypeLookup(list, 1), TrackedLambda(itemContent, true, 2039820996))
                }
                val extraList = extras as List<*>
                // Extras appear under extrasHeader whenever that list is non-empty, whatever the
                // main list or secondState hold.
                if (extraList.isNotEmpty()) {
                    scope.item(null, null, CartLambdas.extrasHeader)
                    val extraAction = secondaryAction as (Any?, Any?) -> Unit
                    val extraContent = ExtraItemContent(extraList, itemModifier, viewModel, title, extraAction, 0)
                    scope.items(extraList.size, null, ExtraItemTypeLookup(extraList, 0), TrackedLambda(extraContent, true, 2039820996))
                }
                if (list.isNotEmpty()) {
                    if ((secondState.getValue() as String).length > 0) {
                        // The trailing button shares firstState with the section item and appears
                        // only under the same condition as the results header.
                        scope.item(null, null, TrackedLambda(CartComposables(0, firstState), true, -1440662017))
                    }
                }
                return Unit
            }
            1 -> {
                val home = items as HomeComponent
                val settings = source as HomeSettings
                val services = model as ServiceProvider
                val itemModifier = modifier as Modifier
                val content = extras as HomeTabContent
                val header = HeaderContent(home, itemModifier, content, secondState, settings, services, 5)
                // The header and end items use fixed keys, while the module items below pass a
                // null key and only a content type.
                scope.item("HomeHeaderView.0", "HomeHeaderView", TrackedLambda(header, true, 1570014378))
                val modules = content.modules
                // The three observable values are read once here, so every module item in this
                // pass gets the same snapshot.
                val layout = (label as ObservableValue).getValue() as androidx.compose.ui.layout.I_2
                val expanded = (primaryAction as ObservableValue).getValue() as Boolean
                val buttonState = (secondaryAction as ObservableValue).getValue() as AddToCartButtonState
                // When modules is null, the list holds only the header and the end item.
                if (modules != null) {
                    for (module in modules as List<ModularBlock>) {
                        // A null content falls back to Unit, giving the type name "Unit". A null
                        // simpleName becomes the empty string. Example: module id 7 with content
                        // of class Banner gives "7.Banner".
                        val moduleContent = module.content ?: Unit
                        val typeName = moduleContent::class.simpleName ?: ""
                        // Content type combines the module id with its content class
                        val contentType = "${module.id}.$typeName"
                        // firstState is passed in two argument positions, alongside
                        // content.isActive and the snapshot values.
                        val moduleItem = ModuleItemContent(module, home, content.isActive, expanded, buttonState, firstState, layout, firstState)
                        scope.item(null, contentType, TrackedLambda(moduleItem, true, -1515236631))
                    }
                }
                val footer = SectionContent(content, home, itemModifier, 10)
                scope.item("EndModuleView.0", "EndModuleView", TrackedLambda(footer, true, 1520180115))
                return Unit
            }
            else -> {
                val state = extras as CatalogState
                val firstMap = source as HashMap<*, *>
                val secondMap = model as HashMap<*, *>
                val thirdMap = modifier as HashMap<*, *>
                val fourthMap = label as HashMap<*, *>
                val entries = items as ArrayList<*>
                val firstAction = primaryAction as CatalogAction
                val secondAction = secondaryAction as CatalogAction
                // The catalog content receives the ten stored values in the order of the mode 2
                // constructor.
                val catalog = CatalogContent(state, firstMap, secondMap, thirdMap, fourthMap, entries, firstAction, secondAction, firstState, secondState)
                scope.item(null, null, TrackedLambda(catalog, true, -669588698))
                return Unit
            }
        }
    }
}
