package unnamed;

/**
 * A basic source, consumable via a {@link ResponseObserver}.
 *
 * @param <T> the type of the items emitted by the ObservableSource
 */
@FunctionalInterface
public interface ObservableSource<T> {

    /**
     * Subscribes the given ResponseObserver to this ObservableSource instance.
     * @param observer the ResponseObserver to subscribe
     */
    void subscribe(ResponseObserver<? super T> observer);
}
