package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for android-gif-drawable's GifDrawable: the served library decodes in native code that
 * does not load on the JVM that hosts the app here, so the frames come from Glide's GIF decoder
 * (served, plain Java). Plays the frames with their delays, the loop count times (0: for ever),
 * then tells the listeners.
 */
public class GifDrawable extends Drawable implements Animatable, Runnable {
    private final StandardGifDecoder decoder;
    private final List<AnimationListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap frame;
    private int loopCount;
    private int loops;
    private boolean running;

    /**
     * Unlike the real GifDrawable, which plays as soon as it is created, this one holds the first
     * frame until start() is called. A non-GIF throws a plain IOException here, not
     * GifIOException.
     */
    public GifDrawable(Resources res, int id) throws IOException {
        try (InputStream in = res.openRawResource(id)) {
            decoder = new StandardGifDecoder(new GifDecoder.BitmapProvider() {
                @Override
                public Bitmap obtain(int width, int height, Bitmap.Config config) {
                    return Bitmap.createBitmap(width, height, config);
                }

                @Override
                public void release(Bitmap bitmap) {
                }

                @Override
                public byte[] obtainByteArray(int size) {
                    return new byte[size];
                }

                @Override
                public void release(byte[] bytes) {
                }

                @Override
                public int[] obtainIntArray(int size) {
                    return new int[size];
                }

                @Override
                public void release(int[] array) {
                }
            });
            if (decoder.read(in, 0) != GifDecoder.STATUS_OK || decoder.getFrameCount() == 0) {
                throw new IOException("not a GIF: " + res.getResourceName(id));
            }
        }
        reset();
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /** Back to the first frame. */
    public void reset() {
        // Here reset leaves the first frame still until start() is called again, whereas the real
        // reset starts the animation over.
        unscheduleSelf(this);
        decoder.resetFrameIndex();
        decoder.advance();
        frame = decoder.getNextFrame();
        loops = 0;
        invalidateSelf();
    }

    @Override
    public void start() {
        running = true;
        scheduleSelf(this, SystemClock.uptimeMillis() + decoder.getNextDelay());
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        if (decoder.getCurrentFrameIndex() == decoder.getFrameCount() - 1) {
            loops++;
            if (loopCount != 0 && loops >= loopCount) {
                running = false;
                for (AnimationListener listener : new ArrayList<>(listeners)) {
                    listener.onAnimationCompleted(loops - 1);
                }
                return;
            }
        }
        decoder.advance();
        frame = decoder.getNextFrame();
        invalidateSelf();
        if (running) {
            scheduleSelf(this, SystemClock.uptimeMillis() + decoder.getNextDelay());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return decoder.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return decoder.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // This is always TRANSLUCENT here; the real class reports OPAQUE for a GIF without
        // transparency.
        return PixelFormat.TRANSLUCENT;
    }
}
