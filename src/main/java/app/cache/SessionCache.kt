package app.cache

/** What the commerce site's session call is handed as its cache; it calls nothing on it. */
interface SessionCache
