package L0

/** Compose's snapshot map under the coded name its callers use. */
typealias t_2<K, V> = androidx.compose.runtime.snapshots.SnapshotStateMap<K, V>
