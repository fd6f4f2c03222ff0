package service

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The wallet's gift card service, as the gift card page reads it: the numbers of the member's cards whose PIN is
 * shown ([cardIds]). No file in the tree adds to them.
 */
class GiftCardService {
    private val shownCardIds = MutableStateFlow<Set<String>>(emptySet())
    val cardIds: StateFlow<Set<String>> = shownCardIds
}
