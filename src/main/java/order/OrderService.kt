package order

/** The user's orders; [clear] drops what is kept when memory runs low. */
interface OrderService {
    fun clear()
}
