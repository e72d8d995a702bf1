package unnamed;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import io.reactivex.rxjava3.subjects.CompletableSubject;

/**
 * A fragment with a presenter, which the fragment creates and attaches itself.
 */
public abstract class BaseMvpFragment<P> extends BaseFragment {
    public P presenter;
    private final CompletableSubject viewGone = CompletableSubject.create();

    /** Ends a request's subscription when the fragment's view goes. */
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(() -> viewGone);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewGone.onComplete();
    }
}
