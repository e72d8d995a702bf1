package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/** The app's text events, on an RxJava subject: what is posted reaches every subscriber. */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final Subject<String> bus = PublishSubject.<String>create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public Disposable subscribe(Consumer<String> consumer) {
        return bus.subscribe(consumer);
    }
}
