package unnamed

/**
 * Looks up the [Node] registered for a [Key]; returns null when there is none.
 */
interface Lookup {

    /**
     * Returns null when no node is registered for the key.
     */
    fun <E> resolve(key: Key<E>): E? where E : Node

    interface Key<@Suppress("UNUSED") E : Node>

    /**
     * A node is itself a Lookup, so it can resolve further keys.
     */
    interface Node : Lookup
}
