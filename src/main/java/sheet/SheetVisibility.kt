package sheet

/** A bottom sheet's visibility (hidden, half or fully expanded): the overlays' [app.compose3.OverlayVisibility]. */
typealias SheetVisibility = app.compose3.OverlayVisibility
