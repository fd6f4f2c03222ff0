package androidx.compose.material3

/**
 * Material 3's bottom sheet state under the coded name the compiled sheet jobs use (the sheet's show action
 * `app.listing.ShowSheetAction` runs [b]); [b] shows the sheet, handing on to the library's own.
 */
typealias n2_2 = SheetState

suspend fun n2_2.b() = show()
