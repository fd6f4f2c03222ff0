package ne

/** A RUM event's session attributes (its plan and precondition), under the coded name another event's parser uses. */
typealias N1_2 = t_2
