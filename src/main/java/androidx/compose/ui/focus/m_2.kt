package androidx.compose.ui.focus

/**
 * Compose UI's focus move under the coded name the compiled keyboard actions call (`M_2Kt.h`, which javac can call,
 * where it can't call the library's own): [h] moves the focus by the direction's number (1 next, 2 previous, 3 left,
 * 4 right, 5 up, 6 down), handing on to the library's own.
 */
fun FocusManager.h(direction: Int): Boolean = moveFocus(
    listOf(FocusDirection.Next, FocusDirection.Previous, FocusDirection.Left, FocusDirection.Right, FocusDirection.Up,
        FocusDirection.Down)[direction - 1]
)
