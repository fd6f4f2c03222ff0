package app.compose3

/**
 * How far a bottom sheet or overlay is shown; the _NON_DRAGGABLE forms can't be dragged by the
 * user, and the SCREEN_COVERAGE forms open to that share of the screen.
 */
enum class OverlayVisibility {
    HIDDEN,
    VISIBLE,
    HALF_EXPANDED,
    HALF_EXPANDED_NON_DRAGGABLE,
    EXPANDED,
    EXPANDED_NON_DRAGGABLE,
    SCREEN_COVERAGE_65_PERCENTAGE_NON_DRAGGABLE,
    SCREEN_COVERAGE_80_PERCENTAGE_NON_DRAGGABLE,
}
