/*
 * Counts down with CountDownTimer. On every tick it writes the remaining milliseconds to SPUtils
 * under TIME_TAG_COUNT, then passes them to the tick listener; when the timer ends it calls the
 * finish listener. checkTime calls start again when the saved value is above zero.
 */
package io.rong.callkit.util;

import android.content.Context;
import android.os.CountDownTimer;

public class MyTimeCountUtil extends CountDownTimer {
    public static final String TIME_TAG_COUNT = "TIME_TAG_COUNT";

    /**
     * This constructor leaves context and both listeners null, so they must be set through the
     * public fields before the timer ticks or finishes.
     */
    public MyTimeCountUtil(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public Context context;

    public MyTimeCountUtil(long millisInFuture, long countDownInterval, Context context, onTickListesner tickListesner, onFinishListesner finishListesner) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.tickListesner = tickListesner;
        this.finishListesner = finishListesner;
    }

    // Restarts the countdown when a positive remaining time has been saved
    private void checkTime() {
        long timeCount = (Long) SPUtils.get(context, TIME_TAG_COUNT, 0);
        if (timeCount != -1 && ((Long) SPUtils.get(context, TIME_TAG_COUNT, 0)) > 0) {
            start();
        }
    }

    public onFinishListesner finishListesner;

    public interface onFinishListesner {
        void onfinish();
    }

    @Override
    public void onFinish() {
        finishListesner.onfinish();
    }

    public onTickListesner tickListesner;

    @Override
    public void onTick(long millisUntilFinished) {
        // onFinish does not clear this key, so after the timer ends it still holds the value from
        // the last tick.
        SPUtils.put(context, TIME_TAG_COUNT, millisUntilFinished);
        tickListesner.ontick(millisUntilFinished);
    }

    public interface onTickListesner {
        void ontick(long millisUntilFinished);
    }
}
