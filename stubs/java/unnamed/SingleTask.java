package unnamed;

/** AutoDispose's LifecycleScopeProvider (peekLifecycle, correspondingEvents, lifecycle) under the names SingleCallHelper uses. */
public interface SingleTask<E> {
    E getInput();

    ValueMapper<E> getMapper();

    ValueFlow<E> getFlow();
}
