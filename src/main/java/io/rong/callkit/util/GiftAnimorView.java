/*
 * Builds a gift notice. The five-argument constructor stores the avatar URL, the two names and the
 * gift icon URL, then inflates gift_animor_view, loads both images with Glide and fills the text
 * line. It then chains animations: the sender row moves first, then the gift icon, then both run a
 * removal animation. The end of each removal calls the registered removeView callback, which tells
 * the owner when to take the view away.
 */
package io.rong.callkit.util;

import android.animation.Animator;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.callkit.R;

import com.bumptech.glide.Glide;

public class GiftAnimorView extends LinearLayout {
    public Context mContext;
    public String userHeader;
    public String userName;
    public String targeName;
    public String giftIcon;
    /**
     * Optional callback for the ends of the removal animations; when it is null, those ends do
     * nothing.
     */
    public removeView removeView;

    /**
     * These inflation constructors build no children and leave mContext and all four strings null.
     */
    public GiftAnimorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftAnimorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GiftAnimorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The fields are assigned before initoViews runs, because it reads mContext and all four
     * strings.
     */
    public GiftAnimorView(Context mContext, String userHeader, String userName, String targeName, String giftIcon) {
        super(mContext);
        this.userHeader = userHeader;
        this.userName = userName;
        this.mContext = mContext;
        this.targeName = targeName;
        this.giftIcon = giftIcon;
        initoViews();
    }

    private void initoViews() {
        // The layout is inflated without a parent, so the layout parameters on its XML root are
        // not applied; the tree is attached later by addView.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.gift_animor_view, null);
        final ViewHolder holder = new ViewHolder(contentView);

        setItemGImage(holder.ivGiftIcon, giftIcon);
        setItemGImage(holder.ivUserHeader, userHeader);
        // The names are inserted into the HTML as given, each wrapped in a colored font tag around
        // the fixed joining text.
        holder.tvContent.setText(Html.fromHtml("<font color=\"#E22B60\">" + userName + "</font>送给<font color=\"#E22B60\">" + targeName + "</font>"));
        // Slide in the sender row first, then the gift icon, then fade both out
        RcAnimaUtils.startAnimation_move_x(holder.llUserNameHeader, -300, 0, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // This starts only after the sender row's animation ends. The icon starts at -800,
                // farther out than the row's -300, and is made visible when its animation starts.
                RcAnimaUtils.startAnimation_move_x(holder.ivGiftIcon, -800, 0, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        holder.ivGiftIcon.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Each view gets its own removal animation, so removeView.remove() runs
                        // once per view, which is twice per gift when both animations end.
                        setLayoutRemove(holder.llUserNameHeader);
                        setLayoutRemove(holder.ivGiftIcon);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        addView(contentView);
    }

    /**
     * Reports the end of the removal animation through removeView. The field is read when the
     * animation ends, so a callback set after the animation starts is still called.
     */
    private void setLayoutRemove(View view) {
        RcAnimaUtils.startAnimation_remove(view, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (removeView != null) {
                    removeView.remove();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public static class ViewHolder {
        public ImageView ivUserHeader;
        public TextView tvContent;
        public LinearLayout llUserNameHeader;
        public ImageView ivGiftIcon;

        public ViewHolder(View convertView) {
            ivUserHeader = convertView.findViewById(R.id.iv_user_header);
            tvContent = convertView.findViewById(R.id.tv_content);
            llUserNameHeader = convertView.findViewById(R.id.ll_user_name_header);
            ivGiftIcon = convertView.findViewById(R.id.iv_gift_icon);
        }
    }

    /**
     * Loads the URL as a bitmap through Glide bound to mContext; skipMemoryCache(false) keeps
     * Glide's memory cache in use.
     */
    public void setItemGImage(ImageView imageView, String imgurl) {
        Glide.with(mContext).asBitmap().load(imgurl)
                .skipMemoryCache(false)
                .into(imageView);
    }

    public void setRemoveView(GiftAnimorView.removeView removeView) {
        this.removeView = removeView;
    }

    public interface removeView {
        void remove();
    }
}
