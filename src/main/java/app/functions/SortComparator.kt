/*
 * Orders values for sorting, with kind choosing one of 29 numbered branches plus a fallback. Each
 * branch casts both arguments to one type and compares one or more of its fields, so a value of
 * any other type throws ClassCastException. Several branches swap the operands to give descending
 * order. Kinds 18 and 19 first pick the largest element of each list, and kind 18 does this by
 * nesting new instances of kinds 21 and 22. Any kind outside 0 to 28 compares Size values by area.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.functions

import android.util.Size
import androidx.compose.foundation.lazy.layout.Q_2
import androidx.compose.foundation.lazy.layout.r0_2
import androidx.compose.ui.node.LayoutNode
import U3.F_2
import W2.j_2
import app.basket.NotificationData
import app.basket.PushAction
import app.ui.attrs.TrackFormat
import com.valdelio.bvandroidsdk.ReviewHighlight
import com.valdelio.bvandroidsdk.ReviewHighlights
import com.brightcove.player.dash.DashUtil
import app.trackselection.f_2
import app.trackselection.p_2
import e3.r_2
import java.util.Collections

/**
 * kind is fixed at construction, so an instance always applies the same ordering.
 */
class SortComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            // compareValues puts a null b before any non-null one.
            0 -> compareValues((a as DeliveryOptionsConfig).b, (b as DeliveryOptionsConfig).b)
            1 -> {
                val ca = a as G.c_2
                val cb = b as G.c_2
                ca.a.compareTo(cb.a)
            }
            2 -> {
                val da = a as G3.d_2
                val db = b as G3.d_2
                // Operands are swapped, so the larger b sorts first.
                db.b.compareTo(da.b)
            }
            3 -> {
                val ia = a as PushAction
                val ib = b as PushAction
                val firstComparison = ia.c.compareTo(ib.c)
                // Orders by c and breaks ties by b.
                if (firstComparison == 0) ia.b.compareTo(ib.b) else firstComparison
            }
            4 -> {
                val ba = a as O3.d_2
                val bb = b as O3.d_2
                val ga = ba.a
                val gb = bb.a
                ga.b.compareTo(gb.b)
            }
            5 -> {
                val ea = a as O3.c_2
                val eb = b as O3.c_2
                ea.b.compareTo(eb.b)
            }
            6 -> {
                val arrayA = a as ByteArray
                val arrayB = b as ByteArray
                val sizeA = arrayA.size
                val sizeB = arrayB.size
                // Arrays of different length order by length alone, so a two-byte array precedes
                // any three-byte one. Equal lengths compare bytes as signed values, so byte -1
                // against 1 gives -2 and sorts first.
                if (sizeA == sizeB) {
                    var i = 0
                    while (i < sizeA) {
                        val byteA = arrayA[i]
                        val byteB = arrayB[i]
                        if (byteA != byteB) return byteA - byteB
                        i++
                    }
                    0
                } else {
                    sizeA - sizeB
                }
            }
            7 -> {
                val fa = a as F_2
                val fb = b as F_2
                // Descending by b, then ascending by c, then ascending by d.
                var aspectComparison = fb.b.compareTo(fa.b)
                if (aspectComparison == 0) {
                    aspectComparison = fa.c.compareTo(fb.c)
                    if (aspectComparison == 0) aspectComparison = fa.d.compareTo(fb.d)
                }
                aspectComparison
            }
            8 -> {
                val fa = a as F_2
                val fb = b as F_2
                // All three keys a, c and d are compared in descending order.
                var widthComparison = fb.a.compareTo(fa.a)
                if (widthComparison == 0) {
                    widthComparison = fb.c.compareTo(fa.c)
                    if (widthComparison == 0) widthComparison = fb.d.compareTo(fa.d)
                }
                widthComparison
            }
            9 -> {
                val ja = a as j_2
                val jb = b as j_2
                K.k.b(ja.a.c, jb.a.c)
            }
            10 -> {
                val ra = a as r0_2
                val rb = b as r0_2
                // Descending by a.
                rb.a.compareTo(ra.a)
            }
            11 -> {
                val qa = a as Q_2
                val qb = b as Q_2
                qa.index.compareTo(qb.index)
            }
            12 -> {
                val nodeA = a as LayoutNode
                val nodeB = b as LayoutNode
                // Nodes order by F, and only an equal F falls back to placeOrder.
                if (nodeA.measurePassDelegate.F == nodeB.measurePassDelegate.F) {
                    compareValues(nodeA.placeOrder, nodeB.placeOrder)
                } else {
                    nodeA.measurePassDelegate.F.compareTo(nodeB.measurePassDelegate.F)
                }
            }
            13 -> ReviewHighlights.a(a as ReviewHighlight, b as ReviewHighlight)
            14 -> com.lanvotro.instrument.internal.g_2.d(a as LayoutNode, b as LayoutNode)
            // Subtracting with b first gives descending j: j values of 3 and 8 yield 5, so the 8
            // sorts first.
            15 -> (b as TrackFormat).j - (a as TrackFormat).j
            16 -> {
                val intA = a as Int
                val intB = b as Int
                // The value -1 sorts ahead of every other value, even negatives: (-1, -5) gives -1
                // and (4, -1) gives 1. Other pairs subtract, so (2, 7) gives -5.
                if (intA == -1) {
                    if (intB == -1) 0 else -1
                } else {
                    if (intB == -1) 1 else intA - intB
                }
            }
            17 -> {
                val formatsA = a as List<*>
                val formatsB = b as List<*>
                // Only the first element of each list counts, and an empty list throws
                // IndexOutOfBoundsException; kind 20 works the same way.
                val formatA = formatsA[0] as d3.g_2
                val formatB = formatsB[0] as d3.g_2
                formatA.f.compareTo(formatB.f)
            }
            18 -> {
                val formatsA = a as List<*>
                val formatsB = b as List<*>
                // The chain compares each list's top element under kind 21 first, then list sizes,
                // then each list's top element under kind 22. Collections.max throws
                // NoSuchElementException on an empty list.
                val maxA = Collections.max(formatsA, SortComparator(21)) as p_2
                val maxB = Collections.max(formatsB, SortComparator(21)) as p_2
                wg.u_2
                    .f(
                        p_2.c(maxA, maxB)
                    )
                    .a(formatsA.size, formatsB.size)
                    .b(
                        Collections.max(formatsA, SortComparator(22)),
                        Collections.max(formatsB, SortComparator(22)),
                        SortComparator(22)
                    )
                    .e()
            }
            19 -> {
                val setsA = a as List<*>
                val setsB = b as List<*>
                // The natural ordering of f_2 picks each list's maximum, and the two maxima decide
                // the result.
                val maxA = Collections.max(setsA as List<f_2>)
                val maxB = Collections.max(setsB as List<f_2>)
                maxA.c(maxB)
            }
            20 -> {
                val setsA = a as List<*>
                val setsB = b as List<*>
                val paramsA = setsA[0] as d3.m_2
                val paramsB = setsB[0] as d3.m_2
                paramsA.c(paramsB)
            }
            21 -> {
                val fa = a as p_2
                val fb = b as p_2
                p_2.c(fa, fb)
            }
            22 -> {
                val fa = a as p_2
                val fb = b as p_2
                // The ordering applied to k and j is picked from the e and h flags of fa alone.
                val comparators =
                    if (fa.e && fa.h) {
                        d3.q_2.j
                    } else {
                        d3.q_2.j.a()
                    }

                var firstComparison = wg.w_2.a
                // When fa.f.B is set, j is compared first with q_2.j.a() before k is considered.
                if (fa.f.B) {
                    firstComparison = firstComparison
                        .b(fa.j, fb.j, d3.q_2.j.a())
                }

                firstComparison = firstComparison
                    .b(fa.k, fb.k, comparators)

                firstComparison
                    .b(fa.j, fb.j, comparators)
                    .e()
            }
            23 -> {
                val sa = a as r_2
                val sb = b as r_2
                // Ascending a by subtraction; kind 24 orders the same type by c.
                sa.a - sb.a
            }
            24 -> {
                val sa = a as r_2
                val sb = b as r_2
                sa.c.compareTo(sb.c)
            }
            25 -> {
                val pa = a as Pair<*,*>
                val pb = b as Pair<*,*>
                val aWidth=(pa.second as Number).toInt()
                val aHeight= (pa.first as Number).toInt()
                val bWidth=(pb.second as Number).toInt()
                val bHeight= (pb.first as Number).toInt()
                // Compares second minus first of each pair: (3, 10) gives 7 and (5, 8) gives 3, so
                // the result is 4 and the first pair sorts after.
                aWidth- aHeight-(bWidth-bHeight)
            }
            26 -> {
                val nda = a as NotificationData
                val ndb = b as NotificationData
                DashUtil.a(nda, ndb)
            }
            27 ->{
                val va = a as android.view.View
                val vb = b as android.view.View
                // Both views must carry uj.C_2 layout params; kind 27 orders by their b and kind
                // 28 by their a.
                val layoutParamsA=va.layoutParams as uj.C_2
                val layoutParamsB=vb.layoutParams as uj.C_2
                layoutParamsA.b.compareTo( layoutParamsB.b)

            }
            28 ->{
                val va = a as android.view.View
                val vb = b as android.view.View
                val layoutParamsA=va.layoutParams as uj.C_2
                val layoutParamsB=vb.layoutParams as uj.C_2
                layoutParamsA.a.compareTo( layoutParamsB.a)

            }
            else -> {
                val sa = a as Size
                val sb = b as Size
                // Multiply in Long to avoid Int overflow cases.
                java.lang.Long.signum(sa.width.toLong() * sa.height - sb.width.toLong() * sb.height)
            }
        }
    }
}
