package unnamed;

/**
 * A fragment with a presenter, which the fragment creates and attaches itself.
 */
public abstract class BaseMvpFragment<P> extends BaseFragment {
    public P presenter;
}
