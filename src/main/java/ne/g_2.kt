package ne

import com.datadog.android.rum.model.ActionEvent

/** Datadog RUM's view of an action event (id, referrer, url, name, whether in the foreground), under the coded name its parser returns. */
typealias g_2 = ActionEvent.ActionEventView
