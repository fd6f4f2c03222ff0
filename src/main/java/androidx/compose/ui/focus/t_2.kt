@file:JvmName("t_2")

package androidx.compose.ui.focus

/**
 * Compose UI's focus request under the coded name the compiled effects call it by, `t_2.b(requester)`: it asks for the
 * focus in the default direction, handing on to the library's own (whose Java name javac can't call).
 */
fun FocusRequester.b(): Boolean = requestFocus()
