// Stand-in for the Adobe SDK's rule condition, as the app's rules parser (app.util.RuleParser.parseRule)
// builds it from a rule's JSON: logic, nested conditions, key, matcher, values, events, value, range
// and search type.
package E5

data class f_2(
    val logic: String?,
    val conditions: List<f_2>?,
    val key: String?,
    val matcher: String?,
    val values: List<Any?>?,
    val events: List<Any?>?,
    val value: Any?,
    val from: Long?,
    val to: Long?,
    val searchType: String?,
)
