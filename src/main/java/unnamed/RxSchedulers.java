package unnamed;

import com.sydatra.ssclub.bean.BaseObjectBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Runs a request on the io scheduler and delivers its reply on the main thread. */
public class RxSchedulers {
    /**
     * A presenter's request: start, then on the main thread the reply, tagged with the request's
     * number, to result, or the failure's message to error; done after either.
     */
    public static <B extends BaseObjectBean<?>> void request(Observable<B> call, int tag, Runnable start, Consumer<B> result,
                                                           Consumer<String> error, Runnable done) {
        start.run();
        call.observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            bean.setTag(tag);
            result.accept(bean);
            done.run();
        }, failure -> {
            error.accept(failure.getMessage());
            done.run();
        });
    }

    public static <T> ObservableTransformer<T, T> scheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
