package menu

/** What an item of the account menu opens, from the navigation service's item type. */
enum class ChannelType {
    CustomerService, MyOrders, AppSettings, MyAddresses, AOL, WEB, MyLoveItList, MyPaymentMethods,
    ProductIngredients, Account, TouchID, MyPointsHistory, StoreLocator,
}
