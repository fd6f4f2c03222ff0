package app.auth

import app.session3.AuthSessionStore

/** Whether the session runs in the login service's access mode, as the store's flag keeps it (missing: no). */
class SlasAccessModeProvider(private val store: AuthSessionStore) {
    fun isEnabled(): Boolean = store.storage.getBoolean(AuthSessionStore.KEY_IS_SLAS_ACCESS_MODE) == true
}
