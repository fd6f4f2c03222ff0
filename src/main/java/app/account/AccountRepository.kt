package app.account

/** The account's data, as the root holds it. */
interface AccountRepository
