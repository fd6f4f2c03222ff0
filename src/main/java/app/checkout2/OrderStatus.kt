package app.checkout2

/** Where an order's shipment stands (preparing, shipped, delivered) or its pickup (received, preparing, ready). */
enum class OrderStatus { PREPARING_ORDER, SHIPPED, DELIVERED, RECEIVED, PREPARING, READY }
