package account

/**
 * A loyalty account's status, as the member search answers it. The email screen routes by the order: active and
 * inactive accounts sign in, then the grace periods of a cancelled and a terminated account, the cancelled and the
 * terminated account, a frozen one, and an unknown status.
 */
enum class Region {
    Active,
    Inactive,
    CancelledGrace,
    TerminatedGrace,
    Cancelled,
    Terminated,
    Frozen,
    Unknown,
}
