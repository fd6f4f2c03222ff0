package app.repository

import app.config.data.ScentScriptionConfigData
import app.localization.LanguageKeys

/** What the language list's requests need: the language they ask for and the client that sends them. */
class Store(val languageStore: LanguageKeys, val apiClient: ScentScriptionConfigData)
