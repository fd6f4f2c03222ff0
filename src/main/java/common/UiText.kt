package common

import strings.AppStrings

/** A message resolved against the app's strings when it is shown (the gift card form's errors). */
data class UiText(val resolver: (AppStrings) -> String)
