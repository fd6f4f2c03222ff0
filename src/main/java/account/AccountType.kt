package account

/** The kind of account that an email belongs to, as the member search answers it (its user type). */
enum class AccountType {
    POSPending,
    Legacy,
    New,
    Web,
    Loyalty,
    Unknown,
}
