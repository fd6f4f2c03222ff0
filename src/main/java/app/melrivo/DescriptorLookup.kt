/*
 * Implements a one-argument function whose branch is chosen by the integer kind fixed at
 * construction, with holder as the captured value each branch works against. Kinds 0 through 9
 * compare W of a list argument with holder. When the two differ they pass both to e0. Kinds 10 and
 * 11 treat holder as a lookup context and p1 as a key, and kinds 12 and 13 ignore or discard the
 * argument. Every other kind returns holder itself, and callers must pass the type the chosen
 * branch casts p1 to, or the cast throws.
 */
package app.melrivo

class DescriptorLookup(
    val holder: Any?,
    val kind: Int) : (Any?) -> Any? {
    /**
     * The when runs on every call, so kind only picks the branch and holds no state; holder is
     * read but never reassigned.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // When W(list) equals holder by equals, the same list instance is returned, otherwise
        // whatever e0(list, holder) returns; kinds 1 through 9 repeat this branch exactly.
        0 -> (p1 as List<*>).let { if (im.n_2.W(it) != holder) im.n_2.e0(it, holder) else it }
        1 -> (p1 as List<*>).let { if (im.n_2.W(it) != holder) im.n_2.e0(it, holder) else it }
        2 -> (p1 as List<*>).let { if (im.n_2.W(it) != holder) im.n_2.e0(it, holder) else it }
        3 -> (p1 as List<*>).let { if (im.n_2.W(it) != holder) im.n_2.e0(it, holder) else it }
        4 -> (p1 as List<*>).let { if (im.n_2.W(it) != holder) im.n_2.e0(it, holder) else it }
        5 -> (p1 as List<*>).let { if (im.n_2.W(it) != holder) im.n_2.e0(it, holder) else it }
        6 -> (p1 as List<*>).let { if (im.n_2.W(it) != holder) im.n_2.e0(it, holder) else it }
        7 -> (p1 as List<*>).let { if (im.n_2.W(it) != holder) im.n_2.e0(it, holder) else it }
        8 -> (p1 as List<*>).let { if (im.n_2.W(it) != holder) im.n_2.e0(it, holder) else it }
        9 -> (p1 as List<*>).let { if (im.n_2.W(it) != holder) im.n_2.e0(it, holder) else it }
        // A null from e is returned as null without calling n1; a non-null result gets n1 called
        // with the holder's c and is then returned itself.
        10 -> with(holder as Lm.q_2) {
            e(p1 as kn.c_2)
                ?.also { it.n1(c) }
        }
        // Each factory in k_2 is tried in order and the first non-null b(classId) wins; only when
        // none answers is the value built from data, and a classId found in xn.g_2.c yields null.
        11 -> with (holder as xn.g_2){
                val key = p1 as xn.f_2
                val components = a
                val classId = key.a
                for (classDescriptorFactory in components.k_2) {
                    classDescriptorFactory.b(classId)?.let { return@with it }
                }
                if (classId !in xn.g_2.c) {
                    // key.b is preferred and components.d.W(classId) is the fallback; if both are
                    // null the lookup ends with null.
                    val data = key.b ?: components.d.W(classId) ?: return@with null
                    val outerClassId = classId.e()
                    val metadataVersion = data.c
                    val nameResolver = data.a
                    val classProto = data.b

                    // A class with no outer id from e() takes its context from the first package
                    // fragment that is not a yn.c_2 or whose m() contains classId.f(); a nested
                    // class reuses l of its outer class.
                    val parentContext =
                        if (outerClassId == null) {
                            val packageFqName = classId.a
                            val packageFragment =
                                Mm.w_2.i(
                                    components.f,
                                    packageFqName
                                ).firstOrNull { fragment ->
                                    fragment !is yn.c_2 || (fragment.N() as zn.o_2).m().contains(classId.f())
                                } ?: return@with null
                            val typeTable = G3.i_2(classProto.E)
                            components.a(
                                packageFragment,
                                nameResolver,
                                typeTable,
                                Jf.T2_2.e(classProto.G),
                                metadataVersion,
                                null
                            )
                        } else {
                            // Recursively load outer classes
                            val parentClass =
                                a(
                                    outerClassId,
                                    null
                                ) as? zn.h ?: return@with null
                            // A nested class whose name is absent from the outer class's r0().m()
                            // yields null instead of being built under that parent.
                            if (!parentClass.r0().m().contains(classId.f()))
                                return@with null

                            parentClass.l
                        }

                    val sourceElement = data.d
                    // Construction happens only after parentContext resolves, so every early
                    // return above yields null before anything is built.
                    zn.h(
                        parentContext, classProto, nameResolver,
                        metadataVersion, sourceElement)
                } else
                    null

            }
        12 -> with (holder as yn.c_2){
                Mm.P_2.I0
            }
        // p1 is converted with toInt(), so 3.9 becomes index 3; the result of get is dropped and
        // the branch returns null.
        13 -> with(holder as om.a_2) {
                get((p1 as Number).toInt())
                null
            }
        // Kinds 14 through 24 and any other value, negatives included, return holder unchanged and
        // never cast p1.
        14 -> holder
        15 -> holder
        16 -> holder
        17 -> holder
        18 -> holder
        19 -> holder
        20 -> holder
        21 -> holder
        22 -> holder
        23 -> holder
        24 -> holder
        else -> holder
    }
}
