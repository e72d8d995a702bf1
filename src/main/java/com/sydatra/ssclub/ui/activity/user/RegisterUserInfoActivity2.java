/*
 * Collects a new account's basic profile into the inherited registerBean and drives the server
 * steps that follow. The profile covers avatar, nickname, sex, age, area, social accounts, a type
 * choice and an optional identity check. Pressing next validates the form, fills in a default
 * avatar if none is stored, and asks the presenter to check the nickname. Every presenter answer
 * comes back through onLoginResult, which tells the steps apart by tag. For sex 2 the successful
 * check leads to register, then login, then navigation; for sex 1 it opens
 * RegisterUserInfoPicActivity. The area comes from saved values, a location lookup, or a picker
 * fed by a bundled city plist.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.Manifest;
import android.annotation.SuppressLint;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.ssclub.base.Baseapplicton;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.bean.LocationInfo;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.bean.RegisterBean;
import com.sydatra.ssclub.ui.activity.register.RegisterUserInfoPicActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import com.flyco.roundview.RoundRelativeLayout;
import com.gb.ygbh.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sunfusheng.GlideImageView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import unnamed.DeviceUtils;
import unnamed.DialogUtils;
import unnamed.ImageEngineFactory;
import unnamed.LocationHelper;
import unnamed.PermissionBuilder;
import unnamed.PermissionRequest;
import unnamed.RegisterPresenter;
import unnamed.RegisterView;
import unnamed.ResultConsumer;
import unnamed.Router;
import unnamed.SignUtil;
import unnamed.TypeDialog;
import unnamed.UserManager;
import unnamed.AnimUtil;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * Registered under this path so the app's router can open the screen by string, the same way this
 * class opens its next screens in onLoginResult.
 */
@Route(path = "/ui/user/RegisterUserInfoActivity2")
public class RegisterUserInfoActivity2 extends RegisterBaseActivty<RegisterPresenter> implements RegisterView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.giv_user_header)
    public GlideImageView givUserHeader;
    @BindView(R.id.tv_def_header)
    public TextView tvDefHeader;
    @BindView(R.id.iv_header_add)
    public ImageView ivHeaderAdd;
    @BindView(R.id.iv_suiji)
    public ImageView ivSuiji;
    @BindView(R.id.et_nick)
    public EditText etNick;
    @BindView(R.id.tv_nick_tag)
    public TextView tvNickTag;
    @BindView(R.id.ll_sex_layout)
    public LinearLayout llSexLayout;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.tv_age_tag)
    public TextView tvAgeTag;
    @BindView(R.id.tv_sex_tag)
    public TextView tvSexTag;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.et_wx_num)
    public EditText etWxNum;
    @BindView(R.id.et_qq_num)
    public EditText etQqNum;
    @BindView(R.id.tv_num_tag)
    public TextView tvNumTag;
    /**
     * Read only after the nickname check passes: checked stores WechatState "2", unchecked stores
     * "1".
     */
    @BindView(R.id.switch_btn_wechart)
    public Switch switchBtnWechart;
    @BindView(R.id.cl_other_num_layout)
    public LinearLayout clOtherNumLayout;
    @BindView(R.id.tv_shenfenrenzheng)
    public TextView tvShenfenrenzheng;
    /**
     * Holds the option chosen in the type dialog; sex 1 cannot go past next while it is empty, and
     * its text is copied to registerBean.definition.
     */
    @BindView(R.id.tv_type)
    public TextView tvType;


    @BindView(R.id.rll_sex_girl)
    public RoundRelativeLayout rllSexGirl;
    @BindView(R.id.iv_boy_gou)
    public ImageView ivBoyGou;
    @BindView(R.id.tv_sex_boy)
    public TextView tvSexBoy;
    @BindView(R.id.rll_sex_boy)
    public RoundRelativeLayout rllSexBoy;
    @BindView(R.id.iv_girl_gou)
    public ImageView ivGirlGou;
    @BindView(R.id.tv_sex_girl)
    public TextView tvSexGirl;
    /**
     * llMan and llWoman are swapped by the sex buttons: sex 1 shows llMan and hides llWoman, sex 2
     * does the reverse.
     */
    @BindView(R.id.ll_man)
    public LinearLayout llMan;
    @BindView(R.id.ll_woman)
    public LinearLayout llWoman;
    public OptionsPickerView agePicker;//年龄
    /**
     * Ages 18 to 100 inclusive (83 entries), filled in initView, so a picker index maps to an age
     * by adding 18; index 7 gives 25.
     */
    public List<Integer> ageList;


    /**
     * Result of the last gallery pick; single selection mode is used, so only element 0 is ever
     * read.
     */
    public List<LocalMedia> selectedMedia;

    /**
     * Built lazily on the first offline tap on the area field and reused after that, so it keeps
     * the lists it was given then.
     */
    public OptionsPickerView areaPicker;

    /**
     * provinceList and cityList are parallel: cityList.get(i) holds the cities of
     * provinceList.get(i), both filled from city.plist in initView.
     */
    public List<String> provinceList;
    public List<List<String>> cityList;

    /**
     * Set together from saved values, the area picker or a location result, and each time copied
     * into registerBean along with the area text.
     */
    public String currentProvince;
    public String currentCity;

    /**
     * Per-sex default avatar: the URL is shown as the preview, and the URL, key and bucket are
     * stored as the head fields when the user stores no avatar of their own.
     */
    public String defaultBoyHeadUrl = "https://images.example/s.png";
    public String defaultBoyHeadKey = "9a742984ba09600263fbd3e4079d9b27";
    public String defaultBoyBucket = "images";

    public String defaultGirlHeadUrl = "https://images.example/m.png";
    public String defaultGirlHeadKey = "e1ec12109791eb84ab116eaff5e1e79e";
    public String defaultGirlBucket = "images";

    /**
     * Lets the base class set up first, then binds the annotated views and click handlers to this
     * activity.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_userinfo2;
    }

    @Override
    @SuppressLint("AutoDispose")
    public void initView() {
        tvTopTitle.setText("完善基础资料");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);
        // Creates the bean only when it is null, so any values it already holds are kept.
        if (registerBean == null) {
            registerBean = new RegisterBean();
        }
        // Sex starts at 1 to match the boy preview loaded next; tapping rll_sex_girl changes both.
        registerBean.setSex(1);
        givUserHeader.loadCircle(defaultBoyHeadUrl);
        // The presenter must be attached before loadRandomNick below, whose answer comes back
        // through onLoginResult with tag 65.
        presenter = new RegisterPresenter();
        presenter.attachView(this);
        ageList = new ArrayList<>();
        for (int i = 18; i < 101; i++) {
            ageList.add(i);
        }


        // The identity-check entry stays hidden unless the global config flag equals 1.
        if (Global.getGlobalConfig().getIsAuthIdCard() == 1) {
            tvShenfenrenzheng.setVisibility(View.VISIBLE);
        }

        // The default-avatar button is offered only when isOnline returns 1.
        if (Global.isOnline() == 1) {
            tvDefHeader.setVisibility(View.VISIBLE);
        }

        // 初始化城市数据
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Throwable {
                provinceList = new ArrayList<>();
                cityList = new ArrayList<>();
                NSArray rootArray;
                // Try-with-resources closes the asset stream once parsing ends, even when parsing
                // throws.
                try (InputStream plist = getAssets().open("city.plist")) {
                    rootArray = (NSArray) PropertyListParser.parse(plist);
                }
                // Each root entry is a dictionary whose first key is a province and whose value is
                // an array of cities; an entry holding a three-item array adds one province and a
                // three-city list at the same index.
                for (int i = 0; i < rootArray.count(); i++) {
                    NSDictionary dict = (NSDictionary) rootArray.objectAtIndex(i);
                    String[] allKeys = dict.allKeys();//全部键值对的key
                    // Only allKeys[0] is read, so an entry with several keys adds just one
                    // province.
                    provinceList.add(allKeys[0]);
                    Object[] cityValues = (Object[]) dict.objectForKey(allKeys[0]).toJavaObject();

                    List<String> cities = new ArrayList<>();
                    for (Object o : cityValues) {
                        cities.add(o.toString());
                    }

                    cityList.add(cities);
                }
            }
        }).subscribe();


        // The saved area is used only when both province and city are non-empty; otherwise the
        // area waits for location or the picker.
        String savedProvince = (String) UserManager.get("current_province", "");
        String savedCity = (String) UserManager.get("current_city", "");
        if (!TextUtils.isEmpty(savedProvince) && !TextUtils.isEmpty(savedCity)) {
            currentProvince = savedProvince;
            currentCity = savedCity;
            tvArea.setText(currentProvince + "-" + currentCity);
            registerBean.setProvince(currentProvince);
            registerBean.setCity(currentCity);
        }

        // A random nickname is requested on open and again on each tap of ivSuiji, and etNick is
        // filled when the tag 65 answer arrives.
        presenter.loadRandomNick();
        // The switch in onViewClicked has no case for iv_suiji, so the bounce and the new nickname
        // come from this listener.
        ivSuiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimUtil.bounce(ivSuiji);
                presenter.loadRandomNick();
            }
        });

        //如果是线上 默认请求一次定位权限
        if (Global.isOnline() == 1) {
            requestLocationPermission();
        }
    }

    @OnClick(value = {R.id.iv_top_back, R.id.tv_top_right, R.id.giv_user_header, R.id.tv_def_header,
            R.id.iv_header_add, R.id.iv_suiji, R.id.tv_age, R.id.tv_area, R.id.tv_shenfenrenzheng, R.id.tv_next, R.id.tv_type,
            R.id.rll_sex_boy, R.id.rll_sex_girl
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                break;
            // Selects sex 1: shows the random-nickname icon, highlights the boy label, stores sex
            // 1 and shows the man-only layout.
            case R.id.rll_sex_boy:
                ivSuiji.setVisibility(View.VISIBLE);
                // An empty userHeads means no uploaded or default avatar is stored yet, so the
                // preview follows the sex; once one is stored, the preview is left alone.
                if (TextUtils.isEmpty(registerBean.getUserHeads())) {
                    givUserHeader.loadCircle(defaultBoyHeadUrl);
                }
                ivBoyGou.setVisibility(View.VISIBLE);
                ivGirlGou.setVisibility(View.GONE);
                tvSexBoy.setTextColor(Color.parseColor("#333333"));
                tvSexGirl.setTextColor(Color.parseColor("#666666"));
                registerBean.setSex(1);
                llWoman.setVisibility(View.GONE);
                llMan.setVisibility(View.VISIBLE);
                break;
            case R.id.rll_sex_girl:
                // Selects sex 2: hides the random-nickname icon and llMan, highlights the girl
                // label and stores sex 2.
                ivSuiji.setVisibility(View.GONE);
                if (TextUtils.isEmpty(registerBean.getUserHeads())) {
                    givUserHeader.loadCircle(defaultGirlHeadUrl);
                }
                ivBoyGou.setVisibility(View.GONE);
                ivGirlGou.setVisibility(View.VISIBLE);
                tvSexBoy.setTextColor(Color.parseColor("#666666"));
                tvSexGirl.setTextColor(Color.parseColor("#333333"));
                registerBean.setSex(2);
                llWoman.setVisibility(View.VISIBLE);
                llMan.setVisibility(View.GONE);
                break;
            case R.id.giv_user_header:
                openPictureSelector();
                break;
            case R.id.tv_def_header:
                // Stores the default avatar for the current sex only when no avatar is stored yet;
                // the preview is not changed here.
                if (TextUtils.isEmpty(registerBean.getUserHeads())) {
                    if (registerBean.getSex() == 1) {
                        registerBean.setUserHeads(defaultBoyHeadUrl);
                        registerBean.setHeadBucket(defaultBoyBucket);
                        registerBean.setHeadKey(defaultBoyHeadKey);
                    } else {
                        registerBean.setUserHeads(defaultGirlHeadUrl);
                        registerBean.setHeadBucket(defaultGirlBucket);
                        registerBean.setHeadKey(defaultGirlHeadKey);
                    }
                }
                break;
            case R.id.iv_header_add:
                openPictureSelector();
                break;
            case R.id.tv_shenfenrenzheng:
                // Request code 102 returns to onActivityResult, which copies the identity fields
                // into registerBean.
                startActivityForResult(new Intent(this, UserCardRenzhenActivity.class).putExtra("pagetag", 2), 102);
                break;
            case R.id.tv_age:
                showAgePicker();
                break;
            case R.id.tv_area:
                // Online, the area always comes from location and the picker is never shown;
                // offline, the picker is used.
                if (Global.isOnline() == 1) {
                    requestLocationPermission();
                } else {
                    // The lists handed to the picker are already full because the plist load in
                    // initView ran synchronously.
                    if (areaPicker == null) {
                        DialogUtils.log("size1==> " + provinceList.size());
                        DialogUtils.log("size2==> " + cityList.size());

                        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this,
                                new OnOptionsSelectListener() {
                                    @Override
                                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                        // options1 picks the province and options2 the city within
                                        // it; (2, 0) gives the third province and its first city.
                                        currentProvince = provinceList.get(options1);
                                        currentCity = cityList.get(options1).get(options2);
                                        tvArea.setText(currentProvince + "-" + currentCity);
                                        registerBean.setProvince(currentProvince);
                                        registerBean.setCity(currentCity);
                                    }
                                });
                        optionsPickerBuilder.setTitleText("地区");
                        optionsPickerBuilder.setCyclic(true, true, true);
                        areaPicker = optionsPickerBuilder.build();

                        areaPicker.setPicker(provinceList, cityList);
                        // The wheels open on the first province and its first city.
                        areaPicker.setSelectOptions(0, 0);
                    }
                    areaPicker.show();
                }
                break;
            case R.id.tv_type:
                // A new dialog is built on each tap; each of the four options writes its own label
                // into tvType and closes the dialog.
                final TypeDialog typeDialog = new TypeDialog(this);
                typeDialog.getBinding().option1.setOnClickListener(v -> {
                    tvType.setText(((TextView) v).getText().toString());
                    typeDialog.getDialog().dismiss();
                });
                typeDialog.getBinding().option2.setOnClickListener(v -> {
                    tvType.setText(((TextView) v).getText().toString());
                    typeDialog.getDialog().dismiss();
                });
                typeDialog.getBinding().option3.setOnClickListener(v -> {
                    tvType.setText(((TextView) v).getText().toString());
                    typeDialog.getDialog().dismiss();
                });
                typeDialog.getBinding().option4.setOnClickListener(v -> {
                    tvType.setText(((TextView) v).getText().toString());
                    typeDialog.getDialog().dismiss();
                });
                typeDialog.getDialog().show();
                break;
            case R.id.tv_next:
                // Checks run in order (nickname, age, city, social account for sex 2, type for sex
                // 1) and the first failure stops the step.
                if (TextUtils.isEmpty(etNick.getText())) {
                    showToast("请输入昵称");
                    return;
                }
                // The age stays 0 until the picker sets it, and picker values start at 18, so 0
                // means no age was chosen.
                if (registerBean.getAge() == 0) {
                    showToast("请选择年龄");
                    return;
                }
                // A missing city starts a location request instead of showing a toast; the user
                // has to press next again once the area is filled.
                if (TextUtils.isEmpty(registerBean.getCity())) {
                    requestLocationPermission();
                    return;
                }
                // Copied here so the sex-2 check below can see them; they are copied again after
                // the nickname check passes.
                if (!TextUtils.isEmpty(etWxNum.getText())) {
                    registerBean.setWechatNum(etWxNum.getText().toString());
                }
                if (!TextUtils.isEmpty(etQqNum.getText())) {
                    registerBean.setQq(etQqNum.getText().toString());
                }

                if (registerBean.getSex() == 2) {
                    // Sex 2 needs at least one social account: if both WeChat and QQ are blank, a
                    // toast is shown and the step ends.
                    if (TextUtils.isEmpty(registerBean.getWechatNum()) && TextUtils.isEmpty(registerBean.getQq())) {
                        showToast("社交账号必须填写一个哦");
                        return;
                    }
                }

                // Only sex 1 must choose a type; for sex 2 definition gets whatever tvType holds,
                // which may be empty.
                if (registerBean.getSex() == 1 && TextUtils.isEmpty(tvType.getText().toString())) {
                    showToast("请选择属性");
                    return;
                } else {
                    registerBean.definition = tvType.getText().toString();
                }

                // The same default avatar as tv_def_header, stored here so the register request
                // always carries head fields.
                if (TextUtils.isEmpty(registerBean.getUserHeads())) {
                    //如果用户没有选择头像 默认
                    if (registerBean.getSex() == 1) {
                        registerBean.setUserHeads(defaultBoyHeadUrl);
                        registerBean.setHeadBucket(defaultBoyBucket);
                        registerBean.setHeadKey(defaultBoyHeadKey);
                    } else {
                        registerBean.setUserHeads(defaultGirlHeadUrl);
                        registerBean.setHeadBucket(defaultGirlBucket);
                        registerBean.setHeadKey(defaultGirlHeadKey);
                    }
                }

                // The result comes back through onLoginResult, in the branch for tags not matched
                // above.
                DialogUtils.showLoading(this, "昵称检测中...");
                // Only the nickname is sent for the check.
                BaseModel baseModel = new BaseModel();
                baseModel.setNick(etNick.getText().toString());
                presenter.checkNick(baseModel);
                break;
        }
    }


    @Override
    public void onLoginResult(final BaseObjectBean<LoginBean> baseObjectBean) {
        // Tag 28, on status 200, marks the device as registered, swaps the loading message and
        // logs in with the phone number and password held in registerBean.
        if (baseObjectBean.getTag() == 28) {
            if (baseObjectBean.getStatus() == 200) {

                UserManager.putInt("isregister", 1);

                DialogUtils.dismissLoading();
                DialogUtils.showLoading(this, "注册成功，正在构建您的专属主页");

                presenter.login(DeviceUtils.getDeviceId(this),
                        registerBean.getPhoneNum(),
                        registerBean.getPassword());
            } else {
                showToast(baseObjectBean.getMsg());
            }
        } else if (baseObjectBean.getTag() == 1001) {
            // Tag 1001, on status 200, saves the token and the login data, sets up system
            // conversations and picks the next screen.
            if (baseObjectBean.getStatus() == 200) {
                LoginBean loginBean = baseObjectBean.getData();
                UserManager.putString("app_token", loginBean.getAppUser().getToken());
                UserManager.saveLoginBean(loginBean);
                Baseapplicton.setupSystemConversations();

                // The pay screen is opened only when all three hold: the user is sex 1, isOnline
                // is 1 and the registration-fee flag is 1; any other case goes to the main screen.
                if (loginBean.getAppUser().getSex() == 1 && Global.isOnline() == 1 &&
                        Global.getGlobalConfig().getIsRegisterMoney() == 1) {//在线环境 男人需要支付
                    Router.getInstance().build("/ui/user/UserPayActivity2").navigation();
                } else {
                    Router.getInstance().build("/ui/MainActivity").navigation();
                }
                // Finishing here keeps back navigation from returning to this registration form.
                finish();
            } else {
                showToast("登录异常请退出软件重新登录");
            }
        } else if (baseObjectBean.getTag() == 65) {
            // Tag 65 puts the random nickname in both the field and the bean, so a later edit is
            // picked up again after the check.
            if (baseObjectBean.getStatus() == 200) {
                etNick.setText(baseObjectBean.getData().getNick());
                registerBean.setNick(baseObjectBean.getData().getNick());
            } else {
                showToast(baseObjectBean.getMsg());
            }
        } else {
            // A passed nickname check copies the final nickname, social accounts and WeChat
            // visibility into registerBean before the path splits by sex.
            if (baseObjectBean.getStatus() == 200) {
                registerBean.setNick(etNick.getText().toString());

                if (!TextUtils.isEmpty(etWxNum.getText())) {
                    registerBean.setWechatNum(etWxNum.getText().toString());
                }
                if (!TextUtils.isEmpty(etQqNum.getText())) {
                    registerBean.setQq(etQqNum.getText().toString());
                }
                if (switchBtnWechart.isChecked()) {
                    registerBean.setWechatState("2");
                } else {
                    registerBean.setWechatState("1");
                }

                // Sex 2 registers at once and follows the tag 28 and then tag 1001 path; sex 1
                // goes on to the picture screen instead.
                if (registerBean.getSex() == 2) {
                    //如果是女生 直接注册并登录

                    DialogUtils.showLoading(this, "");

                    registerBean.setComeFrom(64);
                    registerBean.setMobile("2");
                    registerBean.setSysNum("7");
                    registerBean.setEquipmentId(DeviceUtils.getDeviceId(this));
                    // The signed text is sex, nickname, age, city and check code joined with no
                    // separators; sex 2, nick "Ann", age 20 and city "Hangzhou" give
                    // "2Ann20Hangzhou" followed by the check code.
                    registerBean.setSign(SignUtil.sign(registerBean.getSex() +
                            registerBean.getNick() +
                            registerBean.getAge() +
                            registerBean.getCity() +
                            registerBean.getCheckCode()));
                    if (TextUtils.isEmpty(registerBean.getUserHeads())) {
                        registerBean.setUserHeads("https://images.example/quntongzhi2.png");
                    }
                    presenter.register(registerBean);
                } else {
                    // The loading dialog opened before the nickname check is closed here, because
                    // on this path no further presenter call follows.
                    DialogUtils.dismissLoading();
                    startActivity(new Intent(this, RegisterUserInfoPicActivity.class));
                }
            } else {
                showToast(baseObjectBean.getMsg());
            }
        }

    }

    @Override
    public void onListResult(final BaseObjectBean<List<BaseBean>> baseObjectBean) {

    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissLoading();
    }

    @Override
    public void onError(final String e) {
    }

    @Override
    public void showLoading() {

    }

    /**
     * Opens the gallery for one image, cropped with a 1:1 starting ratio that can be changed
     * freely; the result arrives under CHOOSE_REQUEST.
     */
    public void openPictureSelector() {
        // 单图选择
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.create())
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)// 设置裁剪比例
                .freeStyleCropEnabled(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    if (data == null) {
                        return;
                    }
                    ArrayList<String> paths = new ArrayList<>();
                    selectedMedia = PictureSelector.obtainMultipleResult(data);

                    DialogUtils.log("url1===>" + selectedMedia.get(0).getCutPath());
                    DialogUtils.log("url2===>" + selectedMedia.get(0).getAndroidQToPath());
                    DialogUtils.log("url3===>" + selectedMedia.get(0).getRealPath());

                    // Path preference runs cropped path, then Android Q copy, then real path; the
                    // chosen path is both previewed and uploaded.
                    if (!TextUtils.isEmpty(selectedMedia.get(0).getCutPath())) {
                        givUserHeader.loadCircle(selectedMedia.get(0).getCutPath());
                        paths.add(selectedMedia.get(0).getCutPath());
                    } else if (!TextUtils.isEmpty(selectedMedia.get(0).getAndroidQToPath())) {
                        givUserHeader.loadCircle(selectedMedia.get(0).getAndroidQToPath());
                        paths.add(selectedMedia.get(0).getAndroidQToPath());
                    } else {
                        givUserHeader.loadCircle(selectedMedia.get(0).getRealPath());
                        paths.add(selectedMedia.get(0).getRealPath());
                    }

                    // The preview changes at once, but the bean's avatar fields change only when
                    // this asynchronous upload reports back.
                    UpLoadUtils.uploadImages(RegisterUserInfoActivity2.this, QinNiusYunUtils.ICON, paths, new ResultConsumer<List<UploadFileInfo<String>>>() {

                        @Override
                        public void accept(final List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                            // An empty upload result leaves the avatar fields as they were.
                            if (uploadFileInfos.size() == 0) {
                                return;
                            }

                            UploadFileInfo<String> info = uploadFileInfos.get(0);

                            registerBean.setUserHeads(info.getUrl());
                            registerBean.setHeadBucket(info.getBucket());
                            registerBean.setHeadKey(info.getKey());

                        }
                    });
                    break;
                case 102:
                    // Copies the name, card number and card-image URL, bucket and key returned by
                    // the identity screen.
                    if (data != null) {
                        registerBean.setName(data.getStringExtra("nameStr"));
                        registerBean.setCardNum(data.getStringExtra("numStr"));
                        registerBean.setIdCardImg(data.getStringExtra("imageUrl"));
                        registerBean.setIdCardImgBucket(data.getStringExtra("imageBk"));
                        registerBean.setIdCardImgKey(data.getStringExtra("imagekey"));
                        break;
                    }
                    break;
            }
        }
    }


    //-----------------------------------------------------------------------------城市选择
    public final void requestLocationPermission() {
        PermissionBuilder permissionBuilder = PermissionBuilder.with(RegisterUserInfoActivity2.this);
        permissionBuilder.addPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionBuilder.addPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionBuilder.addPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        permissionBuilder.request(new PermissionRequest() {

                    @Override
                    public void onGranted(final List<String> permissions, final boolean go) {
                        requestLocation();
                    }

                    @Override
                    public void onDenied(final List<String> permissions, final boolean go) {
                        // The first denial is silent and clears the flag; a later denial with go
                        // true shows a toast and opens the app settings.
                        if (firstRequest) {
                            firstRequest = false;
                            return;
                        }
                        if (go) {
                            showToast("请选择地区");
                            //不在询问 跳转应用设置打开权限
                            PermissionBuilder.openAppSettings(RegisterUserInfoActivity2.this);
                        }
                    }
                });
    }

    /**
     * True until the first denial is seen; it holds across calls so only that first denial is
     * skipped.
     */
    public boolean firstRequest = true;


    /**
     * 启动定位
     */
    public final void requestLocation() {
        try {
            LocationHelper.getInstance().locate(2, new LocationHelper.LocationCallback() {
                @Override
                public void onLocationResult(final LocationInfo location) {
                    if (location == null) {
                        return;
                    }
                    currentProvince = location.getProvince();
                    currentCity = location.getCity();

                    tvArea.setText(currentProvince + "-" + currentCity);

                    registerBean.setProvince(currentProvince);
                    registerBean.setCity(currentCity);
                }
            });
        } catch (Exception e) {
            showLocationPermissionTip();
            e.printStackTrace();
        }
    }

    public final void showLocationPermissionTip() {
        // Runs the toast on the UI thread, so the tip can be shown from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    showToast("请打开定位权限");
                } catch (Exception e) {
                    DialogUtils.log(e.getMessage());
                }
            }
        });
    }

    /**
     * Builds the age picker once, opening on index 0 (age 18), and shows it; a selection writes
     * the age to both the label and registerBean.
     */
    public final void showAgePicker() {
        if (agePicker == null) {
            OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this,
                    new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            tvAge.setText(String.valueOf(ageList.get(options1)));
                            registerBean.setAge(ageList.get(options1));
                        }
                    });
            optionsPickerBuilder.setTitleText("年龄");
            optionsPickerBuilder.setCyclic(true, true, true);
            agePicker = optionsPickerBuilder.build();

            agePicker.setPicker(ageList);
            agePicker.setSelectOptions(0);
        }
        agePicker.show();
    }

}
