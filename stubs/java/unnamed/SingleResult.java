package unnamed;

import io.reactivex.rxjava3.core.CompletableSource;

/** RxJava's CompletableSource under the name SingleCallHelper uses. */
public interface SingleResult extends CompletableSource {
}
