/*
 * Supplies a default value chosen by the kind given at construction: a constant, null, or a newly
 * built object. Kinds 1, 2, 3, 5, 8, 23, 24 and 26 construct a new instance on every call, so a
 * caller that needs one shared value must keep the first result. Kind 28 also builds a fresh value
 * and calls d() on it before returning. Any kind outside 0 to 28 throws an IllegalStateException
 * naming LocalSavedStateRegistryOwner.
 */
package app.ui.compose3

import androidx.compose.foundation.G0_2
import androidx.compose.foundation.text.selection.Q0_2
import androidx.compose.foundation.text.selection.r0_2
import androidx.compose.material.V0_2
import androidx.compose.material.Y0_2
import androidx.compose.material.h1_2
import androidx.compose.material.o1_2
import androidx.compose.material.p1_2
import androidx.compose.ui.graphics.Color
import checkout.ShippingAddressFormType
import formatting.PriceFormatter
import kotlin.jvm.functions.Function0
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import okhttp3.OkHttpClient
import pickupinfo.PickupInformationFormType
import styles.StyleDefaults

/**
 * The opt-in covers the direct SealedClassSerializer construction in kinds 2 and 5.
 */
@OptIn(InternalSerializationApi::class)
class ToggleState(@JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> Unit
            1 -> PriceFormatter()
            // Built with only a serial name and base class, with empty subclass, serializer and
            // annotation arrays.
            2 -> SealedClassSerializer(
                    "com.dorsazo.bbw.repository.checkout.ShippingAddressFormType",
                    ShippingAddressFormType::class,
                    emptyArray<KClass<out ShippingAddressFormType>>(),
                    emptyArray<KSerializer<out ShippingAddressFormType>>(),
                    emptyArray<Annotation>(),
                )
            3 -> OkHttpClient.Builder().build()
            4 -> null
            5 -> SealedClassSerializer(
                    "com.dorsazo.bbw.repository.checkout.model.pickupinfo.PickupInformationFormType",
                    PickupInformationFormType::class,
                    emptyArray<KClass<out PickupInformationFormType>>(),
                    emptyArray<KSerializer<out PickupInformationFormType>>(),
                    emptyArray<Annotation>(),
                )
            6 -> {
                val fallback = M5.b_2(27)
                // Without android.util.Log only the fallback logger is wrapped
                val logClass = try {
                    Class.forName("android.util.Log")
                } catch (_: ClassNotFoundException) {
                    null
                }
                // Wraps with the Log class only when it loaded and No.d_2.c().a() is a Po.c_2; in
                // every other case C3.f_2 gets the fallback unwrapped.
                if (logClass == null || No.d_2.c().a() !is Po.c_2)
                    C3.f_2(fallback)
                else
                    C3.f_2(A4.u_2(logClass, fallback))
            }
            7 -> androidx.compose.foundation.Q_2.a
            8 -> G0_2()
            9 -> Unit
            10 -> true
            11 -> null
            12 -> x1.j_2(0L)
            13 -> x1.j_2(0L)
            14 -> Xn.d_2.c
            15 -> r0_2(1L)
            16 -> null
            17 -> Q0_2.b
            18 -> {
                val white = Color.e
                val black = Color.a
                // Twelve colors are passed positionally, three of them white and three black in
                // fixed slots, so reordering the arguments changes which slot gets which color.
                androidx.compose.material.M_2(
                    Color(4284612846L),
                    Color(4281794739L),
                    Color(4278442694L),
                    Color(4278290310L),
                    white,
                    white,
                    Color(4289724448L),
                    white,
                    black,
                    black,
                    black,
                    white,
                )
            }
            19 -> 1.0f
            20 -> androidx.compose.material.W_2.a
            21 -> x1.f_2(0)
            22 -> true
            23 -> V0_2()
            24 -> Y0_2()
            25 -> p1_2.a
            26 -> o1_2()
            27 -> StyleDefaults.standard
            // The value is created and has d() applied to it before it is returned.
            28 -> L0.v_2(h1_2(13)).apply { d() }
            else -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
        }
}
