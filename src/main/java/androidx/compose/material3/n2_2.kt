package androidx.compose.material3

/**
 * Material 3's bottom sheet state under the coded name the compiled sheet jobs use (the sheet's show action
 * `app.listing.ShowSheetAction` runs [b]); [b] shows the sheet and [c] tells whether it is visible (the
 * dismiss job `app/compose3/SheetDismissAnimContinuation`, the twin of Material's `N0_2.d`), each handing on
 * to the library's own.
 */
typealias n2_2 = SheetState

suspend fun n2_2.b() = show()

fun n2_2.c(): Boolean = isVisible
