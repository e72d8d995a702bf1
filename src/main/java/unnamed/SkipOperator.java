/*
 * Observable operator that drops the first skipCount items from the source and forwards the rest,
 * along with errors and completion, unchanged. subscribeActual wraps each downstream observer in a
 * fresh SkipObserver, so each subscription keeps its own countdown. The SkipObserver passes itself
 * downstream as the Disposable, so disposal requested downstream reaches the upstream.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class SkipOperator<T> extends UpstreamOperator<T, T> {
    public final long skipCount;

    public SkipOperator(ObservableSource<T> source, long skipCount) {
        super(source);
        this.skipCount = skipCount;
    }

    @Override
    public void subscribeActual(ResponseObserver<? super T> observer) {
        this.source.subscribe(new SkipObserver<>(observer, this.skipCount));
    }

    public static final class SkipObserver<T> implements ResponseObserver<T>, Disposable {
        public final ResponseObserver<? super T> downstream;
        public long remaining;
        public Disposable upstream;

        public SkipObserver(ResponseObserver<? super T> actual, long skip) {
            this.downstream = actual;
            this.remaining = skip;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // DisposableHelper.validate rejects a second upstream and keeps the first, so
            // downstream receives onSubscribe only for the first valid call.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Counts down before forwarding. Example with skipCount 2 and items a, b, c: remaining
            // goes from 2 to 1 on a and from 1 to 0 on b, and c is the first item passed on. With
            // skipCount 0 every item is forwarded.
            long left = this.remaining;
            if (left != 0) {
                this.remaining = left - 1;
            } else {
                this.downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }
}
