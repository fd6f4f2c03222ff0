package shop

// The product page's state under the names its carousel loader and reload (recommendationCarouselLoader,
// reloadPageCoroutine) give it: the page's State, its loaded state and a carousel's state.
typealias ScreenState = State
internal typealias LinkPageAdapter = InitialLoadSucceeded
typealias RecommendationState = RecommendationResult

/** A recommendation carousel of the page still loading (written: the carousel loader marks its block with it). */
object FocusedState : RecommendationResult()
