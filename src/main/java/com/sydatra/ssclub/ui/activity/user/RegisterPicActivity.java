/*
 * Runs a five-step registration questionnaire on one layout, then registers the user and logs them
 * in. Taps on the option cards and the degree radio buttons store the chosen labels in string
 * fields and set the selected flag. The next button checks the current step, advances step, plays
 * a new figure on the running counter and lets updateProgress slide the old panel out and the new
 * one in. On the fifth step both text answers are required, after which submitRegister copies
 * every answer into the inherited registerBean and asks the presenter to register. The presenter
 * replies through onLoginResult: a successful registration starts a login, and a successful login
 * stores the session and routes to the next screen before this activity finishes.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ssclub.base.Baseapplicton;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.view.RunningTextView;
import com.flyco.roundview.RoundTextView;
import com.gb.ygbh.R;

import java.util.List;

import unnamed.Router;
import unnamed.RegisterView;
import unnamed.SignUtil;
import unnamed.DeviceUtils;
import unnamed.UserManager;
import unnamed.AnimUtil;
import unnamed.RegisterPresenter;
import unnamed.DialogUtils;

public class RegisterPicActivity extends RegisterBaseActivty<RegisterPresenter> implements RegisterView {
    @BindView(R.id.tv_runing_num)
    public RunningTextView tvRuningNum;
    @BindView(R.id.probar)
    public ProgressBar probar;
    @BindView(R.id.tv_register_tag1)
    public TextView tvRegisterTag1;
    @BindView(R.id.tv_register_tag2)
    public TextView tvRegisterTag2;
    @BindView(R.id.tv_register_tag3)
    public TextView tvRegisterTag3;
    @BindView(R.id.tv_register_tag4)
    public TextView tvRegisterTag4;
    @BindView(R.id.tv_register_tag5)
    public TextView tvRegisterTag5;
    @BindView(R.id.et_comefrom)
    public EditText etComefrom;
    @BindView(R.id.ll_register_pic1)
    public LinearLayout llRegisterPic1;
    @BindView(R.id.iv_isselect11)
    public ImageView ivIsselect11;
    @BindView(R.id.cv_card11)
    public CardView cvCard11;
    @BindView(R.id.iv_isselect12)
    public ImageView ivIsselect12;

    @BindView(R.id.cv_card12)
    public CardView cvCard12;
    @BindView(R.id.iv_isselect13)
    public ImageView ivIsselect13;

    @BindView(R.id.cv_card13)
    public CardView cvCard13;
    @BindView(R.id.ll_register_pic2)
    public LinearLayout llRegisterPic2;
    @BindView(R.id.iv_isselect21)
    public ImageView ivIsselect21;

    @BindView(R.id.cv_card21)
    public CardView cvCard21;
    @BindView(R.id.iv_isselect22)
    public ImageView ivIsselect22;
    @BindView(R.id.cv_card22)
    public CardView cvCard22;
    @BindView(R.id.iv_isselect23)
    public ImageView ivIsselect23;
    @BindView(R.id.cv_card23)
    public CardView cvCard23;
    @BindView(R.id.ll_register_pic3)
    public LinearLayout llRegisterPic3;
    @BindView(R.id.iv_isselect31)
    public ImageView ivIsselect31;
    @BindView(R.id.cv_card31)
    public CardView cvCard31;
    @BindView(R.id.iv_isselect32)
    public ImageView ivIsselect32;
    @BindView(R.id.cv_card32)
    public CardView cvCard32;
    @BindView(R.id.ll_register_pic4)
    public LinearLayout llRegisterPic4;
    @BindView(R.id.ll_register_pic5)
    public LinearLayout llRegisterPic5;
    @BindView(R.id.tv_next)
    public RoundTextView tvNext;
    @BindView(R.id.et_jinji)
    public EditText etJinji;
    @BindView(R.id.et_yaoqiu)
    public EditText etYaoqiu;
    @BindView(R.id.iv_isselect14)
    public ImageView ivIsselect14;
    @BindView(R.id.iv_isselect15)
    public ImageView ivIsselect15;


    @BindView(R.id.rb_tieba)
    public RadioButton rbTieba;
    @BindView(R.id.rb_zhihu)
    public RadioButton rbZhihu;
    @BindView(R.id.rb_douyin)
    public RadioButton rbDouyin;
    @BindView(R.id.rb_pengyou)
    public RadioButton rbPengyou;
    @BindView(R.id.rb_other)
    public RadioButton rbOther;


    /**
     * Gate for the next button: the three select methods set it to true and every advance clears
     * it, so leaving steps 2 to 4 needs a tap handled by one of them first; it starts true, so
     * step 1 relies only on the degree check.
     */
    public boolean selected = true;
    /**
     * Current questionnaire panel, 1 to 5; only the next button changes it, and it never passes 5
     * because step 5 submits instead of incrementing.
     */
    public int step = 1;
    /**
     * Distance the panels slide; 720 is used until initView replaces it with the measured screen
     * height.
     */
    public int screenHeight = 720;

    /**
     * Labels of the chosen cards; they stay null until the matching select method runs and are
     * copied into registerBean as they are.
     */
    public String concern;
    public String circleTime;
    public String relationShip;
    /**
     * The text answers and the degree label start empty rather than null; the empty degree is what
     * the step 1 check looks for.
     */
    public String requirement = "";
    public String remark = "";
    public String degree = "";

    /**
     * Launches the questionnaire with a bare intent, so the caller passes no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterPicActivity.class));
    }

    @Override
    public int getLayoutId() {
        // One layout carries all five panels; the steps only change their visibility and position.
        return R.layout.layout_register_pic1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through RegisterPicActivity_ViewBinding;
        // those fields are null before this call.
        ButterKnife.bind(this);
    }

    /**
     * Copies the answers into the shared registerBean, fills the fixed request fields, signs the
     * bean and sends it; the reply arrives later in onLoginResult with tag 28.
     */
    public final void submitRegister() {
        registerBean.degree = degree;
        registerBean.concern = concern;
        registerBean.circleTime = circleTime;
        registerBean.relationShip = relationShip;
        // The requirement text travels as ask and the remark text as isPractice.
        registerBean.ask = requirement;
        registerBean.isPractice = remark;
        // Fixed values sent with every registration from this screen, passed through unchanged.
        registerBean.setComeFrom(64);
        registerBean.setMobile("2");
        registerBean.setSysNum("7");
        registerBean.setEquipmentId(DeviceUtils.getDeviceId(this));
        // The signed text is sex, nick, age, city and check code joined in this order, so
        // reordering or adding a field changes the signature; the head URL and the answers above
        // are not part of it.
        registerBean.setSign(SignUtil.sign(registerBean.getSex() + registerBean.getNick() + registerBean.getAge()
                + registerBean.getCity() + registerBean.getCheckCode()));
        // An empty or missing head image is replaced with the default URL before sending.
        if (TextUtils.isEmpty(registerBean.getUserHeads())) {
            registerBean.setUserHeads("https://static.example/default_head.png");
        }
        // Loading was shown by the next button; it is dismissed when onLoginResult or onError
        // answers this request.
        presenter.register(registerBean);
    }

    @Override
    public void initView() {
        // The presenter is created and attached here, before any tap can trigger a request, since
        // its callbacks land in this view.
        presenter = new RegisterPresenter();
        presenter.attachView(this);
        screenHeight = DialogUtils.getScreenHeight(this);
        // The counter's format is set before the first figure is played on it.
        tvRuningNum.setFormat("0");
        tvRuningNum.playNumber(562086.0);
        initRadioListeners();
    }

    /**
     * Wires the degree radio buttons by hand: a click stores that button's label in degree and
     * unchecks the other four, so only the tapped one stays checked.
     */
    public final void initRadioListeners() {
        rbTieba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degree = "轻度";
                rbDouyin.setChecked(false);
                rbOther.setChecked(false);
                rbPengyou.setChecked(false);
                rbZhihu.setChecked(false);
            }
        });

        rbPengyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degree = "重度";
                rbDouyin.setChecked(false);
                rbOther.setChecked(false);
                rbTieba.setChecked(false);
                rbZhihu.setChecked(false);
            }
        });
        rbZhihu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                degree = "中度";
                rbDouyin.setChecked(false);
                rbOther.setChecked(false);
                rbPengyou.setChecked(false);
                rbTieba.setChecked(false);
            }
        });
    }

    // Tag 28 answers the registration request, tag 1001 the login that follows it.
    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        // The binding sets the view fields to null on unbind, so a null tag view means the screen
        // is gone and the late reply is dropped.
        if (tvRegisterTag2 == null) {
            return;
        }
        if (bean.getTag() == 28) {
            if (bean.getStatus() == 200) {
                // Loading is dismissed on both outcomes, so the login that follows runs without
                // it.
                DialogUtils.dismissLoading();
                // The registration flag is written before the login is tried, so it stays set even
                // if that login fails.
                UserManager.putInt("isregister", 1);
                // Logs in with the phone and password just registered; the reply comes back here
                // with tag 1001.
                presenter.login(DeviceUtils.getDeviceId(this), registerBean.getPhoneNum(), registerBean.getPassword());
            } else {
                DialogUtils.dismissLoading();
                showToast(bean.getMsg());
            }
        } else if (bean.getTag() == 1001) {
            if (bean.getStatus() == 200) {
                LoginBean data = bean.getData();
                // The token is stored separately from the full login bean. Both are written before
                // setupSystemConversations, so the application sees the new session.
                UserManager.putString("app_token", data.getAppUser().getToken());
                UserManager.saveLoginBean(data);
                Baseapplicton.setupSystemConversations();
                // The pay screen opens only when all three values are 1: the user's sex,
                // Global.isOnline and the config's isRegisterMoney; for example sex 2 always leads
                // to the main screen.
                if (data.getAppUser().getSex() == 1 && Global.isOnline() == 1
                        && Global.getGlobalConfig().getIsRegisterMoney() == 1) {
                    Router.getInstance().build("/ui/user/UserPayActivity2").navigation();
                } else {
                    Router.getInstance().build("/ui/MainActivity").navigation();
                }
                // The screen closes only after a successful login; on failure it stays open.
                finish();
            } else {
                // A failed login shows only a toast; the registration flag written earlier stays.
                showToast("登录异常请退出软件重新登录");
            }
        }
    }




    /**
     * Dispatches card taps and the next button by view id: cards 11 to 15 pick the concern, 21 to
     * 23 the circle time, 31 and 32 the relationship.
     */
    @OnClick({R.id.cv_card11, R.id.cv_card12, R.id.cv_card13, R.id.cv_card14, R.id.cv_card15,
            R.id.cv_card21, R.id.cv_card22, R.id.cv_card23, R.id.cv_card31, R.id.cv_card32,
            R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_card11:
                selectConcern(0);
                break;
            case R.id.cv_card12:
                selectConcern(1);
                break;
            case R.id.cv_card13:
                selectConcern(2);
                break;
            case R.id.cv_card14:
                selectConcern(3);
                break;
            case R.id.cv_card15:
                selectConcern(4);
                break;
            case R.id.cv_card21:
                selectCircleTime(0);
                break;
            case R.id.cv_card22:
                selectCircleTime(1);
                break;
            case R.id.cv_card23:
                selectCircleTime(2);
                break;
            case R.id.cv_card31:
                selectRelation(0);
                break;
            case R.id.cv_card32:
                selectRelation(1);
                break;
            case R.id.tv_next:
                // Step 1 can be left only after a degree radio button has set degree.
                if (step == 1 && TextUtils.isEmpty(degree)) {
                    showToast("请选择！");
                    return;
                }
                // Steps before 5 also need the selected flag; step 5 is exempt because its answers
                // are typed text checked below.
                if (!selected && step != 5) {
                    showToast("选择后才能下一步哦");
                    return;
                }

                // Both text fields are read on every press, so whatever they hold when the last
                // step submits is what submitRegister sends.
                requirement = etYaoqiu.getText().toString();
                remark = etJinji.getText().toString();

                // The last step does not advance: it checks both fields, shows loading and
                // submits, and since step stays 5, a later press submits again.
                if (step == 5) {
                    if (TextUtils.isEmpty(etYaoqiu.getText())) {
                        showToast("请填写要求");
                        return;
                    }
                    if (TextUtils.isEmpty(etJinji.getText())) {
                        showToast("还有最后一项需填写哦");
                        return;
                    }
                    DialogUtils.showLoading(this);
                    submitRegister();
                    return;
                }
                // Worked example: pressing next on step 3 makes step 4, plays 10422 on the
                // counter, and updateProgress sets the bar to 75, slides panel 3 out and panel 4
                // in and highlights tag 4.
                step++;
                if (step == 2) {
                    tvRuningNum.playNumber(396821.0);
                } else if (step == 3) {
                    tvRuningNum.playNumber(163794.0);
                } else if (step == 4) {
                    tvRuningNum.playNumber(10422.0);
                } else if (step == 5) {
                    tvRuningNum.playNumber(4627.0);
                }
                updateProgress();
                // Cleared after every advance so the new panel needs its own selection.
                selected = false;
                break;
        }
    }

    /**
     * Swaps two panels with two translations of duration argument 400: fromView gets offsets 0 to
     * -screenHeight and is hidden when it ends, while toView gets screenHeight to 0 and is shown
     * when it starts. With the 720 fallback, the old panel leaves upward by 720 while the new one
     * rises from 720 below.
     */
    public final void slideSwitch(final View fromView, final View toView) {
        AnimUtil.translate(fromView, 400, 0, -screenHeight, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Set to GONE only after the slide, so the panel stays visible while moving and
                // takes no layout space afterwards.
                fromView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        AnimUtil.translate(toView, 400, screenHeight, 0, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Made visible at animation start rather than before, so it first appears already
                // offset by screenHeight.
                toView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Single choice among the five concern cards: every marker is hidden, then only the one for
     * index is shown and its label stored. An index outside 0 to 4 hides all markers and keeps the
     * old concern, yet still sets selected.
     */
    public final void selectConcern(int index) {
        selected = true;
        ivIsselect11.setVisibility(View.GONE);
        ivIsselect12.setVisibility(View.GONE);
        ivIsselect13.setVisibility(View.GONE);
        ivIsselect14.setVisibility(View.GONE);
        ivIsselect15.setVisibility(View.GONE);
        switch (index) {
            case 0:
                concern = "LTR长期关系";
                ivIsselect11.setVisibility(View.VISIBLE);
                break;
            case 1:
                concern = "STR短期关系";
                ivIsselect12.setVisibility(View.VISIBLE);
                break;
            case 2:
                concern = "导师/老师";
                ivIsselect13.setVisibility(View.VISIBLE);
                break;
            case 3:
                concern = "S（Dom）";
                ivIsselect14.setVisibility(View.VISIBLE);
                break;
            case 4:
                concern = "M（Sub）";
                ivIsselect15.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Same pattern for the three circle-time cards, index 0 to 2.
     */
    public final void selectCircleTime(int index) {
        selected = true;
        ivIsselect21.setVisibility(View.GONE);
        ivIsselect22.setVisibility(View.GONE);
        ivIsselect23.setVisibility(View.GONE);
        switch (index) {
            case 0:
                circleTime = "一年及以下";
                ivIsselect21.setVisibility(View.VISIBLE);
                break;
            case 1:
                circleTime = "二三年";
                ivIsselect22.setVisibility(View.VISIBLE);
                break;
            case 2:
                circleTime = "四年以上";
                ivIsselect23.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Same pattern for the two relationship cards, index 0 or 1.
     */
    public final void selectRelation(int index) {
        selected = true;
        ivIsselect31.setVisibility(View.GONE);
        ivIsselect32.setVisibility(View.GONE);
        switch (index) {
            case 0:
                relationShip = "满足需求";
                ivIsselect31.setVisibility(View.VISIBLE);
                break;
            case 1:
                relationShip = "长期陪伴";
                ivIsselect32.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Maps the new step to bar progress 25, 50, 75 or 100, slides from the previous panel to the
     * current one and highlights that step's tag. Case 1 shows panel 1 directly without animation
     * and leaves panel 5 as it is.
     */
    public final void updateProgress() {
        switch (step) {
            case 1:
                probar.setProgress(1, true);
                llRegisterPic1.setVisibility(View.VISIBLE);
                llRegisterPic2.setVisibility(View.GONE);
                llRegisterPic3.setVisibility(View.GONE);
                llRegisterPic4.setVisibility(View.GONE);
                break;
            case 2:
                probar.setProgress(25, true);
                slideSwitch(llRegisterPic1, llRegisterPic2);
                tvRegisterTag2.setBackgroundResource(R.drawable.shape_orange20_broder_bg);
                tvRegisterTag2.setTextColor(Color.parseColor("#FFC61D"));
                break;
            case 3:
                probar.setProgress(50, true);
                slideSwitch(llRegisterPic2, llRegisterPic3);
                tvRegisterTag3.setBackgroundResource(R.drawable.shape_orange20_broder_bg);
                tvRegisterTag3.setTextColor(Color.parseColor("#FFC61D"));
                break;
            case 4:
                probar.setProgress(75, true);
                slideSwitch(llRegisterPic3, llRegisterPic4);
                tvRegisterTag4.setTextColor(Color.parseColor("#FFC61D"));
                tvRegisterTag4.setBackgroundResource(R.drawable.shape_orange20_broder_bg);
                break;
            case 5:
                probar.setProgress(100, true);
                slideSwitch(llRegisterPic4, llRegisterPic5);
                tvRegisterTag5.setTextColor(Color.parseColor("#FFC61D"));
                tvRegisterTag5.setBackgroundResource(R.drawable.shape_orange20_broder_bg);
                break;
        }
    }

    /**
     * Loading is driven through DialogUtils in the click and result handlers, so these
     * RegisterView hooks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Any failed request closes the loading dialog and shows a generic network message; step and
     * answers are kept, so next can resubmit.
     */
    @Override
    public void onError(String error) {
        DialogUtils.dismissLoading();
        showToast("网络异常，请稍后重试");
    }

    /**
     * The list result of RegisterView is not used by this screen.
     */
    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> result) {

    }

    // Message 120 closes the remaining registration screens together with this one.
    private Handler mHandler = new Handler() {
        // Each screen is looked up by simple class name and finished only if the application still
        // holds it; this activity finishes last.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 120) {
                if (Baseapplicton.getActivityByName(LoginselectActivity.class.getSimpleName()) != null) {
                    Baseapplicton.getActivityByName(LoginselectActivity.class.getSimpleName()).finish();
                }
                if (Baseapplicton.getActivityByName(RegisterUserInfoActivity.class.getSimpleName()) != null) {
                    Baseapplicton.getActivityByName(RegisterUserInfoActivity.class.getSimpleName()).finish();
                }
                if (Baseapplicton.getActivityByName(RegisterPhoneActivity.class.getSimpleName()) != null) {
                    Baseapplicton.getActivityByName(RegisterPhoneActivity.class.getSimpleName()).finish();
                }
                if (Baseapplicton.getActivityByName(RegisterAutoActivity.class.getSimpleName()) != null) {
                    Baseapplicton.getActivityByName(RegisterAutoActivity.class.getSimpleName()).finish();
                }
                RegisterPicActivity.this.finish();
            }
        }
    };

}
