package unnamed;

import io.reactivex.rxjava3.core.Completable;

/** RxJava's Completable.complete and Completable.error under the names SingleCallHelper uses. */
public final class Results {
    public static SingleResult success() {
        return Completable.complete()::subscribe;
    }

    public static SingleResult error(Throwable error) {
        return Completable.error(error)::subscribe;
    }
}
