package storeoptions

import app.session3.AuthSessionStore
import app.store.UserSelectedStoreDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** The shopper's chosen store, as the session keeps it. */
class UserStoreOptions(private val session: AuthSessionStore) {
    fun getStoreDetails(): UserSelectedStoreDetail? = session.userStoreSelection

    val storeDetailsFlow: Flow<UserSelectedStoreDetail?> get() = flowOf(getStoreDetails())

    /** The same, as the storytelling landing follows it. */
    val store: Flow<UserSelectedStoreDetail?> get() = storeDetailsFlow
}
