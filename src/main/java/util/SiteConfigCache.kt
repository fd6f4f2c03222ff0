package util

import app.ui3.FileStorage
import json.JsonProvider
import siteconfig.SiteConfig

/** The comma-separated [values] as a list, each trimmed, the blank ones left out. */
fun SplitNonBlankUtil(values: String): List<String> = values.split(',').map { it.trim() }.filter { it.isNotBlank() }

/** The site configuration that the last answer of the site preferences left in the app's files; null if none was kept or it can't be read. */
fun readCachedSiteConfigState(storage: FileStorage): SiteConfig? =
    storage.readFile("SiteConfigData.json")
        ?.let { runCatching { JsonProvider.json.decodeFromString(SiteConfig.serializer(), it) }.getOrNull() }
