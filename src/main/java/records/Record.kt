package records

/** A record that a record writer writes. */
interface Record
