/*
 * Maps an opcode number to a stack-folding function: each of the twenty constants carries an
 * opcode and implements the function type, so any constant can be called directly on a list or
 * passed wherever a (List<Any?>) -> List<Any?> is expected. Every constant applies the same rule:
 * a stack with two or more entries loses its last entry, and a smaller stack comes back unchanged.
 * The input list is never modified.
 */
package app.melrivo

/**
 * The opcode equals the constant's ordinal for every constant as declared (Zero is 0 through
 * Nineteen is 19), so inserting or reordering constants breaks that match unless the opcodes are
 * renumbered as well.
 */
public enum class StackFolder(public val opcode: Int) : (List<Any?>) -> List<Any?> {

    Zero(0) {
        // Stacks of size 0 or 1 come back as the same instance, not a copy. Only stacks with two
        // or more entries reach dropLast(1).
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                // The result here is whatever dropLast(1) returns for the whole stack, so folding rules for
                // larger stacks live in dropLast(1) rather than in this enum.
                it.dropLast(1)
            } ?: stack
    },
    /**
     * One has exactly the same body as Zero, so choosing between the two by opcode makes no
     * difference to the result.
     */
    One(1) {
        // Repeated calls shrink a stack but never empty it: a four-entry stack goes to 3, then 2,
        // then 1 entry, and further calls return that one-entry list as is.
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                // dropLast(1) builds a new list, so the caller's list keeps its entries, for
                // example [a, b, c] gives [a, b] while the original stays [a, b, c].
                it.dropLast(1)
            } ?: stack
    },
    Two(2) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                it.dropLast(1)
            } ?: stack
    },
    Three(3) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                it.dropLast(1)
            } ?: stack
    },
    Four(4) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                it.dropLast(1)
            } ?: stack
    },
    Five(5) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                it.dropLast(1)
            } ?: stack
    },
    Six(6) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                it.dropLast(1)
            } ?: stack
    },
    Seven(7) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                it.dropLast(1)
            } ?: stack
    },
    Eight(8) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                it.dropLast(1)
            } ?: stack
    },
    Nine(9) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                it.dropLast(1)
            } ?: stack
    },
    Ten(10) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                it.dropLast(1)
            } ?: stack
    },
    Eleven(11) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                it.dropLast(1)
            } ?: stack
    },
    Twelve(12) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                it.dropLast(1)
            } ?: stack
    },
    Thirteen(13) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                it.dropLast(1)
            } ?: stack
    },
    Fourteen(14) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                it.dropLast(1)
            } ?: stack
    },
    Fifteen(15) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                it.dropLast(1)
            } ?: stack
    },
    Sixteen(16) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                it.dropLast(1)
            } ?: stack
    },
    Seventeen(17) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                it.dropLast(1)
            } ?: stack
    },
    Eighteen(18) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                it.dropLast(1)
            } ?: stack
    },
    /**
     * Nineteen is the last of twenty constants, and its body matches all the others.
     */
    Nineteen(19) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                it.dropLast(1)
            } ?: stack
    }
}
