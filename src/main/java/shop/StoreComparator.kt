package shop

import storelocator.StoreLocatorInfo

/** Orders the store list's stores nearest first. */
class StoreComparator : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        compareValues((a as? StoreLocatorInfo)?.distance, (b as? StoreLocatorInfo)?.distance)
}
