package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/** Small view animations. */
public class AnimUtil {
    /** A tap's feedback: the view shrinks a little and springs back. */
    public static void playClickAnim(View view) {
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(100)).start();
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
}
