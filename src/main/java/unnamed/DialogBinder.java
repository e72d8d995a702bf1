/*
 * Inflates dialog_play_type with no parent, finds its three option views, and makes the layout the
 * content of a new Dialog. The caller wires the options and shows the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.gb.ygbh.R;

/** The red packet's play-type dialog (dialog_play_type): photo, video or voice. */
public class DialogBinder {
    public final Options binding;
    public final Dialog dialog;

    /** The dialog's views. */
    public static class Options {
        public final View optionPhoto;
        public final View optionVideo;
        public final View optionVoice;

        Options(View root) {
            // An id missing from the layout leaves its field null.
            optionPhoto = root.findViewById(R.id.option_photo);
            optionVideo = root.findViewById(R.id.option_video);
            optionVoice = root.findViewById(R.id.option_voice);
        }
    }

    public DialogBinder(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_play_type, null, false);
        binding = new Options(root);
        dialog = new Dialog(context);
        dialog.setContentView(root);
    }
}
