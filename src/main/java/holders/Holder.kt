package holders

/** A holder of a value that is given once and handed out by get(). */
interface Holder
