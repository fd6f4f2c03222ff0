package b7

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The text of a string resource, read in composition. */
@Composable
fun textResource(@StringRes id: Int): String = stringResource(id)
