package I8

/** Where the orders were opened from. */
enum class EntryPoint { MyOrders }
