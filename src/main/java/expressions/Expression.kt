package expressions

/** A part of a SQL statement written as an expression. */
interface Expression
