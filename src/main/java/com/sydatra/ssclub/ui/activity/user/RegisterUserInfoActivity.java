/*
 * Drives a registration profile screen where the user picks a sex, an age and an avatar, types a
 * nickname and optional WeChat or QQ accounts, and each value is gathered into the inherited
 * registerBean. The avatar comes either from a cropped gallery image, uploaded as soon as the
 * picker returns in onActivityResult, or from a per-sex default that sets URL, bucket and key
 * together. Every server reply from RegisterPresenter comes back through onLoginResult and is told
 * apart by its tag. A passed nickname check leads to another screen or to submitUserInfo, a
 * successful registration starts a login, and a successful login stores the token and routes
 * onward. The presenter and ageList are created in initView, so the click handlers rely on it
 * having run first.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ssclub.base.Baseapplicton;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.bean.LoginBean;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.roundview.RoundLinearLayout;
import com.gb.ygbh.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Router;
import unnamed.ImageEngineFactory;
import unnamed.RegisterView;
import unnamed.SignUtil;
import unnamed.DeviceUtils;
import unnamed.UserManager;
import unnamed.RegisterPresenter;
import unnamed.ResultConsumer;
import unnamed.DialogUtils;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * Collects the profile fields into registerBean. "下一步" first checks the nickname with the server,
 * and the reply in onLoginResult decides whether to submit here or hand off to another screen.
 */
public class RegisterUserInfoActivity extends RegisterBaseActivty<RegisterPresenter> implements RegisterView {
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.iv_boy_gou)
    public ImageView ivBoyGou;
    @BindView(R.id.tv_sex_boy)
    public TextView tvSexBoy;
    @BindView(R.id.rll_sex_boy)
    public RoundLinearLayout rllSexBoy;
    @BindView(R.id.iv_girl_gou)
    public ImageView ivGirlGou;
    @BindView(R.id.tv_sex_girl)
    public TextView tvSexGirl;
    @BindView(R.id.rll_sex_girl)
    public RoundLinearLayout rllSexGirl;
    @BindView(R.id.ll_sex_layout)
    public LinearLayout llSexLayout;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.et_nick)
    public EditText etNick;
    @BindView(R.id.tv_shenfenrenzheng)
    public TextView tvShenfenrenzheng;
    @BindView(R.id.et_wx_num)
    public EditText etWxNum;
    @BindView(R.id.et_qq_num)
    public EditText etQqNum;
    @BindView(R.id.switch_btn_wechart)
    public Switch switchBtnWechart;
    @BindView(R.id.tv_def_header)
    public TextView tvDefHeader;
    @BindView(R.id.giv_user_header)
    public GlideImageView givUserHeader;
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.iv_header_add)
    public ImageView ivHeaderAdd;
    @BindView(R.id.tv_nick_tag)
    public TextView tvNickTag;
    @BindView(R.id.tv_age_tag)
    public TextView tvAgeTag;
    @BindView(R.id.tv_sex_tag)
    public TextView tvSexTag;
    @BindView(R.id.tv_num_tag)
    public TextView tvNumTag;
    @BindView(R.id.cl_other_num_layout)
    public ConstraintLayout clOtherNumLayout;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    /**
     * Stays null until the gallery returns an image; tapping the avatar opens a preview only when
     * it is non-null.
     */
    public List<LocalMedia> selectedMedia;
    // Default avatars used when the user has not uploaded a head image
    public String defaultBoyHeadUrl = "https://media.example/s.png";
    /**
     * Each bucket and key is copied into registerBean together with the URL beside it, so the
     * three head fields describe the same default image.
     */
    public String defaultBoyHeadKey = "9a742984ba09600263fbd3e4079d9b27";
    public String defaultBoyHeadBucket = "mediabucket";
    public String defaultGirlHeadUrl = "https://media.example/m.png";
    public String defaultGirlHeadKey = "e1ec12109791eb84ab116eaff5e1e79e";
    public String defaultGirlHeadBucket = "mediabucket";
    /**
     * Built on the first showAgePicker call and reused for later taps instead of being rebuilt.
     */
    public OptionsPickerView agePicker;
    /**
     * Holds ages 18 to 100, which is 83 entries. A picker index maps to an age through
     * ageList.get, so index 0 is 18 and index 82 is 100.
     */
    public List<Integer> ageList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_userinfo;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("完善基础资料");
        tvTopRight.setText("下一步");
        tvTopRight.setBackgroundResource(R.mipmap.xiayibu);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        // Sex starts at 1 and the boy default avatar is shown to match, the same pair of actions
        // the rll_sex_boy click performs.
        registerBean.setSex(1);
        givUserHeader.loadCircle(defaultBoyHeadUrl);
        // The presenter is created and attached here rather than in onCreate. The checkNick,
        // register and login calls, and the onLoginResult replies they lead to, need this to have
        // run.
        presenter = new RegisterPresenter();
        presenter.attachView(this);
        ageList = new ArrayList<>();
        // The exclusive bound 101 makes 100 the last age added.
        for (int age = 18; age < 101; age++) {
            ageList.add(age);
        }
        // The ID card entry appears only when the global config flag is 1. Its result returns
        // under request code 102.
        if (Global.getGlobalConfig().getIsAuthIdCard() == 1) {
            tvShenfenrenzheng.setVisibility(View.VISIBLE);
        }
        // The default-head button is shown only when Global.isOnline() returns 1; otherwise it
        // stays as the layout defines it.
        if (Global.isOnline() == 1) {
            tvDefHeader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so registerBean keeps its earlier values.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Picture selector result
                case PictureConfig.CHOOSE_REQUEST:
                    // The cropped path is preferred, then the Android Q copy path, then the real
                    // path. The first non-empty one is both shown in the avatar and uploaded, so
                    // the preview and the upload use the same file.
                    if (data == null) return;
                    ArrayList<String> paths = new ArrayList<>();
                    // Only item 0 is read, which matches the single-selection mode set in
                    // openPictureSelector.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    DialogUtils.log("url1===>" + selectedMedia.get(0).getCutPath());
                    DialogUtils.log("url2===>" + selectedMedia.get(0).getAndroidQToPath());
                    DialogUtils.log("url3===>" + selectedMedia.get(0).getRealPath());
                    if (!TextUtils.isEmpty(selectedMedia.get(0).getCutPath())) {
                        givUserHeader.loadCircle(selectedMedia.get(0).getCutPath());
                        paths.add(selectedMedia.get(0).getCutPath());
                    } else {
                        if (!TextUtils.isEmpty(selectedMedia.get(0).getAndroidQToPath())) {
                            givUserHeader.loadCircle(selectedMedia.get(0).getAndroidQToPath());
                            paths.add(selectedMedia.get(0).getAndroidQToPath());
                        } else {
                            givUserHeader.loadCircle(selectedMedia.get(0).getRealPath());
                            paths.add(selectedMedia.get(0).getRealPath());
                        }
                    }
                    // The head fields in registerBean change only inside this callback, and only
                    // from the first returned item. An empty list leaves any earlier head, whether
                    // uploaded or default, in place.
                    UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, paths, new ResultConsumer<List<UploadFileInfo<String>>>() {
                        @Override
                        public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                            if (uploadFileInfos.size() == 0) return;
                            registerBean.setUserHeads(uploadFileInfos.get(0).getUrl());
                            registerBean.setHeadBucket(uploadFileInfos.get(0).getBucket());
                            registerBean.setHeadKey(uploadFileInfos.get(0).getKey());
                        }
                    });
                    break;
                // ID card verification result
                case 102:
                    if (data != null) {
                        registerBean.setName(data.getStringExtra("nameStr"));
                        registerBean.setCardNum(data.getStringExtra("numStr"));
                        registerBean.setIdCardImg(data.getStringExtra("imageUrl"));
                        registerBean.setIdCardImgBucket(data.getStringExtra("imageBk"));
                        registerBean.setIdCardImgKey(data.getStringExtra("imagekey"));
                    }
                    break;
            }
        }
    }
    @OnClick({R.id.tv_top_right,R.id.iv_top_back, R.id.iv_header_add, R.id.giv_user_header, R.id.rll_sex_boy, R.id.rll_sex_girl, R.id.tv_age, R.id.tv_def_header, R.id.tv_shenfenrenzheng})
    public void onViewClicked(View view) {
        // The avatar and its add icon share one case: the add icon opens the gallery, while the
        // avatar image previews the chosen image starting at index 0.
        switch (view.getId()) {
            case R.id.giv_user_header:
            case R.id.iv_header_add:
                if (view.getId() == R.id.iv_header_add) {
                    openPictureSelector();
                } else {
                    if (selectedMedia != null) {
                        PictureSelector.create(this)
                                .themeStyle(R.style.picture_default_style)
                                .isNotPreviewDownload(true)
                                .imageEngine(ImageEngineFactory.create())
                                .openExternalPreview(0, selectedMedia);
                    }
                }

                break;
            case R.id.tv_top_right:
                // Checks run in order: nickname, then age, then social accounts for sex 2, then
                // the default head. A failure shows a toast and returns before any request is
                // sent.
                if (TextUtils.isEmpty(etNick.getText())) {
                    showToast("请输入昵称");
                    return;
                }
                // Age 0 means nothing was picked, because the picker only offers 18 to 100.
                if (registerBean.getAge() == 0) {
                    showToast("请选择年龄");
                    return;
                }
                // A non-empty field overwrites the stored value, but an empty field does not clear
                // it.
                if (!TextUtils.isEmpty(etWxNum.getText())) {
                    registerBean.setWechatNum(etWxNum.getText().toString());
                }
                if (!TextUtils.isEmpty(etQqNum.getText())) {
                    registerBean.setQq(etQqNum.getText().toString());
                }
                // Only sex 2 must give a WeChat or QQ account. The check reads registerBean, so a
                // value stored on an earlier tap still counts after the field is cleared.
                if (registerBean.getSex() == 2 && TextUtils.isEmpty(registerBean.getWechatNum()) && TextUtils.isEmpty(registerBean.getQq())) {
                    showToast("社交账号必须填写一个哦");
                    return;
                }
                // With no head stored, the default follows the current sex. For example, sex 2
                // with no upload gets the girl URL, bucket and key.
                if (TextUtils.isEmpty(registerBean.getUserHeads())) {
                    if (registerBean.getSex() == 1) {
                        registerBean.setUserHeads(defaultBoyHeadUrl);
                        registerBean.setHeadBucket(defaultBoyHeadBucket);
                        registerBean.setHeadKey(defaultBoyHeadKey);
                    } else {
                        registerBean.setUserHeads(defaultGirlHeadUrl);
                        registerBean.setHeadBucket(defaultGirlHeadBucket);
                        registerBean.setHeadKey(defaultGirlHeadKey);
                    }
                }
                // The nickname check reply arrives in onLoginResult, in the branch for other
                // tags.
                DialogUtils.showLoading(this, "昵称检测中...");
                // Only the nickname goes to the check; the rest of registerBean is sent later by
                // submitUserInfo.
                BaseModel baseModel = new BaseModel();
                baseModel.setNick(etNick.getText().toString());
                presenter.checkNick(baseModel);

                break;
            case R.id.tv_def_header:
                // Fills registerBean with the current sex's default head when none is set. An
                // existing head, uploaded or default, is left untouched, and the avatar view is
                // not changed here.
                if (TextUtils.isEmpty(registerBean.getUserHeads())) {
                    if (registerBean.getSex() == 1) {
                        registerBean.setUserHeads(defaultBoyHeadUrl);
                        registerBean.setHeadBucket(defaultBoyHeadBucket);
                        registerBean.setHeadKey(defaultBoyHeadKey);
                    } else {
                        registerBean.setUserHeads(defaultGirlHeadUrl);
                        registerBean.setHeadBucket(defaultGirlHeadBucket);
                        registerBean.setHeadKey(defaultGirlHeadKey);
                    }
                }
                break;
            case R.id.tv_shenfenrenzheng:
                // pagetag 2 is passed to the ID card screen, and its data comes back in
                // onActivityResult under 102.
                startActivityForResult(new Intent(this, UserCardRenzhenActivity.class)
                        .putExtra("pagetag", 2), 102);
                break;
            case R.id.tv_age:
                showAgePicker();
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.rll_sex_boy:
                // The avatar preview switches to the boy default only when no head is stored, so
                // an uploaded or already-stored head keeps its preview when the sex changes.
                if (TextUtils.isEmpty(registerBean.getUserHeads())) {
                    givUserHeader.loadCircle(defaultBoyHeadUrl);
                }
                // The check icons and text colours are swapped so that only the chosen option
                // looks selected. The girl case mirrors this.
                ivBoyGou.setImageResource(R.mipmap.gou_black);
                ivGirlGou.setImageResource(R.mipmap.gou_white);
                tvSexBoy.setTextColor(Color.parseColor("#333333"));
                tvSexGirl.setTextColor(Color.parseColor("#666666"));
                registerBean.setSex(1);
                break;
            case R.id.rll_sex_girl:
                if (TextUtils.isEmpty(registerBean.getUserHeads())) {
                    givUserHeader.loadCircle(defaultGirlHeadUrl);
                }
                ivBoyGou.setImageResource(R.mipmap.gou_white);
                ivGirlGou.setImageResource(R.mipmap.gou_black);
                tvSexBoy.setTextColor(Color.parseColor("#666666"));
                tvSexGirl.setTextColor(Color.parseColor("#333333"));
                registerBean.setSex(2);
                break;
        }
    }
    public void openPictureSelector() {

        // Single selection with crop enabled. The 1:1 ratio is the starting frame, and free-style
        // cropping lets the user change it. The request code must match onActivityResult.
        PictureSelector.create(this)

                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.create())
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Adds the fixed request fields, the device id and a signature, then sends the registration.
     * The reply arrives in onLoginResult with tag 28.
     */
    public final void submitUserInfo(){
        registerBean.setComeFrom(64);
        registerBean.setMobile("2");
        registerBean.setSysNum("7");
        registerBean.setEquipmentId(DeviceUtils.getDeviceId(this));
        // The signed text is a string concatenation of sex, nick, age, city and check code in that
        // order. For example, sex 1, nick "abc" and age 20 begin it as "1abc20". A null field adds
        // the text null, and changing the order or the set of fields changes the signature.
        registerBean.setSign(SignUtil.sign(registerBean.getSex() + registerBean.getNick() + registerBean.getAge() + registerBean.getCity() + registerBean.getCheckCode()));
        // A last fallback URL is used when no head has been stored. Unlike the per-sex defaults,
        // it sets no bucket or key.
        if (TextUtils.isEmpty(registerBean.getUserHeads())) {
            registerBean.setUserHeads("https://media.example/quntongzhi2.png");
        }
        presenter.register(registerBean);
    }
    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {
        // Tag 28: registration, tag 1001: login, otherwise: nickname check
        if (result.getTag() == 28) {
            if (result.getStatus() == 200) {
                // The registration loading dialog is replaced by a new one that stays up while the
                // follow-up login runs.
                DialogUtils.dismissLoading();
                DialogUtils.showLoading(this, "注册成功，正在构建您的专属主页");
                // Logs in right after registration, using the phone number and password already
                // held in registerBean.
                presenter.login(DeviceUtils.getDeviceId(this), registerBean.getPhoneNum(), registerBean.getPassword());
            } else {
                showToast(result.getMsg());
            }
        } else if (result.getTag() == 1001) {
            if (result.getStatus() == 200) {
                LoginBean bean = result.getData();
                // The token is saved under "app_token" and the whole LoginBean is saved before
                // routing, so the next screen can read them; finish then removes this screen.
                UserManager.putString("app_token", bean.getAppUser().getToken());
                UserManager.saveLoginBean(bean);
                Baseapplicton.setupSystemConversations();
                // The pay screen is reached only when the user's sex is 1, isOnline is 1 and the
                // register-money flag is 1. Every other combination goes to the main screen.
                if(bean.getAppUser().getSex() == 1 && Global.isOnline() ==1 && Global.getGlobalConfig().getIsRegisterMoney()==1){
                    Router.getInstance()
                            .build("/ui/user/UserPayActivity2").navigation();
                }else{
                    Router.getInstance()
                            .build("/ui/MainActivity").navigation();
                }
                finish();
            } else {
                showToast("登录异常请退出软件重新登录");
            }
        } else {
            if (result.getStatus() == 200) {
                // The nickname is copied into registerBean only after the server accepts it,
                // reading the field's text at the moment the reply arrives.
                registerBean.setNick(etNick.getText().toString());
                if (!TextUtils.isEmpty(etWxNum.getText())) {
                    registerBean.setWechatNum(etWxNum.getText().toString());
                }
                if (!TextUtils.isEmpty(etQqNum.getText())) {
                    registerBean.setQq(etQqNum.getText().toString());
                }
                // A checked switch stores "2" and an unchecked one stores "1".
                if(switchBtnWechart.isChecked()){
                    registerBean.setWechatState("2");
                }else {
                    registerBean.setWechatState("1");
                }
                // Sex 2 goes on to EditCardInfoActivity. Sex 1 goes to RegisterPicActivity when
                // isOnline and the register-pic flag are both 1, and otherwise submits from here.
                if(registerBean.getSex() == 2){
                    Router.getInstance().build("/ui/user/EditCardInfoActivity")
                            .navigation();
                }else{
                    DialogUtils.dismissLoading();
                    if(Global.isOnline() ==1 && Global.getGlobalConfig().getIsRegisterPic() == 1){
                        RegisterPicActivity.start(RegisterUserInfoActivity.this);
                    }else {
                        DialogUtils.showLoading(this,"昵称已通过，正在生成您的专属信息...");
                        submitUserInfo();
                    }
                }
            } else {
                showToast(result.getMsg());
            }
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> result) {

    }

    /**
     * Empty because this screen opens its loading dialogs directly through DialogUtils, with
     * screen-specific text.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Dismisses whichever DialogUtils dialog is showing, including those opened in
        // onViewClicked and onLoginResult.
        DialogUtils.dismissLoading();
    }

    @Override
    public void onError(String msg) {
        // Every error shows the same network toast.
        showToast("网络异常，请稍后重试");
    }

    /**
     * Builds the picker once with ageList as its only column and starts it at index 0, which is
     * age 18. A pick sets both the label and registerBean from ageList. For example, row index 2
     * gives the text "20" and age 20.
     */
    public final void showAgePicker(){
        if(agePicker == null){
            OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    tvAge.setText(String.valueOf(ageList.get(options1)));
                    registerBean.setAge(ageList.get(options1));
                }
            });
            builder.setTitleText("年龄");
            builder.setCyclic(true,true,true);
            agePicker = builder.build();
            agePicker.setPicker(ageList);
            agePicker.setSelectOptions(0);
        }
        agePicker.show();
    }
}
