package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

/** RxJava's Consumer under the name the screens use. */
public interface ResultConsumer<T> extends Consumer<T> {
}
