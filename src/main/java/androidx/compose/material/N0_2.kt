package androidx.compose.material

/**
 * Material's modal bottom sheet state under the coded name the compiled sheet and snackbar jobs use, with its
 * members under their coded names: [b] is its current value, [c] hides the sheet, [d] tells whether it shows,
 * [e] shows it. Each hands on to the library's own.
 */
typealias N0_2 = ModalBottomSheetState

fun N0_2.b(): ModalBottomSheetValue = currentValue

suspend fun N0_2.c() = hide()

fun N0_2.d(): Boolean = isVisible

suspend fun N0_2.e() = show()
