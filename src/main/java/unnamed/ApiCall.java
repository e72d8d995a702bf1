package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * What an ApiService method returns: the RxJava Observable of its reply, which runs the request
 * when subscribed (see ApiManager).
 */
public class ApiCall<T> extends Observable<T> {
    private final Observable<T> source;

    public ApiCall(Observable<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
