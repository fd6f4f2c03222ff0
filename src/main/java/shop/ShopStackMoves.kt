package shop

/*
 * The names that the stack's moves (ShopActionHandler, ShopCallbacks, BagCheckAction) give the shop stack's transformers, callbacks
 * and configs: a page is moved to the top of the stack (StackElementFilter: pushed, or brought up when it is already
 * on it) and the completion callbacks do nothing (StackListValidator), as Decompose's stack navigation does by default.
 */
internal typealias PdpNavigation = StackElementFilter
internal typealias SubMenuNavigation = StackElementFilter
internal typealias PlpNavigation = StackElementFilter
internal typealias StackCallback = StackListValidator
internal typealias RootStackCallback = StackListValidator
internal typealias ActionErrorHandler = StackListValidator
internal typealias SearchAction = StackElementFilter
internal typealias PlpAction = StackElementFilter
internal typealias ModalAction = StackElementFilter

/** Where a product page scrolls to as it opens (PdpDestination's own name for it is LinkOptions). */
typealias ProductOrigin = LinkOptions

/** A product list to open: its config. */
typealias PlpDestination = PlpConfig
