/*
 * Starts an ObjectAnimator on a view's translationX or alpha, 500 ms each. The caller's listener
 * is attached before start so it also hears the start and end callbacks.
 */
package io.rong.callkit.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/** The gift banner's animations: a slide in along x, and a fade out. */
public class RcAnimaUtils {
    public static void startAnimation_move_x(View view, int from, int to, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", from, to).setDuration(500);
        animator.addListener(listener);
        animator.start();
    }

    public static void startAnimation_remove(View view, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(500);
        // The fade begins 1,500 ms after the call and ends at 2,000 ms, so the banner stays fully
        // visible for 1.5 s first.
        animator.setStartDelay(1500);
        animator.addListener(listener);
        animator.start();
    }
}
