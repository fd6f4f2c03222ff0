// Stand-in for the Urban Airship SDK's automation trigger data (a trigger's schedule, its count so far, its
// children's data and its last triggerable state), under its coded name (no registry serves it).
package Cj

data class j_2(
    val scheduleID: String,
    val triggerID: String,
    val count: Double,
    val children: Map<String, j_2>,
    val lastTriggerableState: Bj.L1_2?,
)
