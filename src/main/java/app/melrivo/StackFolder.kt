package app.melrivo

import im.J

/**
 * Each constant is itself a function from a stack to a stack. Every constant's invoke body is the
 * same, so the opcode alone tells the constants apart.
 */
public enum class StackFolder(public val opcode: Int) : (List<Any?>) -> List<Any?> {

    /**
     * The opcode is passed in explicitly rather than taken from ordinal, so reordering constants
     * leaves opcodes unchanged; the constants run 0 to 19 with no gaps or duplicates.
     */
    Zero(0) {
        // Stacks of size 0 or 1 come back as the same instance, not a copy. Only stacks with two
        // or more entries reach J.
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                // The result here is whatever J returns for the whole stack, so folding rules for
                // larger stacks live in J rather than in this enum.
                J(it)
            } ?: stack
    },
    One(1) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                J(it)
            } ?: stack
    },
    Two(2) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                J(it)
            } ?: stack
    },
    Three(3) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                J(it)
            } ?: stack
    },
    Four(4) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                J(it)
            } ?: stack
    },
    Five(5) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                J(it)
            } ?: stack
    },
    Six(6) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                J(it)
            } ?: stack
    },
    Seven(7) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                J(it)
            } ?: stack
    },
    Eight(8) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                J(it)
            } ?: stack
    },
    Nine(9) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                J(it)
            } ?: stack
    },
    Ten(10) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                J(it)
            } ?: stack
    },
    Eleven(11) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                J(it)
            } ?: stack
    },
    Twelve(12) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                J(it)
            } ?: stack
    },
    Thirteen(13) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                J(it)
            } ?: stack
    },
    Fourteen(14) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                J(it)
            } ?: stack
    },
    Fifteen(15) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                J(it)
            } ?: stack
    },
    Sixteen(16) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                J(it)
            } ?: stack
    },
    Seventeen(17) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                J(it)
            } ?: stack
    },
    Eighteen(18) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                J(it)
            } ?: stack
    },
    Nineteen(19) {
        override fun invoke(stack: List<Any?>): List<Any?> =
            stack.takeIf { it.size > 1 }?.let {
                J(it)
            } ?: stack
    }
}
