/*
 * Wires EditCardInfoActivity to its layout in ButterKnife's style. The constructor looks up each
 * view in source and assigns it to a field of the activity. For thirteen of these views it also
 * sets a listener that passes the clicked view to target.onViewClicked, which must tell rows apart
 * by view id; ten more views are only assigned. unbind undoes this once: it drops the target,
 * nulls the same twenty-three fields and removes the thirteen listeners, and a second unbind
 * throws.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gb.ygbh.R;
import com.sunfusheng.GlideImageView;

import unnamed.ClickListener;
import unnamed.ViewFinder;

/**
 * Binds the views of EditCardInfoActivity and sends the clicks of the card rows, the voice row and
 * the title bar to onViewClicked.
 */
public class EditCardInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind is caught.
   */
  public EditCardInfoActivity target;

  /**
   * Each viewX field keeps a clickable view so that unbind can take its listener off; the
   * anonymous listeners hold target, so leaving them in place would keep the activity reachable
   * from the views.
   */
  public View viewIvTopBack;

  public View viewTvTopRight;

  public View viewGivCardImg;

  public View viewLlUserPic;

  public View viewLlUserMytype;

  public View viewLlUserLiketype;

  public View viewLlUserJineng;

  /**
   * The ll_user_voice row, a different view from ll_yuyin_layout, which has its own field.
   */
  public View viewLlUserVoice;

  public View viewLlUserAdress;

  public View viewLlYuyinLayout;

  /**
   * The delete icon's view; its click also goes to onViewClicked.
   */
  public View viewIvDelete;

  public View viewLlMyTime;

  public View viewLlCardExtra;

  /**
   * source is the view tree searched; every lookup is required, and the description string names
   * the field and, for clickable views, the method.
   */
  public EditCardInfoActivity_ViewBinding(final EditCardInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup; its value is saved into the matching viewX field before
    // the next lookup.
    View view;
    // The title gets no listener, so it has no viewX field.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    // Types the found view as an ImageView for the field.
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    // Each listener captures the final target parameter, which is why unbind must remove them.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click lands in this one method, together with the clicked view.
        target.onViewClicked(v);
      }
    });
    // The right-side title text; its clicks go the same way as the back button's.
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    viewTvTopRight = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The card image is clickable on its own, apart from the ll_user_pic row below.
    view = ViewFinder.findRequiredView(source, R.id.giv_card_img, "field 'givCardImg' and method 'onViewClicked'");
    target.givCardImg = ViewFinder.castView(view, R.id.giv_card_img, "field 'givCardImg'", GlideImageView.class);
    viewGivCardImg = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_user_pic, "field 'llUserPic' and method 'onViewClicked'");
    target.llUserPic = ViewFinder.castView(view, R.id.ll_user_pic, "field 'llUserPic'", LinearLayout.class);
    viewLlUserPic = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rows from here through ll_user_adress are clickable containers; their value texts are
    // bound separately below.
    view = ViewFinder.findRequiredView(source, R.id.ll_user_mytype, "field 'llUserMytype' and method 'onViewClicked'");
    target.llUserMytype = ViewFinder.castView(view, R.id.ll_user_mytype, "field 'llUserMytype'", LinearLayout.class);
    viewLlUserMytype = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_user_liketype, "field 'llUserLiketype' and method 'onViewClicked'");
    target.llUserLiketype = ViewFinder.castView(view, R.id.ll_user_liketype, "field 'llUserLiketype'", LinearLayout.class);
    viewLlUserLiketype = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_user_jineng, "field 'llUserJineng' and method 'onViewClicked'");
    target.llUserJineng = ViewFinder.castView(view, R.id.ll_user_jineng, "field 'llUserJineng'", LinearLayout.class);
    viewLlUserJineng = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_user_voice, "field 'llUserVoice' and method 'onViewClicked'");
    target.llUserVoice = ViewFinder.castView(view, R.id.ll_user_voice, "field 'llUserVoice'", LinearLayout.class);
    viewLlUserVoice = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_user_adress, "field 'llUserAdress' and method 'onViewClicked'");
    target.llUserAdress = ViewFinder.castView(view, R.id.ll_user_adress, "field 'llUserAdress'", LinearLayout.class);
    viewLlUserAdress = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Value texts get no listener; showCard in CardInfoByIdNewActivity writes getSite into this
    // same id.
    target.tvUserQianmingValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_qianming_value, "field 'tvUserQianmingValue'", TextView.class);
    target.tvUserMytypeValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_mytype_value, "field 'tvUserMytypeValue'", TextView.class);
    // The field and id names differ: tvUserLiketypeValue is tv_user_xiaohao1_value, the view
    // showCard fills with getLikeType.
    target.tvUserLiketypeValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_xiaohao1_value, "field 'tvUserLiketypeValue'", TextView.class);
    target.tvUserJinengValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_jineng_value, "field 'tvUserJinengValue'", TextView.class);
    // The voice value text is bound but not clickable; its row, ll_user_voice, takes the clicks.
    target.tvUserVoiceValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_voice_value, "field 'tvUserVoiceValue'", TextView.class);
    // The playback row; unlike the text and icon bound after it, it takes clicks.
    view = ViewFinder.findRequiredView(source, R.id.ll_yuyin_layout, "field 'llYuyinLayout' and method 'onViewClicked'");
    target.llYuyinLayout = ViewFinder.castView(view, R.id.ll_yuyin_layout, "field 'llYuyinLayout'", LinearLayout.class);
    viewLlYuyinLayout = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvActivityYuyin = ViewFinder.findRequiredViewAsType(source, R.id.tv_activity_yuyin, "field 'tvActivityYuyin'", TextView.class);
    target.ivYuyin1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_yuyin_1, "field 'ivYuyin1'", ImageView.class);
    // The delete icon is clickable; the two views bound just before it are plain.
    view = ViewFinder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = ViewFinder.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The time row: the row takes clicks, while tvMyTimeValue below only shows the value.
    view = ViewFinder.findRequiredView(source, R.id.ll_my_time, "field 'llMyTime' and method 'onViewClicked'");
    target.llMyTime = ViewFinder.castView(view, R.id.ll_my_time, "field 'llMyTime'", LinearLayout.class);
    viewLlMyTime = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMyTimeValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_my_time_value, "field 'tvMyTimeValue'", TextView.class);
    // The extra-info row; tvOtherinfoValue below holds its text.
    view = ViewFinder.findRequiredView(source, R.id.ll_card_extra, "field 'llCardExtra' and method 'onViewClicked'");
    target.llCardExtra = ViewFinder.castView(view, R.id.ll_card_extra, "field 'llCardExtra'", LinearLayout.class);
    viewLlCardExtra = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last lookup; unbind nulls this field too, in its own list.
    target.tvOtherinfoValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_otherinfo_value, "field 'tvOtherinfoValue'", TextView.class);
  }

  /**
   * Clears the target first, then each field it set, then each listener.
   */
  @Override
  public void unbind() {
    EditCardInfoActivity target = this.target;
    // A second call finds target null and throws, so unbind must run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null at once, which marks the binding as unbound.
    this.target = null;

    // Nulls the same twenty-three fields the constructor set, so the activity holds no views after
    // unbind.
    target.tvTopTitle = null;
    target.ivTopBack = null;
    target.tvTopRight = null;
    target.givCardImg = null;
    target.llUserPic = null;
    target.llUserMytype = null;
    target.llUserLiketype = null;
    target.llUserJineng = null;
    target.llUserVoice = null;
    target.llUserAdress = null;
    target.tvUserQianmingValue = null;
    target.tvUserMytypeValue = null;
    target.tvUserLiketypeValue = null;
    target.tvUserJinengValue = null;
    target.tvUserVoiceValue = null;
    target.llYuyinLayout = null;
    target.tvActivityYuyin = null;
    target.ivYuyin1 = null;
    target.ivDelete = null;
    target.llMyTime = null;
    target.tvMyTimeValue = null;
    target.llCardExtra = null;
    target.tvOtherinfoValue = null;

    // Taking the listeners off drops the anonymous classes' references to the activity; each view
    // field is then nulled.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewTvTopRight.setOnClickListener(null);
    viewTvTopRight = null;
    viewGivCardImg.setOnClickListener(null);
    viewGivCardImg = null;
    viewLlUserPic.setOnClickListener(null);
    viewLlUserPic = null;
    viewLlUserMytype.setOnClickListener(null);
    viewLlUserMytype = null;
    viewLlUserLiketype.setOnClickListener(null);
    viewLlUserLiketype = null;
    viewLlUserJineng.setOnClickListener(null);
    viewLlUserJineng = null;
    viewLlUserVoice.setOnClickListener(null);
    viewLlUserVoice = null;
    viewLlUserAdress.setOnClickListener(null);
    viewLlUserAdress = null;
    viewLlYuyinLayout.setOnClickListener(null);
    viewLlYuyinLayout = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewLlMyTime.setOnClickListener(null);
    viewLlMyTime = null;
    viewLlCardExtra.setOnClickListener(null);
    // After this the binding holds nothing, and the activity's onViewClicked gets no further calls
    // from these views.
    viewLlCardExtra = null;
  }
}
