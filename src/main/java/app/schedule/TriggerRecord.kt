package app.schedule

import app.trigger.TriggerContext

/** A trigger's record as [app.util.EventDeserializer.fromJson] reads it: its optional context and date. */
data class TriggerRecord(val context: TriggerContext?, val date: Long)
