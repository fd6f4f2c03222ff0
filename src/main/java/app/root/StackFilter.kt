/*
 * Turns one input into one output according to the mode fixed at construction, and invoke
 * dispatches on that mode. Most modes treat p1 as a stack list and target as an entry. Some push
 * target unless it is already on top. Others drop every entry of target's class and then push
 * target. The remaining modes cast p1 and target and delegate, or act on target as a callback
 * while ignoring the Throwable they receive. No state is kept between calls, and a list that
 * changes is rebuilt by + or filterNot instead of being edited.
 */
package app.root

import If.Q7_2
import Jf.C4_2
import app.clearalldata.ModalConfig
import app.navigation2.ClearStack
import app.navigation2.PopBack
import app.navigation2.PushScreen
import app.navigation2.ReplaceTop
import app.navigation2.TabSwitch
import app.navigation2.UiState
import app.account3.LoyaltyMember
import storelocator2.StoreDetails
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import okhttp3.internal.connection.RealCall
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

class StackFilter(val target: Any, val mode: Int) : Function1<Any?, Any?> {
  /**
   * Every mode from 0 to 28 returns from inside the when, so the code after it runs only for other
   * mode values, negatives included. An argument of the wrong type ends in a ClassCastException,
   * not a null result.
   */
  override fun invoke(p1: Any?): Any? {
        when(mode) {
            0 -> {
                // The safe cast only reads the top, and an empty list gives null, so any non-null
                // target is appended. Example: [A, B] with target B comes back unchanged, and with
                // target C it becomes [A, B, C]. Target is cast only when appending, so an equal
                // top never checks its type.
                val stackTop = (p1 as? List<*>)?.lastOrNull()
                return if(stackTop != target) (p1 as List<*>) + (target as NavigationScreen) else p1
            }
            1 -> {
                val stackTop = (p1 as? List<*>)?.lastOrNull()
                return if(stackTop != target) (p1 as List<*>) + (target as NavigationDestination) else p1
            }
            2 -> {
                val stackTop = (p1 as? List<*>)?.lastOrNull()
                return if(stackTop != target) (p1 as List<*>) + (target as ShopRootState) else p1
            }
            3 -> {
                val stackTop = (p1 as? List<*>)?.lastOrNull()
                return if(stackTop != target) (p1 as List<*>) + (target as PriceItemAdapter) else p1
            }
            4 -> {
                val stackTop = (p1 as? List<*>)?.lastOrNull()
                return if(stackTop != target) (p1 as List<*>) + (target as ReadyState) else p1
            }
            5 -> {
                val stackTop = (p1 as? List<*>)?.lastOrNull()
                return if(stackTop != target) (p1 as List<*>) + (target as ButtonState) else p1
            }
            6 -> {
                val stackTop = (p1 as? List<*>)?.lastOrNull()
                return if(stackTop != target) (p1 as List<*>) + (target as OrderLine) else p1
            }
            7 -> {
                val stackTop = (p1 as? List<*>)?.lastOrNull()
                return if(stackTop != target) (p1 as List<*>) + (target as BonusOfferDetailPage) else p1
            }
            8 -> {
                val stackTop = (p1 as? List<*>)?.lastOrNull()
                return if(stackTop != target) (p1 as List<*>) + (target as DealDetailPage) else p1
            }
            9 -> {
                val stackTop = (p1 as? List<*>)?.lastOrNull()
                return if(stackTop != target) (p1 as List<*>) + (target as OffersDetailPage) else p1
            }
            10 -> {
                val stackTop = (p1 as? List<*>)?.lastOrNull()
                return if(stackTop != target) (p1 as List<*>) + (target as SyncLoadEffect) else p1
            }
            11 -> {
                // p1 is only type-checked, and the result comes from target alone.
                p1 as Cn.f_2
                val classDescriptor = target as Pm.a_2
                val prodTlvData = classDescriptor.b.b.invoke() as Bn.B_2
                return prodTlvData
            }
            12 -> {
                val objOfType = p1 as Bn.b0_2
                // The classifier is only looked at for non-local types.
                return !(Bn.c_2.k(objOfType) || objOfType.w0().j().let { classifier ->
                    classifier !is Mm.U_2 || classifier.j_4() == target as Pm.f_2
                })
            }
            13 -> {
                val fqName = p1 as kn.c_2
                val moduleContext = target as Pm.A_2
                // The module's package view factory must be the default implementation.
                moduleContext.g as Pm.E_2
                val ownerModuleDescriptor = Pm.x_2(moduleContext, fqName, moduleContext.d)
                return ownerModuleDescriptor
            }
            14 -> {
                val stackTop = (p1 as? List<*>)?.lastOrNull()
                return if(stackTop != target) (p1 as List<*>) + (target as StoreDetails) else p1
            }
            15 -> {
                // The result is a new UiState from copy, with the LoyaltyMember passed as its
                // first argument.
                val stackTop1 = (p1 as UiState)
                val stackTop2 = (target as LoyaltyMember)
                return stackTop1.copy(stackTop2)
            }
            16 -> {
                val stackTop1 = (p1 as List<*>)
                val stackTop2 = (target as TabSwitch)
                // This removes every entry whose runtime class equals target's and then appends
                // target, so at most one entry of that class remains and it sits on top. Example:
                // [PushScreen a, PopBack b, PushScreen c] with PushScreen d gives [PopBack b,
                // PushScreen d]. A null entry throws NullPointerException. Modes 17 to 20 follow
                // the same rule.
                return stackTop1.filterNot { it!!.javaClass == stackTop2.javaClass } + stackTop2
            }
            17 -> {
                val stackTop1 = (p1 as List<*>)
                val stackTop2 = (target as PopBack)
                return stackTop1.filterNot { it!!.javaClass == stackTop2.javaClass } + stackTop2
            }
            18 -> {
                val stackTop1 = (p1 as List<*>)
                val stackTop2 = (target as PushScreen)
                return stackTop1.filterNot { it!!.javaClass == stackTop2.javaClass } + stackTop2
            }
            19 -> {
                val stackTop1 = (p1 as List<*>)
                val stackTop2 = (target as ReplaceTop)
                return stackTop1.filterNot { it!!.javaClass == stackTop2.javaClass } + stackTop2
            }
            20 -> {
                val stackTop1 = (p1 as List<*>)
                val stackTop2 = (target as ClearStack)
                return stackTop1.filterNot { it!!.javaClass == stackTop2.javaClass } + stackTop2
            }
            21 -> {
                val method = p1 as Method
                // Synthetic methods and an enum's values()/valueOf(String) are left out.
                return when {
                    method.isSynthetic -> false
                    // When the target's a is not an enum, every non-synthetic method gives true.
                    !(target as Sm.n_2).a.isEnum -> true
                    else -> {
                        // Matching is by exact signature: valueOf(String) and a parameterless
                        // values() are left out, but a valueOf with other parameters, or values
                        // with any parameter, still gives true.
                        val isValuesOrValueOf = when (method.name) {
                            "values" -> method.parameterTypes.isEmpty()
                            "valueOf" -> method.parameterTypes.contentEquals(arrayOf(String::class.java))
                            else -> false
                        }
                        !isValuesOrValueOf
                    }
                }
            }
            22 -> {
                val cause = (p1 as Throwable?)
                val continuation = target as Continuation<Unit>
                // The Throwable is never inspected, so both completion and failure resume the
                // continuation with Unit.
                continuation.resumeWith(Result.success(Unit))
                return Unit
            }
            23 -> {
                // p1 is ignored, and the target is returned once the cast has checked its type.
                val modalConfigInstance = (target as ModalConfig)
                return modalConfigInstance
            }
            24 -> {
                // cause is unused, and a() on the target runs for null and non-null causes alike.
                val cause = (p1 as Throwable?)
                (target as Qn.S_2).a()
                return Unit
            }
            25 -> {
                val throwable = (p1 as Throwable?)
                val targetCall = (target as RealCall)
                // The call is cancelled whatever the throwable is, null included.
                targetCall.cancel()
                return Unit
            }
            26 -> {
                p1 as CallableMemberDescriptor
                // p1 only has to be a CallableMemberDescriptor, because the answer depends only on
                // the key derived from target.
                return Vm.G_2.i.containsKey(Q7_2.j(target as Pm.L_2))
            }
            27 -> {
                val fqName = p1 as kn.c_2
                // When nothing matches, takeIf turns the empty map into null. Among the matches,
                // minByOrNull keeps the smallest length and, on a tie, the first entry in the
                // map's iteration order.
                val candidatePackages = (target as A4.e_2).b as Map<kn.c_2, Any?>
                // The closest entry is the package itself or its direct parent with the shortest tail.
                return candidatePackages
                    .filter { (key, _) -> fqName == key || (if (fqName.a.c()) null else fqName.b()) == key }
                    .takeIf { it.isNotEmpty() }
                    ?.minByOrNull { C4_2.e(it.key, fqName).a.a.length }
                    ?.value
            }
            28 -> {
                // A null descriptor throws IllegalArgumentException before target is cast or used.
                val descriptor = p1 as CallableMemberDescriptor?
                    ?: throw IllegalArgumentException("Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1.invoke must not be null")
                (target as Wm.a_2).c.b(descriptor)
                return Unit
            }
        }
        // This is reached only for modes outside 0 to 28. Here p1 must be a Sm.d_2 and target a
        // Ym.c_2, whose a and c are passed along.
        val annotation = p1 as Sm.d_2
        val containerInfo = target as Ym.c_2
        return Wm.c_2.b(annotation, containerInfo.a, containerInfo.c)
    }
}
