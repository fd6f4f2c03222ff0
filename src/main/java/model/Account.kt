package model

/** The signed-in account of a monitoring event (`app.model.Account`), under the name the bag's parse uses. */
typealias Account = app.model.Account
