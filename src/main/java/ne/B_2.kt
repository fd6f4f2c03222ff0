package ne

/** Datadog RUM's session plan, by its JSON number. */
enum class B_2(val a: Number) {
    PLAN_1(1),
    PLAN_2(2),
}
