/*
 * Contract for fetching the sorted set of LBAUpdate entries from an update check.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.updates

import com.dorsazo.bbw.bbw_mobile_application.api.updates.model.LBAUpdate
import io.reactivex.Single
import java.util.TreeSet

interface ForceUpdateService {
    fun checkForUpdates() : Single<TreeSet<LBAUpdate>>
}
