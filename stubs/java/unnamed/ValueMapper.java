package unnamed;

/** AutoDispose's CorrespondingEventsFunction (apply) under the names SingleCallHelper uses. */
public interface ValueMapper<E> {
    E map(E event) throws TaskException;
}
