package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

/** The dialog of the four user types (属性) the registration offers; the caller handles the taps. */
public class TypeDialog {
    private final DialogTypeBinding binding;
    private final Dialog dialog;

    public TypeDialog(Context context) {
        binding = DialogTypeBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
    }

    public DialogTypeBinding getBinding() {
        return binding;
    }

    public Dialog getDialog() {
        return dialog;
    }
}
