/*
 * Runs the last sign-up step as a five-page questionnaire in a ViewPager, then registers and logs
 * in. Next advances one complete page at a time. On the PicFiveFragment page it copies each page's
 * choice into the shared RegisterBaseActivty.registerBean and sends it through RegisterViewModel.
 * LiveData observers chain the replies: a successful registration starts a login, and a successful
 * login stores the token and opens the main screen.
 */
package com.sydatra.ssclub.ui.activity.register

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.sydatra.ssclub.base.BaseActivity
import com.sydatra.ssclub.base.Baseapplicton
import com.sydatra.ssclub.bean.BaseObjectBean
import com.sydatra.ssclub.bean.LoginBean
import com.sydatra.ssclub.ui.activity.user.RegisterBaseActivty
import unnamed.ActivityRegisterPicPagesBinding
import unnamed.DeviceUtils
import unnamed.DialogUtils
import unnamed.PageItem
import unnamed.PicFiveFragment
import unnamed.PicFourFragment
import unnamed.PicOneFragment
import unnamed.PicPagerAdapter
import unnamed.PicThreeFragment
import unnamed.PicTwoFragment
import unnamed.RegisterViewModel
import unnamed.Router
import unnamed.SignUtil
import unnamed.UserManager

/**
 * 注册界面信息
 */
class RegisterUserInfoPicActivity : BaseActivity() {
    /**
     * Returns 0 because the layout comes from the view binding set in onCreate.
     */
    override fun getLayoutId() = 0

    lateinit var binding: ActivityRegisterPicPagesBinding

    lateinit var registerVM: RegisterViewModel

    lateinit var picOne: PicOneFragment
    lateinit var picTwo: PicTwoFragment
    lateinit var picThree: PicThreeFragment
    lateinit var picFour: PicFourFragment
    lateinit var picFive: PicFiveFragment

    // 持有一个通用的页面项接口的列表
    var fragments = ArrayList<PageItem>()

    override fun initView() {}

    fun onBackClick(view: View) {
        finish()
    }

    fun onNextClick(view: View) {
        try {
            // 检查当前页是否可以进入下一页
            val currentPosition = binding.viewPager.currentItem
            // Does nothing when the page is incomplete or the index is out of range. At index 3
            // with a complete page it moves to 4; at index 4 it submits.
            if (currentPosition < fragments.size && fragments[currentPosition].isComplete()) {
                // 如果是最后一页，则执行提交操作
                if (fragments[currentPosition] is PicFiveFragment) {
                    submitRegister()
                } else {
                    // 否则，跳转到下一页
                    binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                }
            }
        } catch (e: Exception) {
            // Any exception from the check or the submit, such as an unset lateinit field, ends in
            // this toast.
            showToast("请退出重试")
        }
    }

    /**
     * A status of 200 leaves the loading dialog open for the login observers to close. With an
     * empty or null password, it logs in by phone number alone.
     */
    private fun onRegisterResult(bean: BaseObjectBean<*>) {
        if (bean.status == 200) {
            UserManager.putInt("isregister", 1)
            if (TextUtils.isEmpty(RegisterBaseActivty.registerBean.password)) {
                registerVM.loginByPhone(RegisterBaseActivty.registerBean.phoneNum)
            } else {
                registerVM.login(
                    DeviceUtils.getDeviceId(this),
                    RegisterBaseActivty.registerBean.phoneNum,
                    RegisterBaseActivty.registerBean.password
                )
            }
        } else {
            DialogUtils.dismissLoading()
            showToast(bean.msg)
        }
    }

    /**
     * Expects data to be a LoginBean on status 200. Saves its token and the bean, sets up
     * conversations, routes to the main screen and finishes.
     */
    private fun onLoginSuccess(bean: BaseObjectBean<*>) {
        DialogUtils.dismissLoading()
        if (bean.status == 200) {
            val user = bean.data as LoginBean
            UserManager.putString("app_token", user.appUser.token)
            UserManager.saveLoginBean(user)
            Baseapplicton.setupSystemConversations()
            Router.getInstance().build("/ui/MainActivity").navigation()
            finish()
        } else {
            showToast("登录异常请退出软件重新登录")
        }
    }

    /**
     * Handles the loginCallback LiveData the same way onLoginSuccess handles loginSuccess.
     */
    private fun onLoginCallback(bean: BaseObjectBean<*>) {
        DialogUtils.dismissLoading()
        if (bean.status == 200) {
            val user = bean.data as LoginBean
            UserManager.putString("app_token", user.appUser.token)
            UserManager.saveLoginBean(user)
            Baseapplicton.setupSystemConversations()
            Router.getInstance().build("/ui/MainActivity").navigation()
            finish()
        } else {
            showToast("登录异常请退出软件重新登录")
        }

    }

    fun initListener() {
        binding.back.setOnClickListener {
            onBackClick(it)
        }
        binding.next.setOnClickListener {
            onNextClick(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRegisterPicPagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The binding must exist before initFragments sets the ViewPager adapter, and
        // observeViewModel must set registerVM before Next can reach submitRegister.
        initFragments()
        observeViewModel()
        initListener()
    }

    fun observeViewModel() {
        // A new view model is made on each onCreate, and its observers are bound to this
        // activity's lifecycle.
        registerVM = RegisterViewModel()
        registerVM.registerResult.observe(this) { onRegisterResult(it) }
        registerVM.loginSuccess.observe(this) { onLoginSuccess(it) }
        registerVM.loginCallback.observe(this) { onLoginCallback(it) }
    }

    fun initFragments() {
        // 实例化所有Fragment页面
        picOne = PicOneFragment()
        picTwo = PicTwoFragment()
        picThree = PicThreeFragment()
        picFour = PicFourFragment()
        picFive = PicFiveFragment()

        // 将所有页面按顺序加入列表
        fragments.add(picOne)
        fragments.add(picTwo)
        fragments.add(picThree)
        fragments.add(picFour)
        fragments.add(picFive)

        // 设置ViewPager的适配器
        val adapter = PicPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = adapter

        // 设置默认显示第一页
        binding.viewPager.currentItem = 0
        // 设置预加载页面数
        binding.viewPager.offscreenPageLimit = fragments.size
    }

    fun submitRegister() {

        val pageRegister = RegisterBaseActivty.registerBean

        pageRegister.degree = picOne.getSelectedValue()
        pageRegister.concern = picTwo.getSelectedValue()
        pageRegister.circleTime = picThree.getSelectedValue()
        pageRegister.relationShip = picFour.getSelectedValue()
        pageRegister.ask = picFive.getSelectedValue()
        pageRegister.isPractice = picFive.isPracticeChecked()
        pageRegister.comeFrom = 64
        pageRegister.mobile = "2"
        pageRegister.sysNum = "7"
        pageRegister.equipmentId = DeviceUtils.getDeviceId(this)
        // The fields are joined as text, with no separator, in the order sex, nick, age, city,
        // checkCode. For example, 1, a, 20, x, 1234 give 1a20x1234, so reordering them changes the
        // signature.
        pageRegister.sign = SignUtil.sign(
            "" +
                    pageRegister.sex +
                    pageRegister.nick +
                    pageRegister.age +
                    pageRegister.city +
                    pageRegister.checkCode
        )
        // An empty or null head image is replaced with a default picture.
        if (TextUtils.isEmpty(pageRegister.userHeads)) {
            pageRegister.userHeads = "https://cdn.example/quntongzhi2.png"
        }

        // The result or login observers close this loading dialog.
        DialogUtils.showLoading(this)
        // This sends the shared RegisterBaseActivty.registerBean object that this method has just filled in.
        registerVM.register(RegisterBaseActivty.registerBean)
    }
}
