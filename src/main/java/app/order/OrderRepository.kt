package app.order

/** The member's orders, as the root holds it. */
interface OrderRepository
