/*
 * Serves the diary-writing form: the media buttons, picture grid, video card, voice row, text
 * field and location line, along with tvBiaoqian, rlTupianEge, ivImageEge and tvBushiyong, are
 * copied from source into the activity's fields. Nine views get a click listener, and each one
 * passes the clicked view to the same onViewClicked, so that method has to branch on which view it
 * receives. Each of those nine is also kept in a field here, because unbind nulls the target's
 * fields before it detaches the listeners and needs its own references to do so. unbind can run
 * once; a second call throws.
 */
package com.sydatra.ssclub.ui.activity.dynamic;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.gb.ygbh.R;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.ClickListener;
import unnamed.ViewFinder;

/**
 * Binds the views of FristAddDynamicActivity and sends the clicks of the add buttons, the voice
 * player, the video, clear, location and the title bar to onViewClicked.
 */
public class FristAddDynamicActivity_ViewBinding implements Unbinder {
  /**
   * The form being bound; unbind sets it to null, which is how a repeat call is caught.
   */
  public FristAddDynamicActivity target;

  /**
   * viewIvAddVoice through viewCvVideoLayout hold the nine clickable views as found, one each, so
   * their listeners can be removed after the target's fields are nulled.
   */
  public View viewIvAddVoice;

  public View viewIvAddVideo;

  public View viewIvAddPic;

  public View viewLlPlayVoice;

  public View viewTvCancel;

  public View viewIvTopBack;

  public View viewTvTopRight;

  /**
   * The location line's view; its id is tv_adress_dynamic while the activity field is tvAddress,
   * so the two names differ.
   */
  public View viewTvAdressDynamic;

  /**
   * Declared last but bound between the picture grid and the voice layout; unbind also clears it
   * last.
   */
  public View viewCvVideoLayout;

  public FristAddDynamicActivity_ViewBinding(final FristAddDynamicActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: found plain, cast into the field, kept, then
    // given a listener, in that order, so the kept reference is the one that receives the
    // listener.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_add_voice, "field 'ivAddVoice' and method 'onViewClicked'");
    target.ivAddVoice = ViewFinder.castView(view, R.id.iv_add_voice, "field 'ivAddVoice'", ImageView.class);
    viewIvAddVoice = view;
    // Each listener captures the final target, so until unbind clears the listener the view keeps
    // the activity reachable.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_add_video, "field 'ivAddVideo' and method 'onViewClicked'");
    target.ivAddVideo = ViewFinder.castView(view, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    viewIvAddVideo = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onViewClicked'");
    target.ivAddPic = ViewFinder.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    viewIvAddPic = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The voice row itself takes clicks, unlike clVoiceLayout and tvVoiceTime bound below, which
    // only get fields.
    view = ViewFinder.findRequiredView(source, R.id.ll_play_voice, "field 'llPlayVoice' and method 'onViewClicked'");
    target.llPlayVoice = ViewFinder.castView(view, R.id.ll_play_voice, "field 'llPlayVoice'", LinearLayout.class);
    viewLlPlayVoice = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Containers and display-only views between the clickable ones are looked up by type with no
    // listener.
    target.llMediaLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_media_layout, "field 'llMediaLayout'", LinearLayout.class);
    target.gvPicLayout = ViewFinder.findRequiredViewAsType(source, R.id.gv_pic_layout, "field 'gvPicLayout'", GridView.class);
    // The video card reacts to taps, while ivVideoPic and ivPlayIcon are bound without listeners.
    view = ViewFinder.findRequiredView(source, R.id.cv_video_layout, "field 'cvVideoLayout' and method 'onViewClicked'");
    target.cvVideoLayout = ViewFinder.castView(view, R.id.cv_video_layout, "field 'cvVideoLayout'", CardView.class);
    viewCvVideoLayout = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clVoiceLayout = ViewFinder.findRequiredViewAsType(source, R.id.cl_voice_layout, "field 'clVoiceLayout'", ConstraintLayout.class);
    target.ivPlayIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_play_icon, "field 'ivPlayIcon'", ImageView.class);
    target.ivVideoPic = ViewFinder.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'ivVideoPic'", ImageView.class);
    target.tvVoiceTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.etContent = ViewFinder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextInputEditText.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_adress_dynamic, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = ViewFinder.castView(view, R.id.tv_adress_dynamic, "field 'tvAddress'", TextView.class);
    viewTvAdressDynamic = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvCancel, ivTopBack and tvTopRight repeat the same find, cast, keep and listen steps; the
    // title text between them is display only.
    view = ViewFinder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = ViewFinder.castView(view, R.id.tv_cancel, "field 'tvCancel'", RoundTextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    viewTvTopRight = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last seven lookups get no listener, so unbind has nothing to detach for them.
    target.tvBiaoqian = ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian, "field 'tvBiaoqian'", RoundTextView.class);
    target.rlTupianEge = ViewFinder.findRequiredViewAsType(source, R.id.rl_tupian_ege, "field 'rlTupianEge'", RelativeLayout.class);
    target.ivImageEge = ViewFinder.findRequiredViewAsType(source, R.id.iv_image_ege, "field 'ivImageEge'", ImageView.class);
    target.tvBushiyong = ViewFinder.findRequiredViewAsType(source, R.id.tv_bushiyong, "field 'tvBushiyong'", TextView.class);
    target.tvBiaoqian1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian1, "field 'tvBiaoqian1'", RoundTextView.class);
    target.tvBiaoqian2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian2, "field 'tvBiaoqian2'", RoundTextView.class);
    target.tvBiaoqian3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian3, "field 'tvBiaoqian3'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the target usable for nulling fields after this.target is cleared.
    FristAddDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes a second unbind throw at the check above rather than touch the
    // fields again.
    this.target = null;

    // All 24 fields set by the constructor are nulled; a field added there needs a line here too.
    target.ivAddVoice = null;
    target.ivAddVideo = null;
    target.ivAddPic = null;
    target.llPlayVoice = null;
    target.llMediaLayout = null;
    target.gvPicLayout = null;
    target.cvVideoLayout = null;
    target.clVoiceLayout = null;
    target.ivPlayIcon = null;
    target.ivVideoPic = null;
    target.tvVoiceTime = null;
    target.etContent = null;
    target.tvAddress = null;
    target.tvCancel = null;
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tvBiaoqian = null;
    target.rlTupianEge = null;
    target.ivImageEge = null;
    target.tvBushiyong = null;
    target.tvBiaoqian1 = null;
    target.tvBiaoqian2 = null;
    target.tvBiaoqian3 = null;

    // Listeners come off last, through the nine kept views, since the target's fields are already
    // null; each kept field is then dropped.
    viewIvAddVoice.setOnClickListener(null);
    viewIvAddVoice = null;
    viewIvAddVideo.setOnClickListener(null);
    viewIvAddVideo = null;
    viewIvAddPic.setOnClickListener(null);
    viewIvAddPic = null;
    viewLlPlayVoice.setOnClickListener(null);
    viewLlPlayVoice = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewTvTopRight.setOnClickListener(null);
    viewTvTopRight = null;
    viewTvAdressDynamic.setOnClickListener(null);
    viewTvAdressDynamic = null;
    viewCvVideoLayout.setOnClickListener(null);
    viewCvVideoLayout = null;
  }
}
