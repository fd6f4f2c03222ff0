/*
 * Collects the updates flow of dataSource.c, cast to CollectorHolder, into
 * DataSourceCallbacks(dataSource, 7).
 */
package app.rum

import app.data.DataSourceCallbacks
import com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2

suspend fun DataCollectCoroutine(dataSource: d_2) {
    (dataSource.c as CollectorHolder).updates.collect(DataSourceCallbacks(dataSource, 7))
}
