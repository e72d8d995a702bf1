package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gb.ygbh.R;

import com.sydatra.ssclub.bean.RecordingItem;
import com.sydatra.ssclub.eventmessage.EvBusUtils;

/** Plays one voice recording at a time. */
public class AudioPlayHelper {
    private static final AudioPlayHelper INSTANCE = new AudioPlayHelper();
    private MediaPlayer player;
    private CompletionListener completionListener;
    private ProgressListener progressListener;
    private final Handler ticker = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                if (progressListener != null) {
                    progressListener.onTimeChanged(formatTime(player.getCurrentPosition() / 1000));
                }
                ticker.postDelayed(this, 1000);
            }
        }
    };

    public interface CompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    /** The time played so far, every second while it plays. */
    public interface ProgressListener {
        void onTimeChanged(String time);
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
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
            // The floating player hears that the recording ended.
            EvBusUtils.postMsg(item, 1301);
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            }
        });
        player.setOnPreparedListener(mp -> {
            mp.start();
            ticker.postDelayed(tick, 1000);
        });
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

    /** Pauses (true) or goes on (false). */
    public void pause(boolean pause) {
        if (pause) {
            pause();
        } else if (player != null) {
            player.start();
            ticker.postDelayed(tick, 1000);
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

    /** A voice row being played: its icon shows pause and its time counts down. */
    public static void playVoice(int position, View row, ImageView icon, TextView time, int seconds) {
        icon.setImageResource(R.mipmap.zanting);
        startCountdown(time, seconds);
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
