package com.alvenia.libs.network.session

/**
 * Interface to capture session related duties
 */
interface SessionManager
{

    /**
     * Web cookies required to be sent with a webpage
     */
    val webSessionCookies: String?
        get() = null

    /**
     * Flag to notify the interceptors to save tokens
     */
    val isTokenAuth: Boolean
        get() = false


    /**
     * Keys (header keys) whose values should be saved between calls and attached to new ones (for example an OAuth
     *   token)
     */
    val tokenKeys: Array<String>?
        get() = null

    /**
     * Get the saved value of the given token key
     */
    fun getToken(key: String?): String?
    {
        // Every member has a default, so an implementation overrides only what it needs; with
        // these defaults no token is stored.
        return null
    }

    /**
     * Save the given (key: String) and (value: String) for injection into subsequent calls.
     *
     * @param key The token key
     * @param value The token value to be set against the given key
     */
    fun setToken(key: String?, value: String?)
    {

    }

    /**
     * Keys (header keys) whose values should be saved between calls and attached to new ones.
     */
    val cookieKeys: Array<String>?
        get() = null

    /**
     * Get the saved cookie value for the given KEY.
     * Cookies are saved by calling sessionManager.setCookie()
     *
     * @param key The key to retrieve
     */
    fun getCookie(key: String?): String?
    {
        // Cookies saved by setCookie are keyed by cookie name, separate from the per-host store
        // used by getCookieForUrl.
        return null
    }

    /**
     * Save the given (key: String) and (value: String) for injection into subsequent calls.
     *
     * @param key The cookie key
     * @param value The cookie value to be set against the given key
     */
    fun setCookie(key: String?, value: String?)
    {

    }

    /**
     * Get the saved cookies for the given host
     */
    fun getCookieForUrl(url: String?): String?
    {
        // The interceptor treats this result as the Cookie header for a host and sends it only
        // when non-empty.
        return null
    }

    /**
     * Save the given cookie against the given host
     */
    fun setCookieForUrl(cookie: String?, url: String?)
    {

    }

    /**
     * Clear temporary cookies
     *
     * @param clearAll Whether to clear all values
     */
    fun clearCookies(clearAll: Boolean)
    {

    }

}
