package app.util

/** A source of items whose union [unionAll] takes; null when it has none. */
fun interface ItemsSource {
    fun items(): Collection<Any>?
}
