package e

import androidx.activity.compose.ManagedActivityResultLauncher

/** The activity result launcher that Compose remembers (activity-compose's), under the name the helpers hold it by. */
typealias j_2 = ManagedActivityResultLauncher<*, *>
