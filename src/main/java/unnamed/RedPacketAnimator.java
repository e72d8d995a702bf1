/*
 * Plays a frame animation by setting each drawable id in frames as the view's background, one
 * every interval, all through a main-thread Handler. The constructor starts playback by posting
 * the first step, so a listener set right after construction on the main thread still gets
 * onAnimationStart. next() posts itself again until the frames run out without repeat, or until
 * stop() clears running and empties the queue.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Opens a red packet: from its making on, shows the frames in turn on the image, one each
 * interval, from the first again when repeat is on, until stopped.
 */
public class RedPacketAnimator {
    private final ImageView view;
    private final int[] frames;
    /**
     * Delay between frames in milliseconds, as postDelayed takes it.
     */
    private final int interval;
    private final boolean repeat;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    /**
     * Index of the next frame to show; it equals frames.length once the last frame is up.
     */
    private int index;
    private boolean running;

    public interface Listener {
        void onAnimationStart();

        void onReset();

        void onAnimationRepeat();

        void onAnimationEnd();
    }

    public RedPacketAnimator(ImageView view, int[] frames, int interval, boolean repeat) {
        this.view = view;
        this.frames = frames;
        this.interval = interval;
        this.repeat = repeat;
        running = true;
        handler.post(() -> {
            if (listener != null) {
                listener.onAnimationStart();
            }
            next();
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void next() {
        if (!running) {
            return;
        }
        // Past the last frame, for example index 3 with three frames: without repeat playback ends
        // here; with repeat index wraps to 0 and frame 0 shows again.
        if (index == frames.length) {
            if (!repeat) {
                running = false;
                if (listener != null) {
                    listener.onAnimationEnd();
                }
                return;
            }
            index = 0;
            if (listener != null) {
                listener.onAnimationRepeat();
            }
        }
        view.setBackgroundResource(frames[index++]);
        handler.postDelayed(this::next, interval);
    }

    public void stop() {
        running = false;
        // Drops the pending next() so no frame is set after stopping; the listener gets onReset
        // then onAnimationEnd, even if playback had already ended.
        handler.removeCallbacksAndMessages(null);
        if (listener != null) {
            listener.onReset();
            listener.onAnimationEnd();
        }
    }
}
