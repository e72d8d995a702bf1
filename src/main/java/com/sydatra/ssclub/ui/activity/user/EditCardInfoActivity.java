/*
 * Lets a new user fill in a profile card: card photo, own type, liked type, skill, activity time,
 * location, extra note and an optional voice clip. Each choice is written into the inherited
 * registerBean and shown in the bound views. Photos and recordings go through upload helpers, and
 * only the returned URL, bucket and key are stored; type and skill choices come back from child
 * screens through onActivityResult under request codes 18, 19 and 20. The top-right button checks
 * required fields in a fixed order, then submitCard signs the bean and passes it to
 * presenter.register. The presenter answers through onLoginResult: status 200 on tag 28 starts a
 * login, and status 200 on tag 1001 stores the token and user, routes on, and finishes this and
 * earlier registration screens.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.ssclub.base.Baseapplicton;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.bean.RecordingItem;
import com.sydatra.ssclub.view.RecordAudioDialogFragment;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import com.gb.ygbh.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.sunfusheng.GlideImageView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import unnamed.DialogHelper;
import unnamed.CommonDialog;
import unnamed.Router;
import unnamed.ImageEngineFactory;
import unnamed.DialogViewHolder;
import unnamed.RegisterView;
import unnamed.ViewConvertListener;
import unnamed.DialogClickListener;
import unnamed.ImageLoader2;
import unnamed.SignUtil;
import unnamed.DeviceUtils;
import unnamed.UserManager;
import unnamed.RegisterPresenter;
import unnamed.UserManager2;
import unnamed.DialogUtils;
import unnamed.AudioPlayHelper;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * Extends the registration base activity typed to RegisterPresenter and implements RegisterView,
 * so the presenter's callbacks such as onLoginResult and onError land here; registerBean and
 * presenter are not declared in this class and come from that base.
 */
@Route(path = "/ui/user/EditCardInfoActivity")
public class EditCardInfoActivity extends RegisterBaseActivty<RegisterPresenter> implements RegisterView {

    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight; @BindView(R.id.giv_card_img)
    public GlideImageView givCardImg;

    @BindView(R.id.ll_user_pic)
    public LinearLayout llUserPic;
    @BindView(R.id.ll_user_mytype)
    public LinearLayout llUserMytype;
    @BindView(R.id.ll_user_liketype)
    public LinearLayout llUserLiketype;
    @BindView(R.id.ll_user_jineng)
    public LinearLayout llUserJineng;//交友技能
    @BindView(R.id.ll_user_voice)
    public LinearLayout llUserVoice;
    @BindView(R.id.ll_user_adress)
    public LinearLayout llUserAdress;
    @BindView(R.id.tv_user_qianming_value)
    public TextView tvUserQianmingValue;//地址
    @BindView(R.id.tv_user_mytype_value)
    public TextView tvUserMytypeValue;//我的类型
    /**
     * Bound to the tv_user_xiaohao1_value id, yet it shows the liked type returned under request
     * code 19.
     */
    @BindView(R.id.tv_user_xiaohao1_value)
    public TextView tvUserLiketypeValue;
    @BindView(R.id.tv_user_jineng_value)
    public TextView tvUserJinengValue;//交友技能
    @BindView(R.id.tv_user_voice_value)
    public TextView tvUserVoiceValue;
    /**
     * Row holding the recorded clip; shown when a recording completes and hidden when the clip is
     * deleted. Clicking it toggles playback.
     */
    @BindView(R.id.ll_yuyin_layout)
    public LinearLayout llYuyinLayout;
    @BindView(R.id.tv_activity_yuyin)
    public TextView tvActivityYuyin;
    @BindView(R.id.iv_yuyin_1)
    public ImageView ivYuyin1;

    /**
     * Delete icon for the clip; it is made visible only in the upload success callback and hidden
     * again by the delete confirmation.
     */
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;

    @BindView(R.id.ll_my_time)
    public LinearLayout llMyTime;
    @BindView(R.id.tv_my_time_value)
    public TextView tvMyTimeValue;
    @BindView(R.id.ll_card_extra)
    public LinearLayout llCardExtra;//其他留言
    @BindView(R.id.tv_otherinfo_value)
    public TextView tvOtherinfoValue;//其他信息

    /**
     * Chooses which branch the clip-row click takes; set true on play, false on stop and in the
     * player's completion listener.
     */
    public boolean isPlaying = false;
    /**
     * Length reported by the recorder for the current clip; formatTime turns it into the label
     * after playback, and startCountdown counts down from it. Stays 0 until a recording completes.
     */
    public int voiceDuration = 0;
    public UpLoadUtils uploadUtils;
    /**
     * Shared helper from AudioPlayHelper.getInstance(); initView points its completion listener at
     * this activity.
     */
    public AudioPlayHelper audioPlayer;
    /**
     * Result list from the last gallery pick; when it is non-null, a card-image click previews
     * entry 0 instead of opening the picker.
     */
    public List<LocalMedia> selectedMedia;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_cardset;
    }

    /**
     * Each of the four option ids writes the same text to the label and to registerBean's activity
     * time; the convert callback leaves the dialog's views untouched.
     */
    public final void showTimePicker() {
        DialogHelper.getInstance().showTimeSelectDialog(this, new ViewConvertListener() {
            @Override
            public void convert(DialogViewHolder holder) {

            }
        }, new DialogClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View targetView, CommonDialog dialog) {
                switch (targetView.getId()) {
                    case R.id.tv_time_all:
                        tvMyTimeValue.setText("一整天");
                        registerBean.setActivityTime("一整天");
                        break;
                    case R.id.tv_time_baitian:
                        tvMyTimeValue.setText("白天");
                        registerBean.setActivityTime("白天");
                        break;
                    case R.id.tv_time_wanshang:
                        registerBean.setActivityTime("晚上");
                        tvMyTimeValue.setText("晚上");
                        break;
                    case R.id.tv_time_changqi:
                        tvMyTimeValue.setText("长期有效");
                        registerBean.setActivityTime("长期有效");
                        break;
                }
                // Sits after the switch, so a click on any view the dialog reports closes it,
                // whether or not it matched an option.
                dialog.dismiss();
            }
        });
    }

    @Override
    @SuppressLint("AutoDispose")
    public void initView() {
        tvTopRight.setText("完成");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        tvTopTitle.setText("编辑名片");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);

        // The presenter is created and attached here, so the register call in submitCard and the
        // login call in onLoginResult report back to this view.
        presenter = new RegisterPresenter();
        presenter.attachView(this);
        uploadUtils = new UpLoadUtils();
        // The helper is shared through getInstance, so this listener replaces any earlier one. On
        // completion it clears isPlaying, resets the label to the full length and restores the
        // play icon.
        audioPlayer = AudioPlayHelper.getInstance();
        audioPlayer.setOnCompletionListener(new AudioPlayHelper.CompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlaying = false;
                tvActivityYuyin.setText(AudioPlayHelper.formatTime(voiceDuration));
                ivYuyin1.setImageResource(R.mipmap.bofangyinyue);
            }

        });

        // 在后台读取省市数据
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Throwable {
                // Fills provinces and cities in step: cities.get(i) holds the city names of
                // provinces.get(i). showAddressPicker passes the lists to setPicker in this shape.
                provinces = new ArrayList<>();
                cities = new ArrayList<>();
                NSArray plistArray;
                // Try-with-resources closes the asset stream once parsing ends. The plist root
                // must be an array, or the cast throws.
                try (InputStream plist = getAssets().open("city.plist")) {
                    plistArray = (NSArray) PropertyListParser.parse(plist);
                }
                for (int j = 0; j < plistArray.count(); j++) {
                    NSDictionary provinceDict = (NSDictionary) plistArray.objectAtIndex(j);
                    // Only the first key of each dictionary is read and taken as the province
                    // name. Its value is converted to an Object array, and each element's toString
                    // becomes a city name. Example: an entry mapping one key to three strings adds
                    // one province and a three-item city list.
                    String key = provinceDict.allKeys()[0];
                    provinces.add(key);
                    Object[] cityValues = (Object[]) provinceDict.objectForKey(key).toJavaObject();
                    List<String> cityNames = new ArrayList<>();
                    for (Object city : cityValues) {
                        cityNames.add(city.toString());
                    }
                    cities.add(cityNames);
                }
            }
        }).subscribe();
        // When Global.isOnline() returns 0, the existing head image is shown as the card and
        // copied into cardImg, so the card-image check on submit passes without a photo being
        // picked.
        if (Global.isOnline() == 0) {
            ImageLoader2.getInstance().loadImage(this, givCardImg, registerBean.getUserHeads());
            registerBean.setCardImg(registerBean.getUserHeads());
        }
    }

    @Override
    public void onError(String msg) {
        // Ignores msg and shows a fixed network-error toast.
        showToast("网络异常，请稍后重试");
    }


    @OnClick({R.id.tv_top_right, R.id.iv_top_back, R.id.ll_user_pic, R.id.ll_user_mytype,
            R.id.ll_user_liketype, R.id.ll_user_jineng,
            R.id.ll_my_time, R.id.ll_card_extra,
            R.id.ll_user_voice, R.id.ll_yuyin_layout,
            R.id.iv_delete, R.id.ll_user_adress,
            R.id.giv_card_img
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_right:
                // Validates in a fixed order: card image, my type, like type, city, then skill. It
                // stops at the first empty one with its own toast, and submitCard runs only when
                // all are set. The voice clip, activity time and other info are not checked.
                if (TextUtils.isEmpty(registerBean.getCardImg())) {
                    showToast("请选择名片照片");
                    return;
                } else {
                    if (TextUtils.isEmpty(registerBean.getMyType())) {
                        // The prompt for a missing my type uses the config's getQiniuDomainName
                        // text as its label when that text is non-empty, and a fixed text
                        // otherwise.
                        if (TextUtils.isEmpty(Global.getGlobalConfig().getQiniuDomainName())) {
                            showToast("请选择接受约会类型");
                        } else {
                            showToast("请选择" + Global.getGlobalConfig().getQiniuDomainName());
                        }
                        return;
                    }
                    if (TextUtils.isEmpty(registerBean.getLikeType())) {
                        showToast("请选择喜欢类型");
                        return;
                    } else {
                        if (TextUtils.isEmpty(registerBean.getCity())) {
                            showToast("请选择您的坐标");
                            return;
                        }
                        if (TextUtils.isEmpty(registerBean.getMakeFiendSkill())) {
                            showToast("请选择您的交友技能");
                            return;
                        }
                        submitCard();
                    }
                }
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.ll_user_pic:
                openCardImagePicker();
                break;
            case R.id.giv_card_img:
                // After a previous pick, tapping the card previews selectedMedia from index 0;
                // without one it opens the picker.
                if (selectedMedia != null) {
                    PictureSelector.create(this)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(ImageEngineFactory.create())
                            .openExternalPreview(0, selectedMedia);
                } else {
                    openCardImagePicker();
                }
                break;
            case R.id.ll_user_mytype:
                // Request codes 18, 19 and 20 here match the cases in onActivityResult that read
                // the returned extras.
                UserTypeActivity.startForResult(this, registerBean.getSex(), 18);
                break;
            case R.id.ll_user_liketype:
                // Picks the opposite sex for the liked-type list: sex 1 gives 2, and any other
                // value gives 1, so a sex of 0 also gives 1.
                int otherSex = registerBean.getSex() == 1 ? 2 : 1;
                UserTypeActivity.startForResult(this, otherSex, 19);
                break;
            case R.id.ll_user_jineng:
                JinengActivity.startForResult(this, registerBean.getSex(), 20);
                break;
            case R.id.ll_user_voice:
                showRecordDialog();
                break;
            case R.id.ll_yuyin_layout:
                // Playing needs registerBean's voiceTime to hold integer text, as set from the
                // recorder duration in showRecordDialog; parseInt throws on any non-numeric text.
                if (!isPlaying) {
                    RecordingItem item = new RecordingItem();
                    item.setFilePath(registerBean.getVoice());
                    item.setLength(Integer.parseInt(registerBean.getVoiceTime()));
                    audioPlayer.play(item);
                    isPlaying = true;
                    ivYuyin1.setImageResource(R.mipmap.zanting);
                    // The label counts down from voiceDuration; the completion listener from
                    // initView restores it when playback ends.
                    AudioPlayHelper.startCountdown(tvActivityYuyin, voiceDuration);
                } else {
                    audioPlayer.stop();
                    ivYuyin1.setImageResource(R.mipmap.bofangyinyue);
                    isPlaying = false;
                }
                break;
            case R.id.iv_delete:
                // On confirm, the clip's URL, length, bucket and key in registerBean are cleared
                // and the clip row and delete icon are hidden. The cancel action passes null, so
                // cancelling does nothing here.
                DialogUtils.showConfirmDialog(this, "温馨提示", "您确认要删除这段录音么？", "取消", "确认", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        registerBean.setVoice("");
                        registerBean.setVoiceTime("");
                        registerBean.setVoiceBucket("");
                        registerBean.setVoiceKey("");
                        llYuyinLayout.setVisibility(View.GONE);
                        ivDelete.setVisibility(View.GONE);

                    }
                });
                break;
            case R.id.ll_my_time:
                showTimePicker();
                break;
            case R.id.ll_card_extra:
                showOtherInfoDialog();
                break;
            case R.id.ll_user_adress:
                showAddressPicker();
                break;
        }
    }

    /**
     * Opens the gallery for a single image with cropping on, starting at a 1:1 ratio with
     * free-style crop allowed. The result returns through onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    public void openCardImagePicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.create())
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)// 是否裁剪 true or false
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true) //自由裁剪
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 录音上传
     */
    public final void showRecordDialog() {
        // Hides the soft keyboard before the record dialog fragment is shown.
        DeviceUtils.hideSoftKeyboard(this);
        RecordAudioDialogFragment dialog = RecordAudioDialogFragment.newInstance();
        dialog.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        // Listeners are attached right after show. Cancel only dismisses; completion passes the
        // duration and file path on.
        dialog.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });

        dialog.setOnCompleListener(new RecordAudioDialogFragment.onCompleListener() {
            @Override
            public void onComplete(int duration, String path) {
                // Shows the clip row and stores the length before the upload starts, so voiceTime
                // and voiceDuration are set even if the upload fails. The delete icon waits for
                // the upload result.
                tvActivityYuyin.setText(AudioPlayHelper.formatTime(duration));
                DialogUtils.log("path===>" + path);
                llYuyinLayout.setVisibility(View.VISIBLE);
                voiceDuration = duration;
                registerBean.setVoiceTime(duration + "");
                uploadVoiceFile(path);
            }
        });
    }

    /**
     * 上传录音
     *
     * @param path
     */
    @SuppressLint("AutoDispose")
    public final void uploadVoiceFile(String path) {
        // A null or empty path shows a toast and returns before the loading dialog and the upload.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.s(EditCardInfoActivity.this, "未解析到音频文件，请重试！");
            return;
        }
        // Both the success and the error callbacks close the loading dialog opened here.
        DialogUtils.showLoading(EditCardInfoActivity.this, "数据上传中,请稍等。。。");
        uploadUtils.upLoadFile(path, QinNiusYunUtils.AUDIO).subscribe(new Consumer<UploadFileInfo>() {
            @Override
            public void accept(UploadFileInfo uploadFileInfo) throws Throwable {
                DialogUtils.dismissLoading();
                // Stores the URL, bucket and key from the upload result in registerBean;
                // submitCard later sends the bean with these values.
                registerBean.setVoice(uploadFileInfo.getUrl());
                registerBean.setVoiceBucket(uploadFileInfo.getBucket());
                registerBean.setVoiceKey(uploadFileInfo.getKey());
                llYuyinLayout.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.VISIBLE);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // Closing the dialog and showing the toast are posted as message 100 to a Handler
                // bound to the looper of the thread running this callback. handleMessage acts only
                // on what 100, then removes any other queued 100 messages.
                Handler delayHandler = new Handler() {
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case 100:
                                DialogUtils.dismissLoading();
                                ToastUtils.s(EditCardInfoActivity.this, "上传失败,请重新上传");
                                removeMessages(100);
                                break;
                        }
                    }
                };
                delayHandler.sendEmptyMessage(100);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or type screen changes nothing here.
        if (resultCode == RESULT_OK) {
            // Codes 18, 19 and 20 read their extras directly from data; only CHOOSE_REQUEST checks
            // it for null.
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // A null intent ends the method. Otherwise the first selected item is used,
                    // since the picker runs in single mode.
                    if (data == null) {
                        return;
                    } else {
                        selectedMedia = PictureSelector.obtainMultipleResult(data);
                        DialogUtils.log("path==>" + selectedMedia.get(0).getCutPath());
                        ArrayList<String> cardImgSrc = new ArrayList<>();
                        // Prefers the cropped path and falls back to getAndroidQToPath when it is
                        // empty. The same path is loaded into the card view with a placeholder and
                        // becomes the only entry in the upload list.
                        if (!TextUtils.isEmpty(selectedMedia.get(0).getCutPath())) {
                            givCardImg.load(selectedMedia.get(0).getCutPath(), R.mipmap.zhanweitu_fang, 6);
                            cardImgSrc.add(selectedMedia.get(0).getCutPath());
                        } else {
                            givCardImg.load(selectedMedia.get(0).getAndroidQToPath(), R.mipmap.zhanweitu_fang, 6);
                            cardImgSrc.add(selectedMedia.get(0).getAndroidQToPath());
                        }
                        // cardImg changes only when the upload returns a non-empty list, and then
                        // takes the first item's URL. Until then it keeps its earlier value, which
                        // is what the submit check reads.
                        UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, cardImgSrc, new Consumer<List<UploadFileInfo<String>>>() {
                            @Override
                            public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                                if (uploadFileInfos.size() == 0) return;
                                UploadFileInfo<String> uploadFileInfo = uploadFileInfos.get(0);
                                registerBean.setCardImg(uploadFileInfo.getUrl());
                            }
                        });
                        break;

                    }
                // The extras user_type and user_type_icon from the type screen set the shown text,
                // registerBean's my type and its type icon.
                case 18:
                    String usertype = data.getStringExtra("user_type");
                    String usertypeIcon = data.getStringExtra("user_type_icon");
                    tvUserMytypeValue.setText(usertype);
                    registerBean.setMyType(usertype);
                    registerBean.setXiaoImg(usertypeIcon);
                    break;
                case 19:
                    // Only the user_type extra is read for the liked type; no icon is stored.
                    String likeType = data.getStringExtra("user_type");
                    tvUserLiketypeValue.setText(likeType);
                    registerBean.setLikeType(likeType);
                    break;
                case 20:
                    // The jineng_data extra sets both the shown skill text and registerBean's
                    // skill.
                    String jiaoyoujineng = data.getStringExtra("jineng_data");
                    tvUserJinengValue.setText(jiaoyoujineng);
                    registerBean.setMakeFiendSkill(jiaoyoujineng);
                    break;
            }
        }
    }

    /**
     * Filled once in initView and read by the address picker. Index i of cities belongs to index i
     * of provinces.
     */
    public List<String> provinces;
    public List<List<String>> cities;
    /**
     * Built on first use and then reused, so later shows keep the lists given at build time.
     */
    public OptionsPickerView cityPicker;

    public final void showAddressPicker() {
        if (cityPicker == null) {
            OptionsPickerBuilder options = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Joins the chosen province and city with a hyphen for the label and stores
                    // them separately. Example: province index 2 with city index 0 shows
                    // provinces.get(2) + "-" + cities.get(2).get(0).
                    String addressSelect = provinces.get(options1) + "-" + cities.get(options1).get(options2);
                    String province = provinces.get(options1);
                    String city = cities.get(options1).get(options2);
                    tvUserQianmingValue.setText(addressSelect);
                    registerBean.setProvince(province);
                    registerBean.setCity(city);
                }
            });
            options.setTitleText("坐标选择");
            // All three wheels are set to scroll cyclically, but only two lists are given, so the
            // listener ignores options3.
            options.setCyclic(true, true, true);
            options.setDecorView((ViewGroup) getWindow().getDecorView());
            cityPicker = options.build();
            cityPicker.setPicker(provinces, cities);
            // The wheels start at the first province and its first city.
            cityPicker.setSelectOptions(0, 0);

        }
        cityPicker.show();
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        // Returns before any toast or navigation when the result is null or the bound top-right
        // view is null.
        if (bean == null || tvTopRight == null) return;
        switch (bean.getTag()) {
            // Tag 28 with status 200 shows a toast and logs in with the device id and the phone
            // number and password held in registerBean. Any other status shows the server message.
            case 28:
                if (bean.getStatus() == 200) {
                    showToast("注册成功，正在构建您的专属主页");
                    presenter.login(DeviceUtils.getDeviceId(this),
                            registerBean.getPhoneNum(), registerBean.getPassword());
                } else {
                    showToast(bean.getMsg());
                }
                break;
            case 1001:
                // Tag 1001 with status 200 saves the token under app_token and the whole login
                // bean, then sets up the system conversations. Sex 1 with isOnline 1 and
                // isRegisterMoney 1 routes to UserPayActivity2, and anything else to MainActivity.
                // A non-200 status on this tag does nothing.
                if (bean.getStatus() == 200) {
                    LoginBean body = bean.getData();
                    UserManager.putString("app_token", body.getAppUser().getToken());
                    //放入用户信息
                    UserManager.saveLoginBean(body);
                    Baseapplicton.setupSystemConversations();
                    if (body.getAppUser().getSex() == 1 && Global.isOnline() == 1 && Global.getGlobalConfig().getIsRegisterMoney() == 1) {
                        Router.getInstance().build("/ui/user/UserPayActivity2").navigation();
                    } else {
                        Router.getInstance().build("/ui/MainActivity").navigation();
                    }
                    // Earlier registration screens are finished before this one finishes itself.
                    closeActivity();
                    finish();
                }
                break;
        }
    }

    public final void closeActivity() {
        //登录选择页存在，且为非线上模式或性别为2时关闭它
        if (Baseapplicton.getActivityByName(LoginselectActivity.class.getSimpleName()) != null) {
            // The sex test reads the user info held by UserManager2; the test runs only while the
            // login-select screen is still open.
            if (Global.isOnline() == 0 || UserManager2.getInstance().getUserInfo().getAppUser().getSex() == 2)
                Baseapplicton.getActivityByName(LoginselectActivity.class.getSimpleName()).finish();
        }
        if (Baseapplicton.getActivityByName(RegisterPhoneActivity.class.getSimpleName()) != null) {
            Baseapplicton.getActivityByName(RegisterPhoneActivity.class.getSimpleName()).finish();
        }
        if (Baseapplicton.getActivityByName(RegisterUserInfoActivity.class.getSimpleName()) != null) {
            Baseapplicton.getActivityByName(RegisterUserInfoActivity.class.getSimpleName()).finish();
        }
        if (Baseapplicton.getActivityByName(RegisterAutoActivity.class.getSimpleName()) != null) {
            Baseapplicton.getActivityByName(RegisterAutoActivity.class.getSimpleName()).finish();
        }
        if (Baseapplicton.getActivityByName(RegisterCodeActivity.class.getSimpleName()) != null) {
            Baseapplicton.getActivityByName(RegisterCodeActivity.class.getSimpleName()).finish();
        }
    }

    /**
     * Confirm with empty text shows a toast and keeps the dialog open. Confirm with text stores it
     * as registerBean's otherInfo, shows it and dismisses. Cancel only dismisses, and other clicks
     * do nothing.
     */
    public final void showOtherInfoDialog() {
        DialogHelper.getInstance().showCashDialog(this, new DialogClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View targetView, CommonDialog dialog) {
                // The EditText is fetched from the holder on each click, so the text read is what
                // the field holds at that moment.
                EditText etContent = holder.getView(R.id.et_content_extra);
                switch (targetView.getId()) {
                    case R.id.tv_sure_btn:
                        if (TextUtils.isEmpty(etContent.getText())) {
                            showToast("内容不能为空哦！");
                            return;
                        }
                        registerBean.setOtherInfo(etContent.getText().toString());
                        tvOtherinfoValue.setText(etContent.getText());
                        dialog.dismiss();
                        break;
                    case R.id.tv_cancel_btn:
                        dialog.dismiss();
                        break;

                }
            }
        });
    }

    /**
     * 提交用户信息
     */
    public void submitCard() {
        // Sets fixed request fields and the device id before signing; 64, "2" and "7" are sent as
        // given.
        registerBean.setComeFrom(64);
        registerBean.setMobile("2");
        registerBean.setSysNum("7");
        registerBean.setEquipmentId(DeviceUtils.getDeviceId(this));
        // The sign input is sex, nick, age, city and checkCode joined as text in that order.
        // Example: sex 1, nick "Ann", age 25, city "X" and code "1234" give "1Ann25X1234". The
        // head image is not part of it, so the default set below leaves the sign unchanged.
        registerBean.setSign(SignUtil.sign(registerBean.getSex() + registerBean.getNick() + registerBean.getAge() + registerBean.getCity() + registerBean.getCheckCode()));
        // An empty head image is replaced by a fixed default URL before the bean goes to
        // presenter.register.
        if (TextUtils.isEmpty(registerBean.getUserHeads())) {
            registerBean.setUserHeads("https://cdn.example/default_avatar.png");//当没有传头像时赋一个默认
        }
        presenter.register(registerBean);

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only closes the shared loading dialog; showLoading above does nothing, so the dialog
        // closed here is one opened through DialogUtils.showLoading, as in uploadVoiceFile.
        DialogUtils.dismissLoading();
    }
}
