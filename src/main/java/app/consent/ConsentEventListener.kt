package app.consent

/** The consent manager's listener of the consent SDK's events (the manager holds one; nothing reads it yet). */
class ConsentEventListener
