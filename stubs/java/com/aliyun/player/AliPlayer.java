/*
 * Plays the UrlSource's address through one Android MediaPlayer; with autoPlay set, the prepared
 * callback starts playback and start() does nothing.
 */
package com.aliyun.player;

import android.media.MediaPlayer;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

/** Stand-in for the Aliyun player (not served): plays the URL through Android's MediaPlayer. */
public class AliPlayer {
    private final MediaPlayer player = new MediaPlayer();
    private PlayerConfig config = new PlayerConfig();
    private boolean autoPlay;
    private IPlayer.OnErrorListener errorListener;

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        player.setOnPreparedListener(mp -> {
            if (autoPlay) {
                mp.start();
            }
            listener.onPrepared();
        });
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        player.setOnCompletionListener(mp -> listener.onCompletion());
    }

    public void setDisplay(SurfaceHolder holder) {
        player.setDisplay(holder);
    }

    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    public void redraw() {
    }

    public void setDataSource(UrlSource source) {
        try {
            player.setDataSource(source.getUri());
        } catch (Exception e) {
            fail(e);
        }
    }

    public void enableHardwareDecoder(boolean enable) {
    }

    public PlayerConfig getConfig() {
        return config;
    }

    /**
     * The config is only kept here; MediaPlayer never reads it, so mClearFrameWhenStop has no
     * effect.
     */
    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    public void setLoop(boolean loop) {
        player.setLooping(loop);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void prepare() {
        try {
            player.prepareAsync();
        } catch (Exception e) {
            fail(e);
        }
    }

    public void start() {
        if (!autoPlay) {
            player.start();
        }
    }

    public void release() {
        player.release();
    }

    private void fail(Exception e) {
        if (errorListener != null) {
            errorListener.onError(new ErrorInfo(e.getMessage()));
        }
    }
}
