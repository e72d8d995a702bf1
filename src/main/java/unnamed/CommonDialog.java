/*
 * The Builder writes straight into one CommonDialog instance, and build returns that same
 * instance, so each builder makes one dialog. When the dialog is shown, onCreateView inflates the
 * layout, lets the convert listener fill it, and wires clicks on the listed ids. onStart then
 * sizes and places the window each time the dialog starts. show uses the manager and tag the
 * builder was given, and dismiss can be called at any time without effect when the dialog is not
 * added.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog of one layout: the builder gives its layout, place, dim, width and the ids whose
 * clicks go to its listener; the convert listener fills the views once they are made.
 */
public class CommonDialog extends DialogFragment {
    private FragmentManager manager;
    private int layout;
    private int gravity;
    /**
     * These defaults apply when the builder does not set them: a light dim and a width that fits
     * the content.
     */
    private float dimAmount = 0.2f;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private String tag;
    private int animStyle;
    private ViewConvertListener convertListener;
    private int[] clickIds = new int[0];
    private DialogClickListener clickListener;
    private DialogInterface.OnKeyListener keyListener;
    private DialogInterface.OnDismissListener dismissListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout, container, false);
        DialogViewHolder holder = new DialogViewHolder(view);
        if (convertListener != null) {
            // The convert listener runs before clicks are wired, so any click handler it sets on a
            // listed id is replaced.
            convertListener.convert(holder);
        }
        for (int id : clickIds) {
            View clickable = view.findViewById(id);
            // An id missing from the layout is skipped, and when there is no click listener no id
            // is wired.
            if (clickable != null && clickListener != null) {
                clickable.setOnClickListener(v -> clickListener.onClick(holder, v, this));
            }
        }
        if (keyListener != null) {
            // The dialog already exists here, since a DialogFragment makes its dialog before its
            // view.
            getDialog().setOnKeyListener(keyListener);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.dimAmount = dimAmount;
        params.width = width;
        // The height always wraps the content; only the width comes from the builder.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Zero keeps the window's own animation.
        if (animStyle != 0) {
            params.windowAnimations = animStyle;
        }
        window.setAttributes(params);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public void show() {
        show(manager, tag);
    }

    /** Closes the dialog; a second call, or one before it is shown, does nothing. */
    @Override
    public void dismiss() {
        if (isAdded()) {
            // State loss is allowed so that closing works even after the host has saved its state.
            dismissAllowingStateLoss();
        }
    }

    public static class Builder {
        private final CommonDialog dialog = new CommonDialog();
        private boolean cancelable = true;

        public Builder(FragmentManager manager) {
            dialog.manager = manager;
        }

        public Builder layout(int layout) {
            dialog.layout = layout;
            return this;
        }

        public Builder gravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        public Builder dimAmount(float dimAmount) {
            dialog.dimAmount = dimAmount;
            return this;
        }

        /** The width as a share of the screen's. */
        public Builder widthPercent(Context context, float percent) {
            // For example, a 1080-pixel-wide screen and 0.8 give 864 pixels. The screen is
            // measured when this is called, not when the dialog is shown.
            dialog.width = (int) (context.getResources().getDisplayMetrics().widthPixels * percent);
            return this;
        }

        public Builder tag(String tag) {
            dialog.tag = tag;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder animStyle(int animStyle) {
            dialog.animStyle = animStyle;
            return this;
        }

        public Builder convertListener(ViewConvertListener listener) {
            dialog.convertListener = listener;
            return this;
        }

        public Builder clickIds(int... ids) {
            // Passing no ids gives an empty array, so no view is wired.
            dialog.clickIds = ids;
            return this;
        }

        public Builder clickListener(DialogClickListener listener) {
            dialog.clickListener = listener;
            return this;
        }

        public Builder keyListener(DialogInterface.OnKeyListener listener) {
            dialog.keyListener = listener;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) {
            dialog.dismissListener = listener;
            return this;
        }

        public CommonDialog build() {
            // Cancelable is kept on the builder and applied here, once, to the one dialog.
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
