package conversion

import account.Region

/** The member search's loyalty status text as a [Region], whatever its case; a missing or unknown one is [Region.Unknown]. */
fun toRegion(value: String?): Region =
    Region.entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: Region.Unknown
