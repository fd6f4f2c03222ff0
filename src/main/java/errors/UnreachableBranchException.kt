package errors

/** Thrown where a branch that no value reaches is taken; [code] says which. */
class UnreachableBranchException(val code: Int) : IllegalStateException("Unreachable branch $code")
