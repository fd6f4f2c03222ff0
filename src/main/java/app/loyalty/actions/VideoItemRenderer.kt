/*
 * Draws one modular section of the landing list: a full-width divider, then content chosen by the
 * ordinal of the section's content type. Ordinal 3 renders a large video card. Its selection and
 * action are remembered per item and passed, with the scroll state, into a content module. Ordinal
 * 8 renders a story details card, but only when the block really is story content. Any other
 * ordinal leaves just the divider inside the padded column.
 */
package app.loyalty.actions

import app.auth.model.AuthState
import app.callbacks.VideoActionLambda
import app.components.ModularBlockData
import app.components.StoryComponentContent
import app.components.VideoLargeCard
import app.home.state.AddToCartButtonState
import app.state.VideoSelectionLambda
import app.theme.DesignSystem
import app.ui.currentLocalDensity
import app.ui.currentLocalLocale
import app.util.ContentHelpers
import app.util.ShopComposables
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holds one section, its index in the section list, and the callbacks and states passed down from
 * ProductListBuilder; the class adds no mutable state of its own.
 */
class VideoItemRenderer(
    private val item: ModularBlockData, 
    private val index: Int, 
    private val sectionMap: Map<Any?, Any?>, 
    private val imageLoader: AuthState, 
    private val tracker: AddToCartButtonState, 
    private val enabled: Boolean,
    private val headerBuilder: Function0<Unit>, 
    private val onBuy: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Unit>, 
    private val onSelect: Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Unit>, 
    private val onChange: Function1<Any?, Unit>, 
    private val onTap: Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Unit>, 
    private val renderer: Function4<Any?, Any?, Any?, Any?, Unit>, 
    private val state: MutableState<Any?>, 
    private val scrollState: MutableState<Any?>
) {
    /**
     * Must run inside composition, because it reads composition locals for spacing and colours.
     */
    @Composable
    fun renderItem(scope: LazyItemScope) {
        // Simple column with dynamic content rendering
        
        Column(modifier = Modifier.padding(bottom = currentLocalDensity().sectionSpacing)) {
            // Hierarchical visual boundary
            Divider(
                modifier = Modifier.padding(horizontal = currentLocalDensity().horizontalPadding).fillMaxWidth(),
                color = DesignSystem.colorValue(currentLocalLocale().dividerColor), thickness = 1.dp
            )

            val content = item.modularBlockContent
            
            // Branch based on identified content type
            when (item.contentType.ordinal) {
                // The cast in this branch throws if a section of this type carries a block that is
                // not a VideoLargeCard.
                3 -> {
                    // Large video card
                    val videoDetails = content as VideoLargeCard
                    // The derived state is keyed on the item, so a slot that gets a different item
                    // derives its selection from that item.
                    val selection = remember(item) { derivedStateOf(VideoSelectionLambda(11, item, state)) }
                    // Remembered per item, so the same action object is kept across recompositions
                    // until the section changes.
                    val videoAction = remember(item) { VideoActionLambda(11, item, state) }
                    val currentVideoAction = rememberUpdatedState(videoAction)
                    // Reading scrollState.value and selection.value here makes this item recompose
                    // when either changes.
                    ContentHelpers.renderContentModule(
                        modifier = Modifier.padding(top = currentLocalDensity().topPadding), 
                        content = videoDetails, 
                        interactionState = scrollState.value, 
                        selectionState = selection.value, 
                        itemActionCallback = currentVideoAction.value
                    )
                }
                // Unlike the video branch, this one checks the type first, so a mismatched block
                // draws nothing instead of throwing.
                8 -> {
                    // Story component card
                    if (content is StoryComponentContent) {
                        // Passes the section index and the content type's value, not the ordinal
                        // used to choose this branch.
                        ShopComposables.ItemDetailsCard(
                            index, content, sectionMap, imageLoader, tracker, 
                            enabled, headerBuilder, onBuy, onSelect, 
                            onChange, onTap, renderer, item.contentType.value
                        )
                    }
                }
            }
        }
    }
}
