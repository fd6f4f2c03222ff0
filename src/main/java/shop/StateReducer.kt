/*
 * Returns a copy of the product list state whose uiState comes from config, chosen by kind. Kind 0
 * marks a ReloadState as RELOADING, kind 1 clears isNextPageLoading on an InitialLoadSucceeded2,
 * and any other kind copies it unchanged.
 */
package shop

import app.common.RootState

class StateReducer(
    val config: RootState,
    val kind: Int,
) :
    Function1<ProductListState, ProductListState> {
    override fun invoke(state: ProductListState): ProductListState {


        // config must match the type each kind casts it to, or the cast throws ClassCastException.
        return when (kind) {
            0 -> {
                state.copy(
                    uiState = (config as ReloadState).copy(
                        reload = ReloadStatus.RELOADING
                    ),
                )
            }

            1 -> {
                state.copy(
                    uiState = (config as InitialLoadSucceeded2).copy(
                        isNextPageLoading = false,
                    )
                )
            }

            else -> {
                state.copy(
                    uiState = (config as InitialLoadSucceeded2).copy()
                )
            }
        }


    }
}
