package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

/** Small view animations. */
public class AnimUtil {
    /** A tap's feedback: the view shrinks a little and springs back. */
    public static void playClickAnim(View view) {
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(100)).start();
    }

    /** A change of content: the view fades out and back in (the new content comes half-way, at 300 ms). */
    public static void playSwitchAnim(View view) {
        view.animate().alpha(0f).setDuration(300).withEndAction(() -> view.animate().alpha(1f).setDuration(300).start()).start();
    }

    /** The view jumps up and lands. */
    public static void bounce(View view) {
        view.animate().translationY(-20f).setDuration(120)
                .withEndAction(() -> view.animate().translationY(0f).setDuration(120)).start();
    }

    /** Moves the view vertically from one offset to another; the listener (or null) hears it. */
    public static void translate(View view, long duration, float from, float to, Animator.AnimatorListener listener) {
        ObjectAnimator move = ObjectAnimator.ofFloat(view, "translationY", from, to).setDuration(duration);
        if (listener != null) {
            move.addListener(listener);
        }
        move.start();
    }

    /** One turn of a refresh icon, then the listener. */
    public static void playRefreshAnim(View view, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).setDuration(500);
        animator.addListener(listener);
        animator.start();
    }

    /** The view slides sideways, from fromX to toX. */
    public static void animateTranslationX(View view, long duration, float fromX, float toX, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", fromX, toX).setDuration(duration);
        animator.addListener(listener);
        animator.start();
    }

    /** The view grows in from nothing. */
    public static void playShowAnim(View view) {
        scale(view, 0f, 1f, 300);
    }

    /** One turn, as a refresh icon's feedback. */
    public static void rotate(View view) {
        view.animate().rotationBy(360f).setDuration(500).start();
    }

    /** The view pulses between the two scales, over and over. */
    public static void scaleIn(View view, long duration, float from, float to) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator x = ObjectAnimator.ofFloat(view, "scaleX", from, to);
        ObjectAnimator y = ObjectAnimator.ofFloat(view, "scaleY", from, to);
        for (ObjectAnimator animator : new ObjectAnimator[]{x, y}) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
        }
        set.playTogether(x, y);
        set.setDuration(duration).start();
    }

    /** Fades the view from one alpha to another. */
    public static void alpha(View view, long duration, float from, float to, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", from, to).setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /** Moves the view to the position (its left and top). */
    public static void translate(View view, int x, int y, long duration) {
        view.animate().x(x).y(y).setDuration(duration).start();
    }

    /** Scales the view from one size to another. */
    public static void scale(View view, float from, float to, long duration) {
        view.setScaleX(from);
        view.setScaleY(from);
        view.animate().scaleX(to).scaleY(to).setDuration(duration).start();
    }

    /** The car badge: flies in from the right, stays a moment and flies out to the left. */
    public static void playCarAnim(View view, int repeat, int delaySeconds, Animator.AnimatorListener listener) {
        int width = view.getResources().getDisplayMetrics().widthPixels;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", width, 0f, 0f, -width);
        animator.setDuration(3000L + delaySeconds * 1000L);
        animator.setRepeatCount(Math.max(0, repeat - 1));
        animator.addListener(listener);
        animator.start();
    }

    /** A tap's feedback on a voice row. */
    public static void animateView(View view) {
        playClickAnim(view);
    }

    /**
     * The contact button's call for attention, over and over until cancelled: the two rings pulse,
     * the hand taps and the unread badge blinks.
     */
    public static AnimatorSet startHandAnimation(View outerRing, View innerRing, View hand, View badge) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator[] parts = {ObjectAnimator.ofFloat(outerRing, "scaleX", 1f, 1.3f), ObjectAnimator.ofFloat(outerRing, "scaleY", 1f, 1.3f),
                ObjectAnimator.ofFloat(innerRing, "alpha", 1f, 0.3f), ObjectAnimator.ofFloat(hand, "translationY", 0f, -20f),
                ObjectAnimator.ofFloat(badge, "alpha", 1f, 0f)};
        for (ObjectAnimator part : parts) {
            part.setRepeatCount(ValueAnimator.INFINITE);
            part.setRepeatMode(ValueAnimator.REVERSE);
        }
        set.playTogether(parts);
        set.setDuration(600).start();
        return set;
    }
}
