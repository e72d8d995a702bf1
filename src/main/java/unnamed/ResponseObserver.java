package unnamed;

import io.reactivex.rxjava3.core.Observer;

/** RxJava's Observer under the name the screens use. */
public interface ResponseObserver<T> extends Observer<T> {
}
