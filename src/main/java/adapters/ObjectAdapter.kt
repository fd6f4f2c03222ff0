package adapters

/** An operation's data adapter, as the operations built on the in-tree Apollo-like types name it. */
typealias ObjectAdapter = l6.a_2<*>
