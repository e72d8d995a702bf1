/*
 * Builds a plain Dialog around dialog_gift_send and fills the gift line from a LoginBean; callers
 * show the dialog and attach the send action through the binding.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.bean.LoginBean;

/** The companion gift (dialog_gift_send): its name and price in diamonds, and the send button. */
public class GiftSendDialog {
    private final Binding binding;
    private final Dialog dialog;

    /** The dialog's views. */
    public static class Binding {
        public final TextView tvGiftName;
        /**
         * No click listener is set here; the caller wires it through getBinding().
         */
        public final TextView btnSend;

        Binding(View root) {
            tvGiftName = root.findViewById(R.id.tv_gift_name);
            btnSend = root.findViewById(R.id.btn_send);
        }
    }

    public GiftSendDialog(Context context, LoginBean gift) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_gift_send, null, false);
        binding = new Binding(root);
        // For example, name "Rose" and price 10 give "Rose  10钻石", with two spaces between them.
        binding.tvGiftName.setText(gift.getName() + "  " + gift.getPrice() + "钻石");
        dialog = new Dialog(context);
        dialog.setContentView(root);
    }

    public Binding getBinding() {
        return binding;
    }

    public Dialog getDialog() {
        return dialog;
    }
}
