package com.sydatra.ssclub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.sydatra.ssclub.eventmessage.EvBusUtils;
import com.sydatra.ssclub.eventmessage.EvMovePlayVoiceMsg;

/**
 * A floating button the user can drag about its parent; a tap still clicks. While dragged, and
 * when let go, it tells where it is (EvMovePlayVoiceMsg tags 3 and 2).
 */
public class AttachButton extends FrameLayout {
    private float lastX;
    private float lastY;

    public AttachButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = event.getRawX();
            lastY = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
            lastX = event.getRawX();
            lastY = event.getRawY();
            EvBusUtils.postMsg(new EvMovePlayVoiceMsg(3, event.getRawY()), 0);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            EvBusUtils.postMsg(new EvMovePlayVoiceMsg(2, event.getRawY()), 0);
        }
        super.onTouchEvent(event);
        return true;
    }
}
