package shop

// id 0 builds the user info from the current auth state; otherwise updates the page flag of the shop state.
class ShopSelectionReducer(
    private val component: ProductListComponent,
    private val id: Int,
) : Function1<Any, Any> {

    /**
     * The result type depends on id: id 0 returns UserInfo, any other id returns a ShopState.
     */
    override fun invoke(value: Any): Any =
        when (id) {
            0 -> {
                // The auth state is read twice, so name and id could come from different states if
                // it changes in between.
                val userName = component.authRepository.currentAuthState()?.userName
                val userId = component.authRepository.currentAuthState()?.userId
                UserInfo(userName, userId)
            }
            else -> (value as ShopState).copy(isActivePage = component.pageState.value is ActivePLPPage)
        }
}
