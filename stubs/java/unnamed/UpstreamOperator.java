package unnamed;

/**
 * Stand-in for RxJava's AbstractObservableWithUpstream (package-private there): an operator over
 * the source it was given, which it subscribes through subscribeActual.
 */
public abstract class UpstreamOperator<T, U> implements ObservableSource<U> {
    public final ObservableSource<T> source;

    public UpstreamOperator(ObservableSource<T> source) {
        this.source = source;
    }

    public abstract void subscribeActual(ResponseObserver<? super U> observer);

    @Override
    public void subscribe(ResponseObserver<? super U> observer) {
        subscribeActual(observer);
    }
}
