package unnamed;

/** The presenter of the user screens (log in, register, user lists). */
public class RegisterPresenter {
    public RegisterView view;

    public void attachView(RegisterView view) {
        this.view = view;
    }
}
