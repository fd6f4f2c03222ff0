package app.storage

/** The consent manager's store of the consents given (the manager holds one; nothing reads it yet). */
class ConsentStore
