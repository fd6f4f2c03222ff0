package ne

import com.datadog.android.rum.model.ActionEvent

/** Datadog RUM's container view of an action (the id of the view that holds it), under the coded name its parser returns. */
typealias n_2 = ActionEvent.ContainerView
