/*
 * Gathers real-name verification data: a name, an ID number and a photo that is uploaded and
 * recorded as url, bucket and key. The photo flow runs openPictureSelector, then onActivityResult
 * with CHOOSE_REQUEST, then uploadCardImages, whose callback fills the three card fields. On
 * submit the three inputs are checked in order. When pageTag is 1 a BaseModel goes to
 * presenter.submitAuth, and a tag-62 success closes the screen. Any other pageTag returns the
 * values to the caller as result extras instead.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;
import com.flyco.roundview.RoundTextView;
import com.gb.ygbh.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageEngineFactory;
import unnamed.RegisterView;
import unnamed.SignUtil;
import unnamed.UserManager;
import unnamed.RegisterPresenter;
import unnamed.ResultConsumer;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

public class UserCardRenzhenActivity extends BaseMvpActivity<RegisterPresenter>
        implements RegisterView {
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_top_right_icon)
    public ImageView ivTopRightIcon;
    @BindView(R.id.et_user_name)
    public EditText etUserName;
    @BindView(R.id.et_user_card_num)
    public EditText etUserCardNum;
    @BindView(R.id.giv_user_card_pic)
    public GlideImageView givUserCardPic;
    @BindView(R.id.btn_update_pic)
    public RoundTextView btnUpdatePic;
    @BindView(R.id.btn_submit)
    public RoundTextView btnSubmit;

    public LoginBean loginBean;
    public Intent intent;
    /**
     * Set only by the upload callback; while it is null or empty, submit is refused.
     */
    public String cardImgUrl;
    /**
     * Storage bucket of the uploaded photo, set together with cardImgUrl and sent with it.
     */
    public String cardImgBucket;
    /**
     * Storage key of the uploaded photo, set together with cardImgUrl and sent with it.
     */
    public String cardImgKey;
    /**
     * Read from the "pagetag" extra, defaulting to 1. The value 1 selects direct submission, and
     * any other value returns the data to the caller.
     */
    public int pageTag=1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_usercardrenzhen;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String errorMsg) {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("实名认证");
        loginBean = UserManager.getLoginBean();
        presenter=new RegisterPresenter();
        presenter.attachView(this);
        pageTag=getIntent().getIntExtra("pagetag",1);
        // The launching intent is reused as the result intent, so any extras the caller sent come
        // back alongside the new ones.
        intent=getIntent();
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {
        // A null title field means the views are unbound, so the result is dropped.
        if(tvTopTitle==null||result==null)return;
        if (result.getTag() == 62) {
            if (result.getStatus() == 200) {
                AuthenticationActivity.authState=0;
                showToast( "提交成功");
                finish();
            } else {
                showToast( result.getMsg());
            }
        }
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> base) {

    }

    @OnClick({R.id.iv_top_back,R.id.tv_top_right,R.id.btn_update_pic,R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                this.finish();
                break;
            case R.id.btn_update_pic:
                openPictureSelector();
                break;
            case R.id.btn_submit:
                // The checks run in a fixed order: name, ID number, then photo. The first one
                // missing shows its toast and stops the submit.
                if (TextUtils.isEmpty(etUserName.getText())) {
                    showToast("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(etUserCardNum.getText())) {
                    showToast("请输入身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(cardImgUrl)) {
                    showToast("请上传手持身份证照");
                    return;
                }
                if(pageTag==1){
                    BaseModel model = new BaseModel();
                    model.setCardImg(cardImgUrl);
                    model.setCardImgBucket(cardImgBucket);
                    model.setCardImgKey(cardImgKey);
                    model.setCardNum(etUserCardNum.getText().toString());
                    model.setName(etUserName.getText().toString());
                    // The type value "1" is sent as it stands.
                    model.setType("1");
                    // The sign is computed over the user id joined to the name text. For example,
                    // id "42" and name "Li" give SignUtil.sign("42Li").
                    model.setSign(SignUtil.sign(loginBean.getAppUser().getId()
                            + etUserName.getText()));
                    model.setToken(loginBean.getAppUser().getToken());
                    model.setUserId(loginBean.getAppUser().getId());
                    // The response arrives in onLoginResult with tag 62.
                    presenter.submitAuth(model);
                }else {
                    intent.putExtra("nameStr",etUserName.getText().toString());
                    intent.putExtra("numStr",etUserCardNum.getText().toString());
                    intent.putExtra("imageUrl",cardImgUrl);
                    intent.putExtra("imageBk",cardImgBucket);
                    intent.putExtra("imagekey",cardImgKey);
                    // The extras "nameStr", "numStr", "imageUrl", "imageBk" and
                    // "imagekey" are what the caller reads.
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }
    /**
     * The request code must match the case in onActivityResult. Only one image is allowed, and
     * compression is on.
     */
    public void openPictureSelector() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.create())
                .maxSelectNum(1)
                .isCompress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 上传证件照方法
     * @param list 选择的图片
     */
    public final void uploadCardImages(List<LocalMedia> list){
        // For each item the path is chosen in order: the compressed path, else the Android Q copy
        // path, else the real path. An item with only a real path "/a.jpg" therefore contributes
        // "/a.jpg".
        ArrayList<String> uploadImages=new ArrayList<>();
        if(list!=null){
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getCompressPath())) {
                    uploadImages.add(list.get(i).getCompressPath());
                } else if (!TextUtils.isEmpty(list.get(i).getAndroidQToPath())){
                    uploadImages.add(list.get(i).getAndroidQToPath());
                } else {
                    uploadImages.add(list.get(i).getRealPath());
                }
            }
        }
        // A null selection still reaches the upload call, as an empty list.
        UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, uploadImages, new ResultConsumer<List<UploadFileInfo<String>>>() {
            @Override
            public void accept(List<UploadFileInfo<String>> value) throws Exception {
                // An empty result is ignored. Otherwise only the first file is used, which fits
                // the single image the picker allows.
                if (value.size() == 0) return;
                UploadFileInfo<String> fileInfo = value.get(0);
                // The preview and the three card fields are all updated from the same uploaded
                // file, so url, bucket and key always describe one upload.
                givUserCardPic.load( fileInfo.getUrl());
                cardImgUrl=fileInfo.getUrl();
                cardImgBucket=fileInfo.getBucket();
                cardImgKey=fileInfo.getKey();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so any earlier photo stays in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    if (data == null) return;
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    uploadCardImages(selectList);
                    break;
                default:
                    break;
            }
        }
    }
}
