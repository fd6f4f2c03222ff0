package ne

/** A RUM session's plan, under the coded name another event's parser uses. */
typealias g2_2 = B_2
