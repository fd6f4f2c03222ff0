package app.channel

import account.AccountType

/** The channel of enrollment as the sign-in's analytics report it: the account's user type. */
fun AccountType.format(): String = name
