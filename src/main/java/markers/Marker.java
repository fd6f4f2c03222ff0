package markers;

/** Marker type with no behaviour. */
public final class Marker {}
