@file:JvmName("RecompositionHandlerKt")

package runtime

import app.functions.ComposeHelpers

/** The changed flags a restart lambda hands on when it recomposes its composable (Compose's `updateChangedFlags`). */
fun updateChangedFlags(flags: Int): Int = ComposeHelpers.updateChangedFlags(flags)
