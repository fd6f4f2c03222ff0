package androidx.compose.ui.focus

/** Compose UI's focus state under the coded name the compiled handlers cast it to (app.ui5's b() reads whether it is focused). */
typealias A_2 = FocusState
