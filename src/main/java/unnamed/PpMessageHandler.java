package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sydatra.ssclub.im.MyPPMessage;

/** Runs a MyPPMessage across the top of the screen once, right to left, then hides it. */
public class PpMessageHandler {
    public static final PpMessageHandler INSTANCE = new PpMessageHandler();

    /** Called from the IM thread: the marquee runs on the main thread. */
    public void show(Activity activity, View layout, TextView text, MyPPMessage message) {
        activity.runOnUiThread(() -> {
            text.setText(message.getContent());
            layout.setVisibility(View.VISIBLE);
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            layout.setTranslationX(width);
            layout.animate().translationX(-width).setDuration(8000)
                    .withEndAction(() -> layout.setVisibility(View.GONE)).start();
        });
    }
}
