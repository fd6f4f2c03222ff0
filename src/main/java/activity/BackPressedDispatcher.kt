package activity

/** AndroidX Activity's back press dispatcher, under the name the back handling helpers give it. */
typealias BackPressedDispatcher = androidx.activity.OnBackPressedDispatcher
