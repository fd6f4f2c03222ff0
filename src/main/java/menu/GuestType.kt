package menu

/** Who is offered a menu item: guests, loyalty members, or both. */
enum class GuestType { Both, Guest, Loyalty }
