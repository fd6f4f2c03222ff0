/*
 * Maps a label index to fixed English text: 0 gives the relaunch hint and any other index gives
 * the "Clear All Data" title.
 */
package app.clearalldata

import app.strings.StringCatalog

internal class ClearAllDataLabels(
    private val host: RootComponentDelegate,
    private val labelIndex: Int,
) : Function1<StringCatalog, String> {
    override operator fun invoke(strings: StringCatalog): String = when(labelIndex) {
        0 -> "Relaunch app after clearing all data"
        else -> "Clear All Data"
    }
}
