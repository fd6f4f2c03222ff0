/*
 * Holds the app's navigation menus (tab entries, menu items and shortcut entries), all derived
 * from one navigation model. On construction it decodes the model from a cached JSON file. If that
 * file is absent or cannot be read or parsed, it decodes an embedded JSON document instead, so the
 * three lists are set before any other member can be used. refreshNavigation fetches a newer model
 * through the config wrapper, stores it back into the same cache file and replaces all three lists
 * from it. The two filtered views are recomputed from items on every read, so they follow whatever
 * the last load or refresh set.
 */
package app.coroutine

import app.scent.config.ConfigWrapper
import app.store.Right
import app.ui3.FileStorage
import app.navigation.MenuEntry
import app.util.getMyAccountItems
import app.util.getWalletItems
import app.util.mapTabItems
import menu.GuestType
import menu.MenuItem2
import menu.NativeCommerceEntry
import json.JsonProvider
import navigation.response.NavigationApiModel

/**
 * The file storage is used both during construction and when caching a fetched response; the
 * config wrapper is used only by refreshNavigation to fetch the model.
 */
class BottomNavigation(
    val api: ConfigWrapper,
    val fileStore: FileStorage
) {
    /**
     * Declared without an initializer, which Kotlin accepts only because init assigns it on every
     * path; a successful refreshNavigation replaces it with tab entries built by mapTabItems from
     * the new model.
     */
    var topItems: List<MenuEntry>

    /**
     * Menu items from getMyAccountItems and the source list for both filtered views below, so
     * replacing it changes what those views return on their next read.
     */
    var items: List<MenuItem2>

    /**
     * Shortcut entries from getWalletItems, replaced together with the other two lists.
     */
    var shortcuts: List<NativeCommerceEntry>

    /**
     * Computed on each access rather than stored: it filters the current items into a fresh
     * ArrayList, so callers may modify the result without touching items, and a refresh shows up
     * at the next read.
     */
    val nonGuestItems get() = items.filterTo(ArrayList()) {
        // Keeps every item whose guestType is anything but Guest; for items typed Guest, Loyalty
        // and a third value, the result holds the Loyalty one and the third one, in their original
        // order.
        it.guestType != GuestType.Guest
    }

    /**
     * Same pattern as nonGuestItems, with Loyalty as the excluded type and a new list built on
     * every access.
     */
    val nonLoyaltyItems get() = items.filterTo(ArrayList()) {
        // For items typed Guest, Loyalty and a third value, this keeps the Guest one and the third
        // one; an item is dropped only when its type equals Loyalty.
        it.guestType != GuestType.Loyalty
    }

    /**
     * Runs once per instance and must assign topItems, items and shortcuts before construction
     * ends, since they have no initializers. The try block and the embedded fallback both produce
     * a NavigationApiModel, so the assignments below work from a decoded model either way.
     */
    init {
        // Use the cached navigation if it can be read, otherwise the bundled default
        val data = try {
            // Reads the same file name that refreshNavigation writes, so a model fetched in an
            // earlier session is picked up here; renaming it in only one of the two places would
            // mean the cache is never found.
            val str = fileStore.readFile("BottomNavigationResponseDataV1.json")
            // A null read yields null without parsing, which sends control to the embedded
            // document after the Elvis operator.
            if(str != null) { JsonProvider.json.decodeFromString(NavigationApiModel.serializer(), str) } else { null }
        } catch (e: Throwable) {
            // Catching Throwable means a failed read and malformed or schema-incompatible cached
            // JSON both end up here. The null then makes the Elvis operator use the embedded
            // document instead of failing construction.
            null
        } ?:
        JsonProvider.decode<NavigationApiModel>(
   """{
    "type": "mainbottomnavigation",
    "data": [
        {
            "text": "HOME",
            "sequence": 0,
            "type": "Home",
            "selectionType": "IN-APP",
            "path": "/content/documents/bbwmobileapp/menu-and-pages/pages/dashboard/dashboard",
            "link": "",
            "moduleAssoc": "91953129-e83f-40bf-993f-1d5dace2a280",
            "sectionBreak": false,
            "guestorloyalty": "both"
        },
        {
            "text": "SHOP",
            "sequence": 1,
            "type": "Shop",
            "selectionType": "IN-APP",
            "path": "/content/documents/bbwmobileapp/menu-and-pages/pages/shop/shop",
            "link": "",
            "sectionBreak": false,
            "image": {
                "src": "/images/bbwma/da72573e-1155-465e-af8e-b9d326e24c05/ShopON.png",
                "alt": "",
                "width": 108,
                "height": 100
            },
            "guestorloyalty": "both"
        },
        {
            "text": "Love-It List",
            "sequence": 2,
            "type": "LoveItList",
            "selectionType": "IN-APP",
            "path": "/content/documents/bbwmobileapp/menu-and-pages/pages/loveitlist/love-it-list",
            "link": "",
            "sectionBreak": false,
            "image": {
                "src": "images/bbwma/12bbd872-94a2-40b3-8c4d-444fac4c7d52/heart.png",
                "alt": "",
                "width": 72,
                "height": 72
            },
            "guestorloyalty": "loyalty"
        },
        {
            "text": "WALLET",
            "sequence": 3,
            "type": "Wallet",
            "selectionType": "IN-APP",
            "path": "/content/documents/bbwmobileapp/menu-and-pages/pages/wallet/wallet",
            "link": "",
            "subMenu": [
                {
                    "text": "Rewards",
                    "sequence": 0,
                    "type": "Rewards",
                    "selectionType": "IN-APP",
                    "path": "/content/documents/bbwmobileapp/menu-and-pages/pages/wallet/wallet-submenu/rewards",
                    "link": "",
                    "sectionBreak": false,
                    "guestorloyalty": "both"
                },
                {
                    "text": "Offers",
                    "sequence": 1,
                    "type": "Offers",
                    "selectionType": "IN-APP",
                    "path": "/content/documents/bbwmobileapp/menu-and-pages/pages/wallet/wallet-submenu/offers",
                    "link": "",
                    "moduleAssoc": "786ad518-eb84-40ae-88d1-289603142773",
                    "sectionBreak": false,
                    "guestorloyalty": "both"
                },
                {
                    "text": "GIFT CARDS",
                    "sequence": 2,
                    "type": "GiftCards",
                    "selectionType": "IN-APP",
                    "path": "/content/documents/bbwmobileapp/menu-and-pages/pages/wallet/wallet-submenu/giftcards",
                    "link": "",
                    "sectionBreak": false,
                    "guestorloyalty": "both"
                }
            ],
            "sectionBreak": false,
            "guestorloyalty": "both"
        },
        {
            "text": "ACCOUNT",
            "sequence": 4,
            "type": "MyAccount",
            "selectionType": "IN-APP",
            "path": "/content/documents/bbwmobileapp/menu-and-pages/pages/account/account",
            "link": "",
            "subMenu": [
                {
                    "text": "Account Details",
                    "sequence": 0,
                    "type": "Account",
                    "selectionType": "IN-APP",
                    "path": "/content/documents/bbwmobileapp/menu-and-pages/pages/account/more-submenu/account",
                    "link": "",
                    "sectionBreak": false,
                    "image": {
                        "src": "/images/bbwma/515d4470-1468-4b81-9cb5-9152bc86dfc8/my-account-icon.png",
                        "alt": "My Account",
                        "width": 155,
                        "height": 155
                    },
                    "guestorloyalty": "loyalty"
                },
                {
                    "text": "Points History",
                    "sequence": 1,
                    "type": "MyPointsHistory",
                    "selectionType": "IN-APP",
                    "path": "/content/documents/bbwmobileapp/menu-and-pages/pages/account/more-submenu/point-history",
                    "link": "/my-account/my-points-history",
                    "sectionBreak": false,
                    "image": {
                        "src": "/images/bbwma/6bbb7ffb-e03e-4d12-8c22-852a9d6c9d19/PointsHistory.png",
                        "alt": null,
                        "width": 155,
                        "height": 155
                    },
                    "guestorloyalty": "loyalty"
                },
                {
                    "text": "Orders",
                    "sequence": 2,
                    "type": "MyOrders",
                    "selectionType": "IN-APP",
                    "path": "/content/documents/bbwmobileapp/menu-and-pages/pages/account/more-submenu/orderhistory",
                    "link": "/my-account/order-history",
                    "sectionBreak": false,
                    "image": {
                        "src": "images/bbwma/b553ff72-8934-4f12-81f1-1af227482026/orders.png",
                        "alt": "Order",
                        "width": 512,
                        "height": 512
                    },
                    "guestorloyalty": "loyalty"
                },
                {
                    "text": "Addresses",
                    "sequence": 3,
                    "type": "MyAddresses",
                    "selectionType": "IN-APP",
                    "path": "/content/documents/bbwmobileapp/menu-and-pages/pages/account/more-submenu/addresses",
                    "link": "/my-account/address-list?",
                    "sectionBreak": false,
                    "image": {
                        "src": "images/bbwma/0ab7c81f-1e8a-4ac8-9e96-0cce89684cd9/addresses4.png",
                        "alt": "",
                        "width": 48,
                        "height": 51
                    },
                    "guestorloyalty": "loyalty"
                },
                {
                    "text": "Payment Methods",
                    "sequence": 4,
                    "type": "MyPaymentMethods",
                    "selectionType": "IN-APP",
                    "path": "/content/documents/bbwmobileapp/menu-and-pages/pages/account/more-submenu/my-payment-methods",
                    "link": "/my-account/payment-methods",
                    "sectionBreak": false,
                    "image": {
                        "src": "/images/bbwma/2df693c2-4ef4-4287-94fd-bb518e4b9882/Payment.png",
                        "alt": null,
                        "width": 100,
                        "height": 69
                    },
                    "guestorloyalty": "loyalty"
                },
                {
                    "text": "Love-It List",
                    "sequence": 5,
                    "type": "LoveItList",
                    "selectionType": "IN-APP",
                    "path": "/content/documents/bbwmobileapp/menu-and-pages/pages/loveitlist/love-it-list",
                    "link": "",
                    "sectionBreak": false,
                    "image": {
                        "src": "images/bbwma/12bbd872-94a2-40b3-8c4d-444fac4c7d52/heart.png",
                        "alt": "",
                        "width": 72,
                        "height": 72
                    },
                    "guestorloyalty": "loyalty"
                },
                {
                    "text": "Help & FAQs",
                    "sequence": 6,
                    "type": "WEB",
                    "selectionType": "WEB",
                    "path": "/content/documents/bbwmobileapp/menu-and-pages/pages/account/more-submenu/faqs",
                    "link": "https://support.example",
                    "sectionBreak": true,
                    "image": {
                        "src": "/images/bbwma/81ae818d-e7cf-49d7-a08a-4c5334741841/faqs-icon.png",
                        "alt": "Frequently Asked Questions",
                        "width": 155,
                        "height": 155
                    },
                    "guestorloyalty": "both"
                },
                {
                    "text": "Store Locator",
                    "sequence": 7,
                    "type": "StoreLocator",
                    "selectionType": "IN-APP",
                    "path": "/content/documents/bbwmobileapp/menu-and-pages/pages/account/more-submenu/store-locator",
                    "link": "",
                    "sectionBreak": true,
                    "image": {
                        "src": "/images/bbwma/ce0c545a-b4dc-43bf-a842-f72666ec763c/locator-icon.png",
                        "alt": "Store Locator",
                        "width": 155,
                        "height": 210
                    },
                    "guestorloyalty": "both"
                },
                {
                    "text": "App Settings",
                    "sequence": 8,
                    "type": "AppSettings",
                    "selectionType": "IN-APP",
                    "path": "/content/documents/bbwmobileapp/menu-and-pages/pages/account/more-submenu/app-settings",
                    "link": "",
                    "sectionBreak": false,
                    "image": {
                        "src": "/images/bbwma/e23a396f-cb78-47b5-80fc-d6f2f62bd40f/app-settings-icon.png",
                        "alt": "App Settings",
                        "width": 155,
                        "height": 155
                    },
                    "guestorloyalty": "both"
                },
                {
                    "text": "Turn on push notifications.",
                    "sequence": 9,
                    "type": "AOL",
                    "selectionType": "IN-APP",
                    "path": "/content/documents/bbwmobileapp/menu-and-pages/pages/account/more-submenu/pushnotificationsettings",
                    "link": "",
                    "sectionBreak": false,
                    "guestorloyalty": "both"
                },
                {
                    "text": "Use {biometricType} to log in",
                    "sequence": 10,
                    "type": "TouchID",
                    "selectionType": "IN-APP",
                    "path": "/content/documents/bbwmobileapp/menu-and-pages/pages/account/more-submenu/touch-id",
                    "link": "",
                    "sectionBreak": true,
                    "image": {
                        "src": "/images/bbwma/afa6c6cf-c06b-47b4-91d0-218af31534fe/touch-id-icon.png",
                        "alt": "",
                        "width": 90,
                        "height": 100
                    },
                    "guestorloyalty": "loyalty"
                }
            ],
            "sectionBreak": false
        }
    ]
}"""
        )

        // The three derivations run on the same model, so after construction the lists come from
        // one source; the same three calls are repeated in refreshNavigation.
        topItems = data.mapTabItems()

        items = data.getMyAccountItems()

        shortcuts = data.getWalletItems()
    }

    /**
     * Suspends while the fetch runs. On a Right result with a body, it caches and applies the
     * model. On any other result, or a Right whose body is null, the fields and the cache file
     * stay as they were.
     */
    suspend fun refreshNavigation() {
        // The result is examined inside apply, so this refers to the returned value rather than
        // the BottomNavigation instance.
        api.get<NavigationApiModel>("/navigation/v2/topnavigation?brand=BBW").apply {
            // value is reached through the smart cast to Right, and both conditions must hold
            // before anything is written or reassigned.
            if(this is Right && value.body != null) {
                // The non-null assertion repeats what the condition above checked, giving one
                // non-null local that the write and all three derivations share.
                val bod = value.body!!
                // The decoded model is re-encoded with its serializer rather than saving the raw
                // response, so the cached file holds the model's serialized form, which init later
                // decodes with the same serializer. Writing happens before the fields change, so
                // if writeFile throws, the lists keep their previous values.
                fileStore.writeFile("BottomNavigationResponseDataV1.json", JsonProvider.json.encodeToString(NavigationApiModel.serializer(), bod))
                // From here the three lists are replaced one after another from the fresh model,
                // in the same order used in init.
                topItems = bod.mapTabItems()
                items = bod.getMyAccountItems()
                shortcuts = bod.getWalletItems()
            }
        }
    }
}
