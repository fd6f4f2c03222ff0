package app.menu

/** What an account menu item opens; [Loyalty] items are for members only. */
enum class MenuItemType { Loyalty, Orders, Other }
