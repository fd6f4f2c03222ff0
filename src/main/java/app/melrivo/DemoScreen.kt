/*
 * Builds a screen-tracking demo component that either stands alone or lists the components
 * catalog's entries. Both public constructors lead into the private one. That constructor hands
 * the screen title and the type "demo" to ScreenTracker and forwards the ComponentContext members
 * to the given context. The catalog constructor packs its fifty handlers into two sections stored
 * in title, and items unpacks them later. The plain constructor stores a String there, so items
 * comes out empty. eventName only feeds actionLabel, and track reports the screen view again
 * whenever it is called.
 */
package app.melrivo

import app.component.base.ScreenTracker
import app.component2.ComponentContext

/**
 * title is typed Any so that one field can hold either a display string or the section list. items
 * recognises the list only by a runtime cast, so any other kind of value gives no entries. The
 * same componentContext goes both to ScreenTracker and to the interface delegation.
 */
public class DemoScreen private constructor(
  componentContext: ComponentContext,
  screenTitle: String,
  public val eventName: String,
  public val title: Any,
) : ScreenTracker(componentContext, screenName = screenTitle, currentScreenType = "demo"),
    ComponentContext by componentContext {

  /** The Tealium demo's button text: it reports the demo screen again. */
  public val actionLabel: String get() = "Track $eventName"

  /** The entries of the sections that the catalog holds in its title, in order (none for a plain demo). */
  public val items: List<DemoItem>
    get() = (title as? List<*>).orEmpty().filterIsInstance<DemoSection>().flatMap { it.items.filterIsInstance<DemoItem>() }

  /** Reports the demo screen's view again, each time it is called (the Tealium demo's button). */
  public fun track(): Unit = reportScreenView()

  /**
   * Plain demo: the screen name and the title are both "2.0 Demo Screen", so items is empty and
   * actionLabel reads "Track 2.0 Demo Event".
   */
  public constructor(componentContext: ComponentContext) : this(componentContext, "2.0 Demo Screen",
      "2.0 Demo Event", "2.0 Demo Screen")

  /**
   * Catalog variant: each handler becomes the navigationHandler of one DemoItem. The order of the
   * lists below, not the parameter order, decides where an entry shows; appSettingsDemo, first
   * among the parameters, lands second in the second section. The first section gets 39 entries
   * and the second gets 11. To add an entry, add a parameter and place a DemoItem for it in the
   * chosen section at the chosen position; a parameter with no DemoItem compiles but never
   * appears. The screen reports as "ComponentsCatalog Screen", and actionLabel reads "Track
   * Components Catalog".
   */
  public constructor(
    appSettingsDemo: DemoClickAction,
    fontDemo: DemoClickAction,
    colorDemo: DemoClickAction,
    sampleViewWithApiData: DemoClickAction,
    stringTranslationToggle: DemoTapAction,
    buttonVariantsDemo: DemoTapAction,
    buildInfo: DemoTapAction,
    pageLoadingSpinnerDemo: DemoTapAction,
    buttonLoadingSpinnerDemo: DemoTapAction,
    iconDemo: DemoTapAction,
    textFieldVariantsDemo: DemoTapAction,
    modalDemo: DemoTapAction,
    analyticsDemo: DemoTapAction,
    imageModelDemo: DemoTapAction,
    adobeTargetDemo: DemoTapAction,
    hyperlinkDemo: DemoTapAction,
    crashReportingDemo: DemoTapAction,
    perimeterXDemo: DemoClickAction,
    singleImageDemo: DemoClickAction,
    nativeCommerceButtons: DemoClickAction,
    nativeCommerceToggleDemo: DemoClickAction,
    nativeCommerceSearchBar: DemoClickAction,
    nativeCommerceQuantitySelector: DemoClickAction,
    nativeCommerceStandardCardVariations: DemoClickAction,
    productTileDemo: DemoClickAction,
    nativeCommerceProductCarouselDemo: DemoClickAction,
    fullBleedCardUiDemo: DemoClickAction,
    nativeCommerceNumberedCardDemo: DemoClickAction,
    nativeCommerceOrderTrackingModules: DemoClickAction,
    nativeCommerceHomeSheetUiDemo: DemoClickAction,
    plpDemo: DemoClickAction,
    pdpDemo: DemoClickAction,
    giftCardPdpDemo: DemoClickAction,
    nativeCommerceCheckBoxAndRadioButton: DemoClickAction,
    nativeCommerceSpecialPlpHeader: DemoClickAction,
    nativeCommerceFeaturedPlpCard: DemoClickAction,
    nativeCommerceSnackBarButton: DemoClickAction,
    nativeCommerceTextFieldVariants: DemoClickAction,
    nativeCommerceDropDownDemo: DemoClickAction,
    nativeCommerceTextInputBox: DemoClickAction,
    nativeCommerceDeliveryOptionsListDemo: DemoClickAction,
    brightCoveVideoDemo: DemoClickAction,
    noReviewsDemo: DemoTapAction,
    valdeLioDataDemo: DemoTapAction,
    ratingsAndReviewsPageDemo: DemoTapAction,
    constructorBehavioralEventsDemo: DemoTapAction,
    rendavoProofingDemo: DemoTapAction,
    giftCardFormDemo: DemoTapAction,
    createAccountDemo: DemoTapAction,
    storyTellingPageDemo: DemoTapAction,
    componentContext: ComponentContext,
  ) : this(componentContext, "ComponentsCatalog Screen", "Components Catalog", mutableListOf(DemoSection(
        1,
  mutableListOf(DemoItem("Button Loading Spinner", buttonLoadingSpinnerDemo),
        DemoItem("Button Variants Demo", buttonVariantsDemo), DemoItem("Color Demo", colorDemo),
        DemoItem("Font Demo", fontDemo), DemoItem("Hyperlink Demo", hyperlinkDemo),
        DemoItem("Icon Demo", iconDemo), DemoItem("Image Model Demo", imageModelDemo),
        DemoItem("Page Loading Spinner", pageLoadingSpinnerDemo), DemoItem("Modal Demo",
        modalDemo), DemoItem("TextField Variants Demo", textFieldVariantsDemo),
        DemoItem("Single Image Demo", singleImageDemo), DemoItem("Native Commerce Buttons",
        nativeCommerceButtons), DemoItem("Native Commerce SearchBar", nativeCommerceSearchBar),
        DemoItem("Native Commerce Standard Card Variations",
        nativeCommerceStandardCardVariations), DemoItem("Product Tile Demo", productTileDemo),
        DemoItem("Native Commerce Product Carousel Demo", nativeCommerceProductCarouselDemo),
        DemoItem("Full Bleed Card UI Demo", fullBleedCardUiDemo), DemoItem("Native Commerce Toggle Demo", nativeCommerceToggleDemo),
        DemoItem("Native Commerce Quantity Selector", nativeCommerceQuantitySelector),
        DemoItem("Native Commerce Numbered Card Demo", nativeCommerceNumberedCardDemo),
        DemoItem("Native Commerce Home Sheet UI Demo", nativeCommerceHomeSheetUiDemo),
        DemoItem("Native Commerce Order tracking Modules",
        nativeCommerceOrderTrackingModules), DemoItem("PLP Demo", plpDemo),
        DemoItem("PDP Demo", pdpDemo), DemoItem("Gift Card PDP Demo", giftCardPdpDemo),
        DemoItem("Native Commerce Check Box and Radio Button",
        nativeCommerceCheckBoxAndRadioButton), DemoItem("Native Commerce Special PLP Header",
        nativeCommerceSpecialPlpHeader), DemoItem("Native Commerce Featured PLP Card",
        nativeCommerceFeaturedPlpCard), DemoItem("Native Commerce Snack Bar Button",
        nativeCommerceSnackBarButton), DemoItem("Native Commerce TextField Variants",
        nativeCommerceTextFieldVariants), DemoItem("Native Commerce DropDown Demo",
        nativeCommerceDropDownDemo), DemoItem("Native Commerce TextInputBox",
        nativeCommerceTextInputBox), DemoItem("Native Commerce Delivery Options List Demo",
        nativeCommerceDeliveryOptionsListDemo), DemoItem("BrightCove Video Demo",
        brightCoveVideoDemo), DemoItem("No Reviews Demo", noReviewsDemo), DemoItem("Ratings and Reviews Page Demo",
        ratingsAndReviewsPageDemo), DemoItem("Gift Card Form Demo", giftCardFormDemo),
        DemoItem("Create Account Demo", createAccountDemo), DemoItem("StoryTelling Page Demo",
        storyTellingPageDemo)),
        "UI / Design Demos"), DemoSection(
        2,
  mutableListOf(DemoItem("Analytics Demo", analyticsDemo), DemoItem("App Settings Demo",
        appSettingsDemo), DemoItem("Build Info", buildInfo), DemoItem("Sample view with API data",
        sampleViewWithApiData), DemoItem("String Translation Toggle", stringTranslationToggle),
        DemoItem("Crash Reporting Demo", crashReportingDemo), DemoItem("PerimeterX Demo",
        perimeterXDemo), DemoItem("Adobe Target Demo", adobeTargetDemo),
        DemoItem("ValdeLio Data Demo", valdeLioDataDemo),
        DemoItem("Constructor Behavioral Events Demo", constructorBehavioralEventsDemo),
        DemoItem("Rendavo Proofing Demo", rendavoProofingDemo)),
        "SDK / Functionality Demos")))
}
