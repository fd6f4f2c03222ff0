package app.cart

/** No basket change is in flight. */
object BasketIdle : BasketBase()

/** A basket change is in flight. */
object BasketBusy : BasketBase()
