/*
 * Shows another user's posts ten per page under a header with both users' avatars and names, and
 * lets the current user tip a post. Refresh and load-more change page and call requestDynamicList,
 * and the list observer replaces the data on page 1 or appends to it otherwise, then redraws the
 * adapter. A tip click records clickedPosition and then either tips 20 at once when the no-prompt
 * flag is stored, or shows a confirm dialog first. The reward observer reads clickedPosition to
 * raise that post's coin count, and initViews has to create the adapter before initListener sets
 * its listener.
 */
package com.sydatra.ssclub.im

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.sydatra.ssclub.base.BaseActivity
import com.sydatra.ssclub.bean.BaseModel
import com.sydatra.ssclub.bean.BaseObjectBean
import com.sydatra.ssclub.bean.DynamicBean
import com.sydatra.ssclub.bean.LoginBean
import com.gb.ygbh.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.ActivitySmZoneBinding
import unnamed.AppUtil
import unnamed.DialogHelper
import unnamed.DialogUtils
import unnamed.DynamicAdapter4
import unnamed.DynamicViewModel
import unnamed.ImageLoader
import unnamed.SignUtil
import unnamed.UserManager

class SMZoneActivity : BaseActivity() {

    // 使用 ViewBinding
    private lateinit var binding: ActivitySmZoneBinding

    // 数据源
    private var otherId: String = ""
    /**
     * Cast from the other_info extra; when that extra is missing this stays null and the
     * right-hand header stays empty.
     */
    private var otherUserInfo: LoginBean? = null // 对方信息
    /**
     * Starts at 1, goes back to 1 on refresh and goes up by one on load-more before the request is
     * made.
     */
    private var page: Int = 1

    /**
     * The adapter gets this same list instance, so clearing or adding here and then calling
     * notifyDataSetChanged is what updates the screen.
     */
    private var dynamicList: ArrayList<DynamicBean> = ArrayList()
    /**
     * Shared by onRewardClick and the reward observer; a tap on another post before the first
     * result arrives moves it.
     */
    private var clickedPosition: Int = 0 // 记录打赏点击位置

    private lateinit var adapter: DynamicAdapter4
    private lateinit var dynamicVM: DynamicViewModel

    override fun getLayoutId(): Int = 0

    override fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmZoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 1. 获取传递参数
        otherId = intent.getStringExtra("im_target_Id") ?: ""
        // 获取对方信息
        val infoObj = intent.getSerializableExtra("other_info")
        if (infoObj != null) {
            otherUserInfo = infoObj as LoginBean
        }

        // 2. 初始化
        initViews()
        // initViewModel has to come before initData, whose requestDynamicList uses dynamicVM, and
        // initListener has to come after initViews, which creates adapter.
        initViewModel() // 【关键】初始化 ViewModel
        initListener()
        initData()
    }

    fun initViews() {
        // 头部配置
        binding.titleBar.back.visibility = View.VISIBLE // 显示返回键
        binding.titleBar.back.setOnClickListener { onBackClick(it) }
        binding.titleBar.title.text = "陪伴空间" // 设置标题

        // 【关键】使用 DynamicAdapter4
        adapter = DynamicAdapter4(dynamicList)
        adapter.setData(dynamicList)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    fun initData() {
        // 1. 设置对方信息 (Other)
        otherUserInfo?.let { info ->
            ImageLoader.load(info.appUser.userheads, binding.ivAvatarRight)

            binding.tvNameRight.text = info.appUser.nick

            binding.tvIntegral.text = info.integral.toString()
        }

        // 2. 设置自己信息 (Me)
        val myInfo = UserManager.getLoginBean()
        if (myInfo != null) {
            ImageLoader.load(myInfo.appUser.userheads, binding.ivAvatarLeft)
            binding.tvNameLeft.text = myInfo.appUser.nick
        }

        // 3. 请求动态列表
        requestDynamicList()
    }

    fun initViewModel() {
        dynamicVM = DynamicViewModel()

        // 监听动态列表结果
        dynamicVM.getDynamicListResult().observe(this, object : Observer<BaseObjectBean<ArrayList<DynamicBean>>> {
            override fun onChanged(t: BaseObjectBean<ArrayList<DynamicBean>>) {
                // Both the refresh and load-more indicators stop on every result, whatever its
                // status.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()

                if (t.status == 200) {
                    // An empty later page is ignored and the list is kept, while an empty page 1
                    // still clears it; e.g. if page 3 returns 0 items the list keeps its earlier
                    // items, but page stays at 3, so the next load-more asks for page 4.
                    if (t.data != null && (t.data!!.size > 0 || page == 1)) {
                        if (page == 1) {
                            dynamicList.clear()
                            dynamicList.addAll(t.data!!)
                        } else {
                            dynamicList.addAll(t.data!!)
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        })

        dynamicVM.getRewardResult().observe(this, object : Observer<BaseObjectBean<DynamicBean>> {
            override fun onChanged(t: BaseObjectBean<DynamicBean>) {
                DialogUtils.dismissLoading()
                if (t.status == 200) {
                    DialogUtils.showToast("打赏成功")
                    // Adds 20 locally instead of reloading, matching the fixed price that
                    // rewardTrend sends.
                    dynamicList[clickedPosition].coinNum += 20 // 前端乐观更新 +20
                    adapter.notifyDataSetChanged()
                } else if (t.status == 405) {
                    DialogUtils.showConfirmDialog(this@SMZoneActivity, "温馨提示", "您当前钻石余额不足，是否去充值", "取消", "充值", null) {
                        // 跳转充值
                        ARouter.getInstance().build("/ui/user/GifListActivity") .navigation()
                    }
                } else {
                    DialogUtils.showToast(t.msg)
                }
            }
        })
    }

    fun initListener() {
        // 刷新加载监听
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                requestDynamicList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page is raised before the request, and a failed or empty result never lowers it
                // again.
                page++
                requestDynamicList()
            }
        })

        // 空间设置按钮
        binding.btnSetting.setOnClickListener {
            openSettings(it)
        }

        // 设置适配器点击事件
        adapter.listener = object : DynamicAdapter4.DynamicActionListener {

            override fun onRewardClick(position: Int) {
                // 不能打赏自己的动态
                if (dynamicList[position].userId != UserManager.getLoginBean().appUser.id) {
                    val tid = dynamicList[position].id
                    clickedPosition = position
                    // A stored value of 1, set by the dialog's checkbox, skips the confirm dialog
                    // and tips at once.
                    val noTis = UserManager.get("dashang_no_tis", 0) as Int
                    if(noTis == 1){
                        rewardTrend("20",tid)
                    }else{
                        showRewardDialog(tid)
                    }

                }
            }

            override fun onLikeClick() {
              // 退出页面
                finish()
            }

        }
    }

    // --- 业务逻辑复用 ---

    /**
     * 请求动态列表
     */
    private fun requestDynamicList() {
        val loginBean = UserManager.getLoginBean()
        val map = HashMap<String, Any>()
        map["page"] = page
        // page and pageSize select the slice, otherId selects whose posts are loaded, and userId
        // identifies the viewer.
        map["pageSize"] = 10
        map["otherId"] = otherId // 【关键】查询对方的动态
        map["userId"] = loginBean.appUser.id
        dynamicVM.loadDynamicList(map)
    }

    // 打赏确认弹窗
    private fun showRewardDialog(tId: String) {

        DialogHelper.getInstance().showActivityPriceDialog(this) { holder, v, dialog ->
            when (v.id) {
                R.id.iv_dialog_close -> {
                    dialog.dismiss()
                }
                R.id.btn_dialog_sure -> {
                    // A checked box stores the flag, so later tips on this device go straight to
                    // rewardTrend.
                    val cb = holder.getView<CheckBox>(R.id.cb_no_tis)
                    if (cb.isChecked) {
                        UserManager.put("dashang_no_tis", 1)
                    }
                    // 执行打赏
                    rewardTrend("20",tId)
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * The loading dialog shown here is dismissed only by the reward observer; price has to be a
     * numeric string, because toInt throws otherwise.
     */
    private fun rewardTrend(price: String,tId: String){
        DialogUtils.showLoading(this, "正在投币...")
        val model = BaseModel()
        // The sign covers the user id followed directly by the post id as one string.
        model.sign =  SignUtil.sign(UserManager.getLoginBean().appUser.id.toString() + tId)
        model.token = UserManager.getLoginBean().appUser.token
        model.userId = UserManager.getLoginBean().appUser.id
        model.appVersion = AppUtil.getVersionName(this)
        model.mobile = 2
        model.trendsId= tId
        model.price = price.toInt()
        dynamicVM.sendReward(model)
    }

    // 打开空间设置页
    private fun openSettings(view: View) {
        // Passes the other user's id on under the same extra key this page was opened with.
        startActivity(Intent(this, SMZoneSettingActivity::class.java).putExtra("im_target_Id", otherId))

    }

    private fun onBackClick(view: View) {
        finish()
    }
}
