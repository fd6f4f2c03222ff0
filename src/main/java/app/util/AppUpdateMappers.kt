package app.util

import app.ui3.FileStorage
import app.update.AppUpdateData
import app.update2.AppUpdateItemsApiModel
import json.JsonProvider
import kotlinx.serialization.builtins.ListSerializer

/** An entry of the update service's list as the app holds it; a missing field is no force, no version, no changes. */
fun AppUpdateItemsApiModel.toAccountInfo(): AppUpdateData =
    AppUpdateData(force ?: false, currentVersion.orEmpty(), changeLog.orEmpty())

/** The update list that the last answer of the update service left in the app's files; empty if none was kept. */
fun FileStorage.readCachedList(): List<AppUpdateData> =
    readFile("AppUpdateResponseData.json")
        ?.let { JsonProvider.json.decodeFromString(ListSerializer(AppUpdateItemsApiModel.serializer()), it) }
        ?.map { it.toAccountInfo() }
        .orEmpty()
