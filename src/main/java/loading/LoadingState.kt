package loading

/** Where a load stands, as a sheet's visibility follows it ([address.form.FormStateAccessor] kind 9: hidden while [Loading]). */
sealed interface LoadingState

/** The load is running. */
data object Loading : LoadingState
