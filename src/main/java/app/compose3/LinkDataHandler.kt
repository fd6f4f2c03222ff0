/*
 * Records an asset click for a modular block and then navigates to the clicked link through
 * HomeComponent; the second string argument is ignored.
 */
package app.compose3

import app.components.ModularBlockData
import app.components.TitledEntry
import app.home.state.HomeComponent

internal class LinkDataHandler(
    private val viewModel: HomeComponent,
    private val linkHolder: ModularBlockData,
    private val position: Int
) : (TitledEntry, String, String?, String?) -> Unit {

    override fun invoke(link: TitledEntry, unused1: String, assetId: String?, componentId: String?) {
        val contentUid = linkHolder.contentTypeUid.value
        // Tracking is sent before navigation, with the block's content type uid and a fixed 0.
        viewModel.trackAssetClick(position, componentId, assetId, contentUid, 0)
        viewModel.onNavigate(link)
        Unit
    }
}
