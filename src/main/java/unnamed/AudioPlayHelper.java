package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.sydatra.ssclub.bean.RecordingItem;

/** Plays one voice recording at a time. */
public class AudioPlayHelper {
    private static final AudioPlayHelper INSTANCE = new AudioPlayHelper();
    private MediaPlayer player;
    private CompletionListener completionListener;

    public interface CompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public static AudioPlayHelper getInstance() {
        return INSTANCE;
    }

    public void setOnCompletionListener(CompletionListener listener) {
        completionListener = listener;
    }

    /** Plays the recording's file or URL from the start; one that can't be read is logged. */
    public void play(RecordingItem item) {
        release();
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> {
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            }
        });
        player.setOnPreparedListener(MediaPlayer::start);
        try {
            player.setDataSource(item.getFilePath());
            player.prepareAsync();
        } catch (Exception e) {
            DialogUtils.log("voice: " + e.getMessage());
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** A length in seconds as "m:ss". */
    public static String formatTime(int seconds) {
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    /** Counts the text down from the length to 0:00, a second a tick. */
    public static void startCountdown(TextView view, int seconds) {
        Handler handler = new Handler(Looper.getMainLooper());
        for (int left = seconds; left >= 0; left--) {
            String text = formatTime(left);
            handler.postDelayed(() -> view.setText(text), (seconds - left) * 1000L);
        }
    }
}
