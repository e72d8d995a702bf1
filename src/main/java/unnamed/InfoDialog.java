/*
 * Wraps dialog_info in a plain Dialog; only cancel is wired here, and the message and confirm
 * action come from the caller through getBinding.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gb.ygbh.R;

/** A message with cancel and confirm (dialog_info); cancel closes it, the caller sets confirm. */
public class InfoDialog {
    private final Binding binding;
    private final Dialog dialog;

    /** The dialog's views. */
    public static class Binding {
        public final TextView tvContent;
        public final TextView tvCancel;
        /**
         * Has no listener until the caller adds one, so tapping it does nothing by default.
         */
        public final TextView tvConfirm;

        Binding(View root) {
            tvContent = root.findViewById(R.id.tv_content);
            tvCancel = root.findViewById(R.id.tv_cancel);
            tvConfirm = root.findViewById(R.id.tv_confirm);
        }
    }

    public InfoDialog(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_info, null, false);
        binding = new Binding(root);
        dialog = new Dialog(context);
        dialog.setContentView(root);
        // dialog is assigned above, so the lambda reads a ready field; cancel only dismisses, with
        // no callback to the caller.
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    public Binding getBinding() {
        return binding;
    }

    public Dialog getDialog() {
        return dialog;
    }
}
