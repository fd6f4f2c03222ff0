package app.comparison

/**
 * The order in which a list's videos, keyed by their position in the list, are offered autoplay
 * (`app.ui3.ScrollState2` picks one from the scroll's direction): [FORWARD] the list's own order,
 * [BACKWARD] the reverse.
 */
enum class ScrollComparator : Comparator<Int> {
    FORWARD {
        override fun compare(a: Int, b: Int) = a.compareTo(b)
    },
    BACKWARD {
        override fun compare(a: Int, b: Int) = b.compareTo(a)
    },
}
