package fontprovider

import androidx.core.provider.FontsContractCompat

/** A font that a font provider gave: androidx.core's font information under the names its callers read. */
class FontInfo(val info: FontsContractCompat.FontInfo) {
    val uri get() = info.uri
    val weight get() = info.weight
    val italic get() = info.isItalic
    val ttcIndex get() = info.ttcIndex
}
