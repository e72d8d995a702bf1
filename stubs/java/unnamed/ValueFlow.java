package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * An RxJava Observable under the names SingleCallHelper uses, as AutoDispose's LifecycleScopes
 * chains it: filter lets items through up to the first that passes (takeUntil), and toResult
 * keeps only the end (ignoreElements).
 */
public final class ValueFlow<E> {
    private final Observable<E> observable;

    public ValueFlow(Observable<E> observable) {
        this.observable = observable;
    }

    public ValueFlow<E> skip(long count) {
        return new ValueFlow<>(observable.skip(count));
    }

    public ValueFlow<E> filter(Predicate<? super E> predicate) {
        return new ValueFlow<>(observable.takeUntil(predicate));
    }

    public SingleResult toResult() {
        return observable.ignoreElements()::subscribe;
    }
}
