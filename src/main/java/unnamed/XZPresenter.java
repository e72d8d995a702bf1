package unnamed;

/** The presenter of the general screens (config, home, lists). */
public class XZPresenter {
    public XZView view;

    public void attachView(XZView view) {
        this.view = view;
    }
}
