package ne

/** Datadog RUM's session plan, by its JSON number. */
enum class Plan(val jsonValue: Number) {
    PLAN_1(1),
    PLAN_2(2),
}
