/*
 * Turns one two-argument call into one of three actions, picked by an integer kind fixed at
 * construction, with the stored receiver cast to the type that action needs. Kind 0 builds a
 * DemoChild from a DemoConfig and a ComponentContext, using a DelegatingRootComponent for
 * navigation and callbacks. Kind 1 checks one element of an ElementDescriptor and records the
 * result on a ToState. Any other kind passes a ContentState and ContentEvent to a
 * GuestHomeViewModel. If kind, receiver and arguments do not match, the casts throw
 * ClassCastException.
 */
package app.melrivo

import app.component2.ComponentContext
import com.arkivanov.decompose.router.stack.pop
import callbacks.StoreCallback
import content.ContentEvent
import content.ContentState
import demo.AccordionComponent
import demo.CardComponent
import demo.CarouselComponent
import demo.FilterComponent
import demo.GridComponent
import demo.ListComponent
import demo.ProductTileComponent
import demo.SampleViewComponent
import demo.SearchComponent
import demo.ToggleComponent
import descriptors.ElementDescriptor
import forms.FormComponent
import home.GuestHomeViewModel
import images.ImageSource
import layout.LayoutState
import markers.ToState
import media.PlayerComponent
import screens.ScreenComponent
import sheets.SheetComponent
import stores.StoreDetailsComponent
import widgets.WidgetFactory

/**
 * Both fields are read-only, so an instance always runs the same branch against the same receiver.
 * The receiver must be a DelegatingRootComponent for kind 0, a ToState for kind 1, and a
 * GuestHomeViewModel for every other kind.
 */
class RouteActionMapper(
    private val kind: Int,
    private val receiver: Any,
) : Function2<Any?, Any?, Any?> {
    /**
     * Arguments arrive untyped and are cast inside each branch. The result is a DemoChild for kind
     * 0, a Boolean for kind 1, and Unit otherwise.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only 0 and 1 have their own branches, so any other value, including a negative one, goes
        // to the view-model branch.
        when (kind) {
            // Creates the child for a demo configuration.
            0 -> {
                // Inside each branch the parameter names are reused as locals, so after the next
                // line p1 means the typed second argument, not the raw first one.
                val p0 = p1 as DemoConfig
                val p1 = p2 as ComponentContext
                // Every child that needs a back action gets root.navigation::pop. Several menu and
                // search actions are RootCallback or RootNavigationCallback objects bound to this
                // same root.
                val root = receiver as DelegatingRootComponent
                // The when has no else arm, so it compiles only if the listed arms cover every
                // DemoConfig case, and a new case needs its own arm here. The Menu arm passes its
                // callbacks by position, so swapping two of them changes which root action each
                // menu slot fires. Arms such as Colors or Icons return a child that holds no
                // component and ignore the context. StoreList and StorePicker both read p0.storeId
                // through the smart cast and differ only in the boolean passed to
                // createStoreListComponent. Some constructors take the context first and the pop
                // action second, and others the reverse, so keep each argument order as written.
                return when (p0) {
                    is DemoConfig.Menu -> DemoChild.Menu(
                        MenuComponent(
                            RootCallback(root, 21),
                            RootCallback(root, 4),
                            RootCallback(root, 15),
                            RootCallback(root, 27),
                            RootNavigationCallback(root, 9),
                            RootNavigationCallback(root, 10),
                            RootNavigationCallback(root, 11),
                            RootNavigationCallback(root, 12),
                            RootNavigationCallback(root, 14),
                            RootNavigationCallback(root, 15),
                            RootNavigationCallback(root, 2),
                            RootNavigationCallback(root, 13),
                            RootNavigationCallback(root, 16),
                            RootNavigationCallback(root, 17),
                            RootNavigationCallback(root, 18),
                            RootNavigationCallback(root, 19),
                            RootNavigationCallback(root, 20),
                            RootCallback(root, 1),
                            RootCallback(root, 2),
                            RootCallback(root, 3),
                            RootCallback(root, 5),
                            RootCallback(root, 6),
                            RootCallback(root, 7),
                            RootCallback(root, 8),
                            RootCallback(root, 9),
                            RootCallback(root, 10),
                            RootCallback(root, 11),
                            RootCallback(root, 12),
                            RootCallback(root, 13),
                            RootCallback(root, 14),
                            RootCallback(root, 16),
                            RootCallback(root, 17),
                            RootCallback(root, 18),
                            RootCallback(root, 19),
                            RootCallback(root, 20),
                            RootCallback(root, 22),
                            RootCallback(root, 23),
                            RootCallback(root, 24),
                            RootCallback(root, 25),
                            RootCallback(root, 26),
                            RootCallback(root, 28),
                            RootCallback(root, 29),
                            RootNavigationCallback(root, 0),
                            RootNavigationCallback(root, 1),
                            RootNavigationCallback(root, 3),
                            RootNavigationCallback(root, 4),
                            RootNavigationCallback(root, 5),
                            RootNavigationCallback(root, 6),
                            RootNavigationCallback(root, 7),
                            RootNavigationCallback(root, 8),
                            p1,
                        )
                    )
                    is DemoConfig.AppSettings -> DemoChild.AppSettings(ScreenComponent(root.navigation::pop, p1))
                    is DemoConfig.Colors -> DemoChild.Colors
                    is DemoConfig.ProductTile -> DemoChild.ProductTile(ProductTileComponent(root.navigation::pop, p1))
                    is DemoConfig.Typography -> DemoChild.Typography
                    is DemoConfig.Spacing -> DemoChild.Spacing
                    is DemoConfig.Icons -> DemoChild.Icons
                    is DemoConfig.BackgroundImageCard -> DemoChild.BackgroundImageCard(CardComponent(p1, 0))
                    is DemoConfig.Dividers -> DemoChild.Dividers
                    is DemoConfig.Badges -> DemoChild.Badges
                    is DemoConfig.Chips -> DemoChild.Chips
                    is DemoConfig.TranslationToggle -> DemoChild.TranslationToggle(ToggleComponent(root.navigation::pop, p1))
                    is DemoConfig.VariantToggle -> DemoChild.VariantToggle(ToggleComponent(root.navigation::pop, p1, 0.toByte()))
                    is DemoConfig.RootPreview -> DemoChild.RootPreview(MenuComponent(p1))
                    is DemoConfig.Checkboxes -> DemoChild.Checkboxes
                    is DemoConfig.RadioButtons -> DemoChild.RadioButtons
                    is DemoConfig.Buttons -> DemoChild.Buttons
                    is DemoConfig.SampleView -> DemoChild.SampleView(SampleViewComponent(root.navigation::pop, p1, 0.toByte()))
                    is DemoConfig.ContentPadding -> DemoChild.ContentPadding
                    is DemoConfig.Switches -> DemoChild.Switches
                    is DemoConfig.ControlSizes -> DemoChild.ControlSizes
                    is DemoConfig.LoadingStates -> DemoChild.LoadingStates
                    is DemoConfig.EmptyStates -> DemoChild.EmptyStates
                    is DemoConfig.ProductGrid -> DemoChild.ProductGrid(GridComponent(p1, root.navigation::pop))
                    is DemoConfig.Images -> DemoChild.Images(ImageSource(16))
                    is DemoConfig.BottomSheet -> DemoChild.BottomSheet(SheetComponent(p1, root.navigation::pop))
                    is DemoConfig.Settings -> DemoChild.Settings(ScreenComponent(p1, root.navigation::pop))
                    is DemoConfig.Tooltips -> DemoChild.Tooltips
                    is DemoConfig.Layout -> DemoChild.Layout(LayoutState())
                    is DemoConfig.Widgets -> DemoChild.Widgets(WidgetFactory(28))
                    is DemoConfig.TextFields -> DemoChild.TextFields()
                    is DemoConfig.StoreDetails -> DemoChild.StoreDetails(
                        StoreDetailsComponent(
                            p1,
                            "Sample Store",
                            "Sample Center",
                            root.navigation::pop,
                            com.adobe.marketing.mobile.t_2(4),
                            com.adobe.marketing.mobile.t_2(4),
                            com.lansano.otpublishers.headless.Internal.Helper.c_2(),
                            emptyList(),
                            emptyList(),
                            StoreCallback(root, 6),
                        )
                    )
                    is DemoConfig.StoreList -> DemoChild.StoreList(root.createStoreListComponent(p1, p0.storeId, false))
                    is DemoConfig.StorePicker -> DemoChild.StorePicker(root.createStoreListComponent(p1, p0.storeId, true))
                    is DemoConfig.Shadows -> DemoChild.Shadows
                    is DemoConfig.Shapes -> DemoChild.Shapes
                    is DemoConfig.ColorSchemes -> DemoChild.ColorSchemes(ScreenComponent(p1, 0))
                    is DemoConfig.Progress -> DemoChild.Progress
                    is DemoConfig.Forms -> DemoChild.Forms(FormComponent(root.navigation::pop, p1))
                    is DemoConfig.Links -> DemoChild.Links
                    is DemoConfig.ProductList -> DemoChild.ProductList(ListComponent(root.navigation::pop, p1))
                    is DemoConfig.Ratings -> DemoChild.Ratings
                    is DemoConfig.Analytics -> DemoChild.Analytics(com.adobe.marketing.mobile.j_2(13))
                    is DemoConfig.Video -> DemoChild.Video(PlayerComponent(root.navigation::pop, 28))
                    is DemoConfig.Dialog -> DemoChild.Dialog(SheetComponent(root.navigation::pop, p1))
                    is DemoConfig.Carousel -> DemoChild.Carousel(CarouselComponent(p1, root.navigation::pop))
                    is DemoConfig.Filters -> DemoChild.Filters(FilterComponent(root.navigation::pop, p1))
                    is DemoConfig.SampleList -> DemoChild.SampleList(SampleViewComponent(root.navigation::pop, p1))
                    is DemoConfig.Preferences -> DemoChild.Preferences(ScreenComponent(p1, 3))
                    is DemoConfig.Search -> DemoChild.Search(SearchComponent(p1, root.navigation::pop, RootCallback(root, 0)))
                    is DemoConfig.Accordion -> DemoChild.Accordion(AccordionComponent(root.navigation::pop, p1))
                    is DemoConfig.RecentList -> DemoChild.RecentList(ListComponent(p1, root.navigation::pop))
                }
            }
            // Marks an absent element that is required and nullable.
            1 -> {
                // The first argument is the descriptor and the second is the element index. Any
                // Number is accepted and truncated by toInt, so 2.9 is treated as index 2.
                val p0 = p1 as ElementDescriptor
                val p1 = (p2 as Number).toInt()
                val marker = receiver as ToState
                // Because && short-circuits, getElementDescriptor runs only for required elements.
                // Examples: an optional element gives false; a required element whose descriptor
                // is nullable gives true; a required non-nullable element gives false.
                val nullWhenAbsent = !p0.isElementOptional(p1) && p0.getElementDescriptor(p1).isNullable
                // The flag is written before returning, so the marker always holds the result of
                // the most recent call, and each call overwrites the one before.
                marker.isNullWhenAbsent = nullWhenAbsent
                return nullWhenAbsent
            }
            else -> {
                // The state comes first and the event second, matching the order onEvent takes
                // them.
                val p0 = p1 as ContentState
                val p1 = p2 as ContentEvent
                (receiver as GuestHomeViewModel).onEvent(p0, p1)
                // Unit is returned so the Function2 contract still yields a value. Anything
                // onEvent might return is dropped.
                return Unit
            }
        }
    }
}
