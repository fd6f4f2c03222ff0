/*
 * Runs one of many single-argument functions, chosen by the integer id fixed at construction. Each
 * branch casts its argument to the type that branch expects, so passing any other type throws
 * ClassCastException. The branches format key=value pairs, configure a JSON builder, test result
 * types, reset onboarding state, list text-processing activities and rebuild values from saved
 * lists. Ids 0 to 13 go to StringsLambda, and any id outside 0..28 falls to the last branch.
 */
package app.strings

import account.onboarding.OnboardingState
import l1.D_2
import l1.F_2
import l1.L_2
import l1.b_2
import l1.g_2
import l1.p_2
import l1.s_2
import network.NetworkResult
import network.NetworkSuccess
import kotlinx.serialization.json.JsonBuilder
import brush.l_2
import brush.q_2
import x1.o_2
import java.util.Locale

class MappingFunction(@JvmField val id: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        // Each instance always runs the same branch, because id never changes.
        when(id) {
            in 0..13 -> {
                return StringsLambda(id).invoke(p0)
            }
            14 -> {
                // Both key and value pass through jl.a_2.e with true. A null value yields only the
                // key, with no '='.
                val input: Pair<String, Any?> = p0 as Pair<String, Any?>
                return buildString {
                    val key: String = input.first
                    val value: Any? = input.second
                    append(jl.a_2.e(key, true))
                    if (value != null) {
                        append('=')
                        append(jl.a_2.e(value.toString(), true))
                    }
                }
            }
            15 -> {
                // This is the same shape as id 14 but without passing through jl.a_2.e, e.g. ("a",
                // 1) gives "a=1" and ("a", null) gives "a".
                val input: Pair<String, Any?> = p0 as Pair<String, Any?>
                return buildString {
                    val key: String = input.first
                    val value: Any? = input.second
                    append(key)
                    if (value != null) {
                        append('=')
                        append(value)
                    }
                }
            }
            16 -> {
                val builder: JsonBuilder = p0 as JsonBuilder
                // This sets compact output that tolerates unknown keys. It returns Unit because
                // only the builder's settings matter.
                builder.prettyPrint = false
                builder.ignoreUnknownKeys = true
                return Unit
            }
            17 -> {
                val builder: JsonBuilder = p0 as JsonBuilder
                builder.prettyPrint = true
                return Unit
            }
            18 -> {
                // The result is true only for NetworkSuccess results.
                return (p0 as NetworkResult) is NetworkSuccess
            }
            19 -> {
                // The incoming state is only type-checked. A fresh state is returned with
                // userResolved true and every other field at its constructor default.
                p0 as OnboardingState
                return OnboardingState(userResolved = true)
            }
            20 -> {
                // copy keeps every other field, and ids 20 and 21 behave the same.
                return (p0 as OnboardingState).copy(userResolved = false)
            }
            21 -> {
                return (p0 as OnboardingState).copy(userResolved = false)
            }
            22 -> {
                val context: android.content.Context = p0 as android.content.Context
                // This queries activities that accept ACTION_PROCESS_TEXT for text/plain, using
                // flags 0.
                return context.packageManager.queryIntentActivities(android.content.Intent()
                    .setAction("android.intent.action.PROCESS_TEXT")
                    .setType("text/plain"), 0)
                    .filter filter@ { `it`: android.content.pm.ResolveInfo ->
                    // Activities of this app are always accepted.
                    if (context.packageName == `it`.activityInfo.packageName) {
                        return@filter true
                    }
                    val activityInfo = `it`.activityInfo
                    // An activity of another app must be exported to be launchable from here.
                    if (!activityInfo.exported) {
                        return@filter false
                    }
                    val activityPermission = activityInfo.permission
                    // Not permission protected, or the permission is granted.
                    activityPermission == null ||
                        context.checkSelfPermission(activityPermission) == android.content.pm.PackageManager.PERMISSION_GRANTED
                }
            }
            23 -> {
                return (p0 as b_2) !is s_2
            }
            24 -> {
                val cardType: p_2 = p0 as p_2
                // This renders a half-open range, e.g. b=2 and c=5 give "[2, 5)".
                return "[${cardType.b}, ${cardType.c})"
            }
            25 -> {
                val it: List<Any?> = p0 as List<Any?>
                val first = it[0]
                val saver = D_2.i
                val restore = saver.c as Function1<Any?, Any?>
                // Each of the four slots is absent when null or false and is otherwise restored
                // with D_2.i's c function. The list needs at least four items.
                val firstStyle = if (first == false || first == null) null else restore(first) as F_2
                val second = it[1]
                val secondStyle = if (second == false || second == null) null else restore(second) as F_2
                val third = it[2]
                val thirdStyle = if (third == false || third == null) null else restore(third) as F_2
                val fourth = it[3]
                val fourthStyle = if (fourth == false || fourth == null) null else restore(fourth) as F_2
                return L_2(firstStyle, secondStyle, thirdStyle, fourthStyle)
            }
            26 -> {
                val it: List<Any?> = p0 as List<Any?>
                val second = it[1]
                val saver = D_2.b
                // The style slot follows the same null-or-false rule, using D_2.b.
                val styles = if (second == false || second == null) null
                    else (saver.c as Function1<Any?, Any?>)(second) as List<Any?>
                val text = it[0] as String?
                return g_2(styles, text!!)
            }
            27 -> {
                return l_2(p0 as Int)
            }
            28 -> {
                val it: List<*> = p0 as List<*>
                // Both items must be Floats, or the casts throw.
                return w1.p_2(it[0] as Float, it[1] as Float)
            }
            else -> {
                val it: List<Any?> = p0 as List<Any?>
                val restore = D_2.s.b
                val firstValue = it[0]
                // Both entries must be non-null and must restore to non-null o_2 values, otherwise
                // !! throws. Only their a fields reach q_2.
                val first = (if (firstValue != null) restore.invoke(firstValue) as o_2 else null)!!
                val restValue = it[1]
                val rest = (if (restValue != null) restore.invoke(restValue) as o_2 else null)!!
                return q_2(first.a, rest.a)
            }
        }
    }
}
