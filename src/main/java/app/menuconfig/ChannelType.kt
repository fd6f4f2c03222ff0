package app.menuconfig

/** What a tab of the bottom navigation opens, as the destination resolver tells its tabs apart. */
enum class ChannelType { Home, Native, Account, Shop, Bag, None, Other }
