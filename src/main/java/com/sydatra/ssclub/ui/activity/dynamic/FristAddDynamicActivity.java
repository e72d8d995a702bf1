/*
 * Lets the user write a post with text, one kind of media (a video, a voice recording, up to four
 * images, or a cover image supplied by the server), a location and a tag string, then uploads the
 * media and publishes the post. Pickers, the recording dialog and the tag and location screens
 * write into the activity's public fields, mostly through onActivityResult. The publish button
 * checks those fields, and publishMedia then picks an upload path by multimediaType. Each upload
 * path ends in presenter.publish(createDynamicModel()), and the server's reply comes back in
 * onDynamicLoaded, which navigates away or shows a dialog. The back key is blocked, so the screen
 * is left only by publishing or by the listed error branches.
 */
package com.sydatra.ssclub.ui.activity.dynamic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.sydatra.ssclub.adapter.ImageAdapter;
import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.bean.BaseArrayBean;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.DynamicBean;
import com.sydatra.ssclub.bean.DynamicModel;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.bean.RecordingItem;
import com.sydatra.ssclub.ui.activity.MainActivity;
import com.sydatra.ssclub.ui.activity.user.AuthenticationActivity;
import com.sydatra.ssclub.ui.activity.user.JinengActivity;
import com.sydatra.ssclub.view.RecordAudioDialogFragment;
import com.flyco.roundview.RoundTextView;
import com.gb.ygbh.R;
import com.google.android.material.textfield.TextInputEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.CommonDialog;
import unnamed.DialogUtils;
import unnamed.AppUtil;
import unnamed.AudioPlayHelper;
import unnamed.DialogViewHolder;
import unnamed.DeviceUtils;
import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import unnamed.ImageEngineFactory;
import unnamed.ImageLoader2;
import unnamed.JsonUtils;
import unnamed.ResultConsumer;
import unnamed.Router;
import unnamed.SignUtil;
import unnamed.UserManager;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * Acts as the DynamicView for its own DynamicPresenter. Only onDynamicLoaded, hideLoading and
 * onNoData do work; the other view callbacks are left empty.
 */
public class FristAddDynamicActivity extends BaseMvpActivity<DynamicPresenter> implements DynamicView {

    /**
     * Created in initView with a cap of four items. Its add, item and delete callbacks call back
     * into openImagePicker, previewImage and selectedMedia.
     */
    public ImageAdapter imageAdapter;
    /**
     * The images picked locally. A picker result replaces this reference with a new list, which is
     * then handed to the adapter again; the cancel button clears it in place.
     */
    public List<LocalMedia> selectedMedia;
    /**
     * Used only for the single-file video and audio uploads. Image uploads go through the static
     * UpLoadUtils.uploadImages.
     */
    public UpLoadUtils uploadUtils;
    /**
     * Set only by a non-empty image upload result. createDynamicModel reads it for the signature
     * and for the image slots, so it must be set before the model is built.
     */
    public List<UploadFileInfo<String>> uploadedFiles;
    /**
     * Duration reported by the recording dialog. It is passed to AudioPlayHelper.formatTime and
     * startCountdown, and sent as the multimedia time for voice posts.
     */
    public int voiceLength = 0;
    /**
     * Decides which upload branch publishMedia takes. It is set by the media last picked, or to 3
     * (images, else the cover alone) when the server prefills a cover or the media are cleared.
     */
    public int multimediaType = 1; // 1-视频 2-语音 3-图片

    /**
     * Records which LocalMedia path the video was taken from: "2" compressed, "3" Android Q copy,
     * "4" real path, "5" plain path. It stays "1" if none was found, and it is shown in the upload
     * error toasts.
     */
    public String mediaTag = "1"; // 上传多媒体标记
    /**
     * Tracks voice playback so the play row can toggle. The player's completion listener resets
     * it.
     */
    public boolean isPlaying = false;
    /**
     * The location fields start empty and are sent as they are when no place is chosen. A location
     * result without data resets them to empty.
     */
    public String province = "";
    public String city = "";
    public String latitude = "";
    public String longitude = "";
    public String site = "";
    /**
     * Holds the local file path after picking. After a successful upload it holds the uploaded
     * URL, which publishMedia detects to skip uploading again.
     */
    public String videoPath;
    public String videoBucket;
    public String videoKey;
    public String voicePath;
    /**
     * Holds the chosen tag string, which gates publishing, from the tag picker or from the tag-20
     * prefill.
     */
    public String voiceBucket;
    /**
     * Set from the audio upload result. The audio branch writes no bucket, so voiceBucket keeps
     * the tag string.
     */
    public String voiceKey;
    /**
     * Read once in initView from UserManager. Its user id and token go into each publish, and its
     * user is updated and saved again after a successful publish.
     */
    public LoginBean loginBean;
    /**
     * Shared instance from AudioPlayHelper.getInstance(). Its completion listener is set in
     * initView and it is released in onDestroy.
     */
    public AudioPlayHelper audioPlayer;
    /**
     * tags1 and tags2 are loaded from stored lists in initView, falling back to empty lists. Both
     * are passed to the auth tip dialog on a 409 reply.
     */
    public List<String> tags1;
    public List<String> tags2;
    /**
     * Empty means no cover. It counts as media for the publish check, and it becomes the image URL
     * and the signed URL when no images were uploaded.
     */
    public String coverImage="";
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_dynamic;
    }

    @BindView(R.id.iv_add_voice)
    public ImageView ivAddVoice;
    @BindView(R.id.iv_add_video)
    public ImageView ivAddVideo;
    @BindView(R.id.iv_add_pic)
    public ImageView ivAddPic;
    @BindView(R.id.ll_play_voice)
    public LinearLayout llPlayVoice;
    @BindView(R.id.ll_media_layout)
    public LinearLayout llMediaLayout;
    @BindView(R.id.gv_pic_layout)
    public GridView gvPicLayout;
    @BindView(R.id.cv_video_layout)
    public CardView cvVideoLayout;
    @BindView(R.id.cl_voice_layout)
    public ConstraintLayout clVoiceLayout;
    @BindView(R.id.iv_play_icon)
    public ImageView ivPlayIcon;
    @BindView(R.id.iv_video_pic)
    public ImageView ivVideoPic;
    @BindView(R.id.tv_voice_time)
    public TextView tvVoiceTime;
    @BindView(R.id.et_content)
    public TextInputEditText etContent;
    @BindView(R.id.tv_adress_dynamic)
    public TextView tvAddress;
    @BindView(R.id.tv_cancel)
    public RoundTextView tvCancel;
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.tv_biaoqian)
    public RoundTextView tvBiaoqian;
    @BindView(R.id.rl_tupian_ege)
    public RelativeLayout rlTupianEge;
    @BindView(R.id.iv_image_ege)
    public ImageView ivImageEge;
    @BindView(R.id.tv_bushiyong)
    public TextView tvBushiyong;
    @BindView(R.id.tv_biaoqian1)
    public RoundTextView tvBiaoqian1;
    @BindView(R.id.tv_biaoqian2)
    public RoundTextView tvBiaoqian2;
    @BindView(R.id.tv_biaoqian3)
    public RoundTextView tvBiaoqian3;

    @Override
    public void onBannerLoaded(BaseObjectBean<List<BaseArrayBean.BannerBean>> bannerList) {

    }

    @Override
    public void onError(String msg) {
    }

    /**
     * Handles presenter results by tag. Tag 121 is the publish reply and tag 20 prefills the form.
     * It returns early when the bound views are null or the result is null, and dismisses the
     * loading dialog before either branch. Both branches post their work with runOnUiThread, so
     * the view changes happen on the main thread.
     */
    @Override
    public void onDynamicLoaded(BaseObjectBean<DynamicBean> result) {
        if (tvBiaoqian == null) return;
        if (result == null) return;
        DialogUtils.log("tebiedeadd dynamic===>1");
        DialogUtils.dismissLoading();
        if (result.getTag() == 121) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Status 200 sets the user's oneSend to "1" and send to 1 and saves the login
                    // bean. If msg is a positive number, a dialog shows it and navigates when
                    // dismissed; otherwise a toast shows and navigation follows right away.
                    if (result.getStatus() == 200) {
                        loginBean.getAppUser().setOneSend("1");
                        loginBean.getAppUser().setSend(1);
                        UserManager.saveLoginBean(loginBean);
                        DialogUtils.log("tebiedeadd------44444444---------");
                        if (!TextUtils.isEmpty(result.getMsg()) && Integer.parseInt(result.getMsg())>0) {
                            DialogHelper.getInstance().showHtmlTipDialogWithClick(FristAddDynamicActivity.this, "恭喜您获得" + result.getMsg() + "钻石", "知道了", new DialogClickListener() {
                                @Override
                                public void onClick(DialogViewHolder holder, View view, CommonDialog dlg) {
                                    DialogUtils.log("tebiede11111111");
                                    dlg.dismiss();
                                    DialogUtils.log("tebiede22222");
                                    navigateAfterPublish();

                                }
                            });
                        } else {
                            showToast("发布成功");
                            navigateAfterPublish();
                        }


                    } else if (result.getStatus() == 409) {
                        if (tags1 != null) {
                            DialogHelper.getInstance().showAuthTipDialog(FristAddDynamicActivity.this, tags1, tags2);
                        } else {
                            DialogUtils.showConfirmDialog(FristAddDynamicActivity.this, "温馨提示", result.getMsg(), "取消", "去认证", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(FristAddDynamicActivity.this, AuthenticationActivity.class));
                                }
                            });
                        }
                    } else if (result.getStatus() == 405) {
                        DialogUtils.showConfirmDialog(FristAddDynamicActivity.this, "温馨提示", result.getMsg(), "取消", "立即开通", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Router.getInstance().build("/ui/user/VipInfoActivity").navigation();
                            }
                        });
                    } else if (result.getStatus() == 402) {
                        DialogUtils.log("tebiedeadd dynamic===>2");
                        UserManager.saveLoginBean(null);
                        RongIM.getInstance().logout();
                        Router.getInstance().build("/ui/user/LoginselectActivity").navigation();
                        finish();
                    } else {
                        DialogUtils.dismissLoading();
                        showToast(result.getMsg());
                    }
                }
            });
        }else if (result.getTag()==20){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DynamicBean bean =result.getData();
                    voiceBucket=bean.getVoiceBucket();
                    showTags(bean.getVoiceBucket());
                    etContent.setText(bean.getContent());
                    coverImage=bean.getImage();
                    rlTupianEge.setVisibility(View.VISIBLE);
                    multimediaType = 3;
                    ImageLoader2.getInstance().loadImage(FristAddDynamicActivity.this, ivImageEge,coverImage);
                }
            });

        }
    }
    /**
     * Chooses where to go after a successful publish, and finishes this activity in both cases.
     * UserPayActivity2 is opened only when all four checks hold: sex 1, registerPay 0,
     * Global.isOnline() 1 and the config's isRegisterMoney 1. Any other case starts MainActivity.
     */
    public void navigateAfterPublish() {
        DialogUtils.log("sex==> " + loginBean.getAppUser().getSex());
        DialogUtils.log("isOnline==> " + Global.isOnline());
        DialogUtils.log("getIsRegisterMoney==> " + Global.getGlobalConfig().getIsRegisterMoney());
        if (loginBean.getAppUser().getSex() == 1
                && loginBean.getAppUser().getRegisterPay() == 0
                && Global.isOnline() == 1
                && Global.getGlobalConfig().getIsRegisterMoney() == 1) {
            Router.getInstance().build("/ui/user/UserPayActivity2").navigation();
            finish();
        } else {
            startActivity(new Intent(FristAddDynamicActivity.this, MainActivity.class));
            finish();
        }
    }


    @Override
    public void onDynamicListLoaded(BaseObjectBean<List<DynamicBean>> result) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sets up the screen, shows the intro tip dialog, then creates and attaches the presenter
     * before calling presenter.init(). Config strings replace the content hint and the title only
     * when they are non-empty.
     */
    @Override
    public void initView() {
        tvTopTitle.setText("日记体验");
        ivTopBack.setVisibility(View.GONE);
        tvTopRight.setVisibility(View.VISIBLE);
        tvTopRight.setText("发布");
        tvTopRight.setTextColor(Color.BLACK);
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        clVoiceLayout.setVisibility(View.GONE);

       DialogHelper.getInstance().showHtmlTipDialog(FristAddDynamicActivity.this,"发布日记可以快速约到您心仪得Ta哦,点击右上角快速发布","知道了");
       presenter = new DynamicPresenter();
       presenter.attachView(this);
       loginBean = UserManager.getLoginBean();
       uploadUtils = new UpLoadUtils();
       presenter.init();
       tags1 = new ArrayList<>();
       tags2= new ArrayList<>();
       if (UserManager.getList("xb_renzheng_data1", String.class)!=null){
           tags1=UserManager.getList("xb_renzheng_data1", String.class);
       }
       if (UserManager.getList("xb_renzheng_data2", String.class)!=null){
           tags2=UserManager.getList("xb_renzheng_data2", String.class);
       }
        if (!TextUtils.isEmpty(Global.getGlobalConfig().getMayunUserStrCallBack())) {
            etContent.setHint(Global.getGlobalConfig().getMayunUserStrCallBack());
        }
        if (!TextUtils.isEmpty(Global.getGlobalConfig().getMayunUserStrCall())) {
            tvTopTitle.setText(Global.getGlobalConfig().getMayunUserStrCall());
        }

        audioPlayer = AudioPlayHelper.getInstance();
        // When playback ends, the listener resets the play state, the icon and the time label,
        // restoring the full duration that startCountdown counted down.
        audioPlayer.setOnCompletionListener(new AudioPlayHelper.CompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlaying = false;
                tvVoiceTime.setText(AudioPlayHelper.formatTime(voiceLength));
                ivPlayIcon.setImageResource(R.mipmap.bofangyinyue);
            }
        });
        selectedMedia = new ArrayList<>();
        imageAdapter = new ImageAdapter(this, selectedMedia, 0);
        imageAdapter.setMaxCount(4);
        imageAdapter.setData(selectedMedia);
        imageAdapter.setOnAddClickListener(new ImageAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                openImagePicker();
            }
        });
        imageAdapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImage(position);
            }
        });

        tvBushiyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                     rlTupianEge.setVisibility(View.GONE);
                     coverImage="";
            }
        });
        // Removes the tapped image from selectedMedia and hands the same list back to the adapter
        // so the grid redraws.
        imageAdapter.setOnDeleteClickListener(new ImageAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                selectedMedia.remove(position);
                imageAdapter.setData(selectedMedia);
            }
        });
        gvPicLayout.setAdapter(imageAdapter);
        // Opens the tag picker with the user's sex under request code 121. onActivityResult stores
        // the returned tag string in voiceBucket.
        tvBiaoqian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JinengActivity.startForResult(FristAddDynamicActivity.this, loginBean.getAppUser().getSex(), 121);
            }
        });
    }
    /**
     * Routes every clicked view that has a handler here. The media buttons open the pickers or the
     * recorder, and the publish button validates the form before any upload starts.
     */
    @OnClick({R.id.iv_add_voice, R.id.iv_add_video, R.id.iv_add_pic, R.id.ll_play_voice, R.id.tv_cancel, R.id.iv_top_back, R.id.tv_top_right, R.id.tv_adress_dynamic, R.id.cv_video_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_voice://语音
                startVoiceRecording();
                break;
            case R.id.iv_add_video://视频
                openVideoPicker();
                break;
            case R.id.iv_add_pic:
                openImagePicker();
                break;
            // Toggles playback of the recorded clip. Stopping resets the icon. Starting builds a
            // RecordingItem from voicePath and voiceLength and begins a countdown on the time
            // label.
            case R.id.ll_play_voice:
                if (TextUtils.isEmpty(voicePath)) {
                    return;
                }
                if (isPlaying) {
                    audioPlayer.stop();
                    isPlaying = false;
                    ivPlayIcon.setImageResource(R.mipmap.bofangyinyue);
                } else {
                    RecordingItem item = new RecordingItem();
                    item.setFilePath(voicePath);
                    item.setLength(voiceLength);
                    audioPlayer.play(item);
                    isPlaying = true;
                    AudioPlayHelper.startCountdown(tvVoiceTime, voiceLength);
                    ivPlayIcon.setImageResource(R.mipmap.zanting);
                }
                break;
            case R.id.cv_video_layout:
                if (!TextUtils.isEmpty(videoPath)) {
                    // 预览视频
                    PictureSelector.create(this).externalPictureVideo(videoPath);
                }
                break;
            // Resets the media area and the local paths; the cover image stays.
            case R.id.tv_cancel:
                multimediaType = 3;
                llMediaLayout.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                gvPicLayout.setVisibility(View.GONE);
                cvVideoLayout.setVisibility(View.GONE);
                clVoiceLayout.setVisibility(View.GONE);
                voicePath = "";
                videoPath = "";
                if (selectedMedia != null) {
                    selectedMedia.clear();
                }
                break;
            case R.id.iv_top_back:
                finish();
                break;
            // The checks run in order: content, then some media (a cover, a video, a voice clip or
            // at least one image), then a tag. The first check that fails shows a toast and stops
            // the publish.
            case R.id.tv_top_right:
                if (TextUtils.isEmpty(etContent.getText())) {
                    showToast("内容必须填写哦！");
                    return;
                }
                if (TextUtils.isEmpty(coverImage)&&TextUtils.isEmpty(videoPath) && TextUtils.isEmpty(voicePath) && selectedMedia.size() < 1) {
                    showToast("图片或视频至少上传一项才可以哦！");
                    return;
                }
                if (TextUtils.isEmpty(voiceBucket)) {
                    showToast("请选择日记标签");
                    return;
                }

                publishMedia();
                break;
            // The first tap ever only requests coarse location permission and stores the flag 1.
            // Later taps open the location picker.
            case R.id.tv_adress_dynamic:
                if (UserManager.getInt("diyiciquanxian", 0) == 0) {
                    UserManager.putInt("diyiciquanxian", 1);
                    DeviceUtils.requestPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                } else {
                    SelecteLocationActivity.startForResult(this);
                }
                break;
        }
    }

    /**
     * Asks for one video between 5 and 120 seconds with compression on. The result comes back
     * under request code 2, which onActivityResult handles.
     */
    public void openVideoPicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(ImageEngineFactory.create())
                .maxSelectNum(1)
                .isCompress(true)
                .videoMinSecond(5)
                .videoMaxSecond(120)
                .forResult(2);

    }

    /**
     * Passing selectedMedia preselects the current picks, so the result replaces the whole list.
     * The result comes back under request code PictureConfig.CHOOSE_REQUEST.
     */
    public void openImagePicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.create())
                .maxSelectNum(4)
                .selectionData(selectedMedia)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Opens a full-screen preview of selectedMedia starting at the tapped position, with
     * downloading turned off.
     */
    public void previewImage(int position) {
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(ImageEngineFactory.create())
                .openExternalPreview(position, selectedMedia);
    }

    /**
     * Shows up to three comma-separated tags on the three tag labels and hides any label whose
     * part is missing or empty. For example, "a,,c" shows "a" and "c" and hides the second label.
     * Java's split drops trailing empty parts, so "a," gives one part and hides labels two and
     * three. A string with no comma goes to the first label alone, and an empty or null string
     * hides all three.
     */
    public final void showTags(String tags){
        if (!TextUtils.isEmpty(tags)) {
            if (tags.contains(",")){
                String [] parts=tags.split(",");
                if (parts.length>0&&!TextUtils.isEmpty(parts[0])) {
                    tvBiaoqian1.setVisibility(View.VISIBLE);
                    tvBiaoqian1.setText(parts[0]);
                }else {
                    tvBiaoqian1.setVisibility(View.GONE);
                }
                if (parts.length>1&&!TextUtils.isEmpty(parts[1])) {
                    tvBiaoqian2.setVisibility(View.VISIBLE);
                    tvBiaoqian2.setText(parts[1]);
                }else {
                    tvBiaoqian2.setVisibility(View.GONE);
                }
                if (parts.length>2&&!TextUtils.isEmpty(parts[2])) {
                    tvBiaoqian3.setVisibility(View.VISIBLE);
                    tvBiaoqian3.setText(parts[2]);
                }else {
                    tvBiaoqian3.setVisibility(View.GONE);
                }
            }else {
                tvBiaoqian1.setVisibility(View.VISIBLE);
                tvBiaoqian2.setVisibility(View.GONE);
                tvBiaoqian3.setVisibility(View.GONE);
                tvBiaoqian1.setText(tags);
            }
        } else {
            tvBiaoqian1.setVisibility(View.GONE);
            tvBiaoqian2.setVisibility(View.GONE);
            tvBiaoqian3.setVisibility(View.GONE);
        }
    }
    /**
     * Ignores any result that is not RESULT_OK. Request code 2 is the video picker, CHOOSE_REQUEST
     * the image picker, 121 the tag picker, and 101 carries a PoiItem as JSON in the "poiItem"
     * extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2://视频类型
                    // Takes the first pick and tries its paths in order: compressed, Android Q
                    // copy, real path, plain path. When none is set, videoPath keeps its old value
                    // and only a toast is shown, while the layout below still switches to the
                    // video view.
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    if (!TextUtils.isEmpty(localMedias.get(0).getCompressPath())) {
                        videoPath = localMedias.get(0).getCompressPath();
                        mediaTag = "2";
                    } else if (!TextUtils.isEmpty(localMedias.get(0).getAndroidQToPath())) {
                        videoPath = localMedias.get(0).getAndroidQToPath();
                        mediaTag = "3";
                    } else if (!TextUtils.isEmpty(localMedias.get(0).getRealPath())) {
                        videoPath = localMedias.get(0).getRealPath();
                        mediaTag = "4";
                    } else if (!TextUtils.isEmpty(localMedias.get(0).getPath())) {
                        videoPath = localMedias.get(0).getPath();
                        mediaTag = "5";
                    } else {
                        showToast("未能获取到视频地址,请联系工作人员");
                    }
                    multimediaType = 1;
                    cvVideoLayout.setVisibility(View.VISIBLE);
                    llMediaLayout.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                    break;
                // Picking images sets the type to 3. The new list from the picker replaces
                // selectedMedia, and the grid is shown in place of the media buttons.
                case PictureConfig.CHOOSE_REQUEST://图片类型
                    if (data == null) return;
                    multimediaType = 3;
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.setData(selectedMedia);
                    gvPicLayout.setVisibility(View.VISIBLE);
                    llMediaLayout.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                    break;
                // A null intent clears the whole location and its label. Otherwise province, city,
                // coordinates and title come from the parsed PoiItem, and the coordinates become
                // strings by concatenating with "".
                case 101:
                    if (data == null) {
                        tvAddress.setText("");
                        province = "";
                        city = "";
                        latitude = "";
                        longitude = "";
                        site = "";
                    } else {
                        PoiItem poiItem = JsonUtils.fromJson(data.getStringExtra("poiItem"), PoiItem.class);
                        province = poiItem.getProvinceName();
                        city = poiItem.getCityName();
                        latitude = poiItem.getLatLonPoint().getLatitude() + "";
                        longitude = poiItem.getLatLonPoint().getLongitude() + "";
                        site = poiItem.getTitle();
                        tvAddress.setText(poiItem.getTitle());
                    }
                    break;
                case 121:
                    voiceBucket=data.getStringExtra("jineng_data");
                    showTags(voiceBucket);
                    break;
            }
        }
    }

    /**
     * Builds the publish request from the current fields. It must run after any upload has written
     * its URLs back, because it reads videoPath, voicePath and uploadedFiles as they are at that
     * moment.
     */
    public final DynamicModel createDynamicModel() {
        DynamicModel model = new DynamicModel();
        model.setMobile(2);
        model.setAppVersion(AppUtil.getVersionCode(this) + "");
        String firstImageUrl = coverImage;
        if (uploadedFiles != null && uploadedFiles.size() > 0) {
            firstImageUrl = uploadedFiles.get(0).getUrl();
        }

        // The signature covers the user id followed by the first uploaded image URL. With no image
        // uploads the URL part is the cover, or "" when there is none.
        model.setSign(SignUtil.sign(loginBean.getAppUser().getId() + firstImageUrl));
        model.setToken(loginBean.getAppUser().getToken());

        DynamicModel.TrendsBean trendsBean = new DynamicModel.TrendsBean();
        trendsBean.setContent(etContent.getText().toString());
        trendsBean.setUserId(loginBean.getAppUser().getId());
        trendsBean.setProvince(province);
        trendsBean.setCity(city);
        trendsBean.setLatitude(latitude);
        trendsBean.setLongitude(longitude);
        trendsBean.setSite(site);
        trendsBean.setTrendsType("1");
        trendsBean.setVideo(videoPath);
        trendsBean.setVideoBucket(videoBucket);
        trendsBean.setVideoKey(videoKey);
        trendsBean.setVoice(voicePath);
        trendsBean.setVoiceKey(voiceKey);
        trendsBean.setVoiceBucket(voiceBucket);
        // The type tells the server which media fields apply. The duration is added only for type
        // 2, the voice post.
        trendsBean.setMultimediaType(multimediaType);
        if (multimediaType == 2) {
            trendsBean.setMultimediaTime(voiceLength + "");
        }

        // image1 is preset to the first upload URL, or the cover when none. The switch then fills
        // one to four slots with URL, bucket and key.
        trendsBean.setImage1(firstImageUrl);
        // The slot count follows uploadedFiles.size(). Sizes from 1 to 4 fill that many slots with
        // URL, bucket and key. The image picker caps the picks at four.
        if (uploadedFiles != null) {
            switch (uploadedFiles.size()) {
                case 1:
                    trendsBean.setImage1(uploadedFiles.get(0).getUrl());
                    trendsBean.setImage1Bucket(uploadedFiles.get(0).getBucket());
                    trendsBean.setImage1Key(uploadedFiles.get(0).getKey());
                    break;
                case 2:
                    trendsBean.setImage1(uploadedFiles.get(0).getUrl());
                    trendsBean.setImage1Bucket(uploadedFiles.get(0).getBucket());
                    trendsBean.setImage1Key(uploadedFiles.get(0).getKey());
                    trendsBean.setImage2(uploadedFiles.get(1).getUrl());
                    trendsBean.setImage2Bucket(uploadedFiles.get(1).getBucket());
                    trendsBean.setImage2Key(uploadedFiles.get(1).getKey());
                    break;
                case 3:
                    trendsBean.setImage1(uploadedFiles.get(0).getUrl());
                    trendsBean.setImage1Bucket(uploadedFiles.get(0).getBucket());
                    trendsBean.setImage1Key(uploadedFiles.get(0).getKey());
                    trendsBean.setImage2(uploadedFiles.get(1).getUrl());
                    trendsBean.setImage2Bucket(uploadedFiles.get(1).getBucket());
                    trendsBean.setImage2Key(uploadedFiles.get(1).getKey());
                    trendsBean.setImage3(uploadedFiles.get(2).getUrl());
                    trendsBean.setImage3Bucket(uploadedFiles.get(2).getBucket());
                    trendsBean.setImage3Key(uploadedFiles.get(2).getKey());
                    break;
                case 4:
                    trendsBean.setImage1(uploadedFiles.get(0).getUrl());
                    trendsBean.setImage1Bucket(uploadedFiles.get(0).getBucket());
                    trendsBean.setImage1Key(uploadedFiles.get(0).getKey());
                    trendsBean.setImage2(uploadedFiles.get(1).getUrl());
                    trendsBean.setImage2Bucket(uploadedFiles.get(1).getBucket());
                    trendsBean.setImage2Key(uploadedFiles.get(1).getKey());
                    trendsBean.setImage3(uploadedFiles.get(2).getUrl());
                    trendsBean.setImage3Bucket(uploadedFiles.get(2).getBucket());
                    trendsBean.setImage3Key(uploadedFiles.get(2).getKey());
                    trendsBean.setImage4(uploadedFiles.get(3).getUrl());
                    trendsBean.setImage4Bucket(uploadedFiles.get(3).getBucket());
                    trendsBean.setImage4Key(uploadedFiles.get(3).getKey());
                    break;
            }
        }
        model.setTrends(trendsBean);
        return model;
    }

    /**
     * Releases the shared audio player when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        audioPlayer.release();
    }

    /**
     * Requests the record permission, then shows the recording dialog right away. Cancel only
     * dismisses it. On completion the clip's path and duration are stored, the type is set to 2
     * and the voice row replaces the media buttons.
     */
    public final void startVoiceRecording() {
        DeviceUtils.requestRecordPermission(this);
        RecordAudioDialogFragment dialog = RecordAudioDialogFragment.newInstance();
        dialog.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        dialog.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });

        dialog.setOnCompleListener(new RecordAudioDialogFragment.onCompleListener() {
            @Override
            public void onComplete(int duration, String path) {
                tvVoiceTime.setText(AudioPlayHelper.formatTime(duration));
                clVoiceLayout.setVisibility(View.VISIBLE);
                llMediaLayout.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                voicePath = path;
                voiceLength = duration;
                multimediaType = 2;
            }
        });
    }

    /**
     * Uploads the local video and, on success, replaces videoPath with the uploaded URL and stores
     * the bucket and key before publishing. An empty path shows a toast that includes mediaTag and
     * stops without uploading.
     */
    @SuppressLint({"AutoDispose", "HandlerLeak"})
    public final void uploadVideo(final String path) {
        if (TextUtils.isEmpty(path)) {
            showToast("未解析到视频文件，请重试！tag == >" + mediaTag);
            return;
        }

        DialogUtils.showLoading(this, "视频上传中,请稍等。。。");
        // doOnNext gets the result, doOnError gets the error, and subscribe starts the upload.
        uploadUtils.upLoadFile(path, QinNiusYunUtils.VIDEO)
                .doOnNext(new ResultConsumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo uploadFileInfo) throws Throwable {
                        DialogUtils.dismissLoading();
                        DialogUtils.log("path===>" + path);
                        videoPath = uploadFileInfo.getUrl();
                        videoBucket = uploadFileInfo.getBucket();
                        videoKey = uploadFileInfo.getKey();
                        presenter.publish(createDynamicModel());
                    }
                })
                .doOnError(new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // The error toast is shown through a Handler message with what 100. That
                        // message is removed after it is handled.
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                DialogUtils.log("-----erorr====>" + throwable.getMessage());
                                if (msg.what == 100) {
                                    DialogUtils.dismissLoading();
                                    showToast("上传失败,请重新上传2 tag == >" + mediaTag + " by==>" + throwable.getMessage());
                                    removeMessages(100);
                                }
                            }
                        }.sendEmptyMessage(100);
                    }
                }).subscribe();


    }

    /**
     * Uploads the voice clip. On success, voicePath becomes the uploaded URL and voiceKey is
     * stored, then a second loading dialog stays up while the post is published.
     */
    @SuppressLint({"AutoDispose", "HandlerLeak"})
    public final void uploadAudio(String path) {
        if (TextUtils.isEmpty(path)) {
            showToast("未解析到音频文件，请重试！");
            return;
        }

        DialogUtils.showLoading(FristAddDynamicActivity.this, "数据上传中,请稍等。。。");

        // 上传音频
        uploadUtils.upLoadFile(path, QinNiusYunUtils.AUDIO)
                .doOnNext(new ResultConsumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo uploadFileInfo) throws Throwable {
                        DialogUtils.dismissLoading();
                        DialogUtils.log("------succss----");
                        voicePath = uploadFileInfo.getUrl();
                        voiceKey = uploadFileInfo.getKey();
                        DialogUtils.showLoading(FristAddDynamicActivity.this, "发布中...");
                        presenter.publish(createDynamicModel());
                    }
                })
                .doOnError(new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                if (msg.what == 100) {
                                    DialogUtils.dismissLoading();
                                    ToastUtils.s(FristAddDynamicActivity.this, "上传失败,请重新上传");
                                    removeMessages(100);
                                }
                            }
                        }.sendEmptyMessage(100);
                    }
                }).subscribe();
    }

    /**
     * Picks the upload path by multimediaType. Type 1 is video, 2 is voice and 3 is images, or the
     * cover alone. Any other value does nothing.
     */
    public final void publishMedia() {
        switch (multimediaType) {
            // After a publish that failed, videoPath or voicePath already holds the uploaded URL:
            // that is published again without a new upload.
            case 1:
                if (URLUtil.isNetworkUrl(videoPath)) {
                    presenter.publish(createDynamicModel());
                } else {
                    uploadVideo(videoPath);
                }
                break;
            case 2:
                if (URLUtil.isNetworkUrl(voicePath)) {
                    presenter.publish(createDynamicModel());
                } else {
                    uploadAudio(voicePath);
                }
                break;
            case 3:
                uploadImages();
                break;
        }
    }

    /**
     * With no images picked, it publishes only when a cover is set; otherwise it returns without
     * any message. Each image uses its Android Q copy path on API 29 or later when that path is
     * set, and its real path otherwise.
     */
    public final void uploadImages() {
        if (selectedMedia == null || selectedMedia.size() < 1 ) {
            if (!TextUtils.isEmpty(coverImage)){
                presenter.publish(createDynamicModel());
            }
            return;
        }
        List<String> urlList = new ArrayList<>();
        if (selectedMedia != null) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                if (!TextUtils.isEmpty(selectedMedia.get(i).getAndroidQToPath()) && Build.VERSION.SDK_INT >= 29) {
                    urlList.add(selectedMedia.get(i).getAndroidQToPath());
                }else {
                    urlList.add(selectedMedia.get(i).getRealPath());
                }
            }
        }

        // An empty result list shows a failure toast and keeps any earlier uploadedFiles. A
        // non-empty list is stored before publishing, so createDynamicModel can read it.
        UpLoadUtils.uploadImages(FristAddDynamicActivity.this, QinNiusYunUtils.ICON, urlList, uploadFileInfos -> {
            if (uploadFileInfos.size() == 0) {
                showToast("图片上传失败，请稍后再试");
            } else {
                uploadedFiles = uploadFileInfos;
                presenter.publish(createDynamicModel());
            }
        });
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissLoading();
    }

    /**
     * Presenter callback that shows a loading dialog with a publishing message. hideLoading
     * dismisses it.
     */
    @Override
    public void onNoData() {
        DialogUtils.showLoading(this, "正在发布请稍后...");
    }
    /**
     * Blocks leaving with the back key. Only a toast is shown, and super is never called.
     */
    @Override
    public void onBackPressed() {
        showToast("请您先写一条日记后再进入哦");
    }
}
