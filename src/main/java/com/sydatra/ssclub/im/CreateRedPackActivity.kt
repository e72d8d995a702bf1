/*
 * Lets the user set up a red pack for a private conversation by picking a gift, choosing a media
 * type and typing a message, then sends it in two steps. The send button builds a signed parameter
 * map and passes it to ChatViewModel.sendRedPack. When the observed result has status 200, its
 * data becomes the id inside a RedPackMessage sent through IMCenter to targetId, and the page
 * closes once that send succeeds. playType, targetId and selectedGiftId are filled in by the
 * intent, the type dialog and the gift picker result, and the send reads them afterwards.
 */
package com.sydatra.ssclub.im

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.sydatra.ssclub.base.BaseActivity
import com.sydatra.ssclub.bean.BaseBean
import com.sydatra.ssclub.bean.BaseObjectBean
import com.sydatra.ssclub.im.message.RedPackMessage
import com.sydatra.ssclub.ui.activity.money.GIftActivity
import com.gb.ygbh.R
import io.rong.imkit.IMCenter
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import unnamed.ActivityCreateRedPackBinding
import unnamed.ChatViewModel
import unnamed.DialogBinder
import unnamed.SignUtil
import unnamed.UserManager

// 发红包页面
class CreateRedPackActivity : BaseActivity() {

    // ViewBinding
    private lateinit var binding: ActivityCreateRedPackBinding

    // 状态变量
    private var playType: Int = 4 // 默认 4=照片, 3=视频, 2=语音
    /**
     * Filled from the im_target_Id extra in initTitle and left empty when that extra is missing;
     * it is used as both the RedPackMessage target and the private conversation id.
     */
    private var targetId: String = "" // 会话 ID
    /**
     * Set only in onActivityResult from the picked gift, so it stays empty until a gift has been
     * chosen.
     */
    private var selectedGiftId: String = ""

    // ViewModel
    private lateinit var chatVM: ChatViewModel

    override fun initView() {}

    override fun getLayoutId(): Int = 0 // 使用 ViewBinding

    /**
     * initListener runs before initViewModel, which works because chatVM is only read inside click
     * handlers; initData then applies type 4 so the label and hint are filled on first display.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateRedPackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 1. 初始化基础组件
        initTitle()
        initListener()

        // 2. 初始化 ViewModel
        initViewModel()

        // 3. 加载数据
        initData()
    }

    fun initTitle() {
        // 设置标题栏
        binding.titleBar.back.setOnClickListener { onBackClick(it) }
        binding.titleBar.title.text = "发红包"

        // 获取会话 ID
        intent.getStringExtra("im_target_Id")?.let { targetId = it }
    }

    fun initData() {
        // 默认选中照片类型
        updatePlayType(4)
    }

    // ---------------------------------------------------------
    // 监听发红包接口结果
    // ---------------------------------------------------------
    fun initViewModel() {
        chatVM = ChatViewModel()

        // 监听接口返回结果
        chatVM.getResult().observe(this, object : Observer<BaseObjectBean<Any>> {
            override fun onChanged(t: BaseObjectBean<Any>) {
                // Only status 200 goes on to the IM send; any other status shows the server
                // message if it has one, and otherwise nothing.
                if (t.status == 200) {
                    // 发送成功，拿到 dataId
                    val dataId = t.data.toString()
                    sendRedPackMessage(dataId)
                } else {
                    if (!t.msg.isNullOrEmpty()) showMessage(t.msg)
                }
            }
        })
    }

    fun initListener() {
        // 选择礼物
        binding.tvGift.setOnClickListener {
            val intent = Intent(this, GIftActivity::class.java).apply {
                putExtra("gift_send", false)
            }
            // Request code 100 is matched in onActivityResult to read the chosen gift back.
            startActivityForResult(intent, 100)
        }

        // 选择类型
        binding.layoutPlayType.setOnClickListener {
            showPlayTypeDialog(it)
        }

        // 发送按钮
        binding.btnSend.setOnClickListener {
            // An empty message falls back to the default greeting; sendRedPackMessage applies the
            // same fallback, so the request and the IM message carry the same text.
            val content = binding.etContent.text.toString().ifEmpty { "恭喜发财" }
            val giftName = binding.tvGift.text.toString()

            // The check looks at the gift label's text, which onActivityResult sets together with
            // selectedGiftId.
            if (giftName.isNullOrEmpty()) {
                // 未选择礼物时提示
                showMessage("请选择礼物")
                return@setOnClickListener
            }

            val bean = UserManager.getLoginBean()
            val map = HashMap<String, Any>()

            // 生成签名
            val sign = SignUtil.sign(bean!!.getAppUser()!!.id)
            map["sign"] = sign!!

            // 构造参数
            map["content"] = content
            map["mobile"] = 2
            map["price"] = 0
            map["token"] = bean.getAppUser()!!.token
            map["userId"] = bean.getAppUser()!!.id
            // Carries whichever type updatePlayType stored last, which is 4 unless the dialog
            // changed it.
            map["playType"] = playType // 4=照片, 3=视频

            map["giftId"] = selectedGiftId

            // 调用发送红包接口
            chatVM.sendRedPack(map)
        }
    }

    // ---------------------------------------------------------
    // 发送融云消息
    // ---------------------------------------------------------
    private fun sendRedPackMessage(dataId: String) {
        val content = binding.etContent.text.toString()
        val name = UserManager.getLoginBean().appUser.nick

        val msgContent = if (content.isEmpty()) "恭喜发财" else content

        // 构造消息对象
        val message = RedPackMessage.obtain(targetId, msgContent, dataId, playType, name)

        // Always sent as a private conversation, keyed by the same targetId as the message
        // content.
        val msg = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, message)

        // 发送
        IMCenter.getInstance().sendMessage(msg, null, null, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(message: Message?) {
                println(message.toString())
            }

            // Only success closes the page; after an error the user stays here, and pressing send
            // again calls sendRedPack again.
            override fun onSuccess(message: Message?) {
                println(message.toString())
                finish() // 发送成功关闭页面
            }

            override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                println(message.toString())
                showMessage("发送失败")
            }
        })
    }

    // ---------------------------------------------------------
    // UI 辅助方法
    // ---------------------------------------------------------

    // 显示选择类型弹窗
    private fun showPlayTypeDialog(view: View) {
        // Each click on the type row builds a new dialog, and each of its three options sets a
        // type and then dismisses it.
        val dialog = DialogBinder(this)

        dialog.binding.optionPhoto.setOnClickListener { onPhotoTypeClick(dialog, it) }
        dialog.binding.optionVideo.setOnClickListener { onVideoTypeClick(dialog, it) }
        dialog.binding.optionVoice.setOnClickListener { onVoiceTypeClick(dialog, it) }

        dialog.dialog.show()
    }

    private fun onPhotoTypeClick(dialog: DialogBinder, view: View) {
        updatePlayType(4)
        dialog.dialog.dismiss()
    }
    private fun onVideoTypeClick(dialog: DialogBinder, view: View) {
        updatePlayType(3)
        dialog.dialog.dismiss()
    }
    private fun onVoiceTypeClick(dialog: DialogBinder, view: View) {
        updatePlayType(2)
        dialog.dialog.dismiss()
    }

    /**
     * The type is stored first; a value other than 4, 3 or 2 is still stored but leaves the label
     * and hint unchanged.
     */
    fun updatePlayType(type: Int) {
        playType = type
        when (type) {
            4 -> {
                binding.tvPlayType.text =getString(R.string.crazy_adventure_photo)
                binding.etContent.hint = getString(R.string.crazy_adventure_tip_photo)
            }
            3 -> {
                binding.tvPlayType.text =getString(R.string.crazy_adventure_video)
                binding.etContent.hint = getString(R.string.crazy_adventure_tip_video)
            }
            2 -> {
                binding.tvPlayType.text = getString(R.string.crazy_adventure_voice)
                binding.etContent.hint =getString(R.string.crazy_adventure_tip_voice)
            }
        }
    }

    // 接收礼物选择结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and cancelled picks go to the base class; a RESULT_OK result without
        // a gift extra changes nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            data?.getSerializableExtra("gift")?.let {
                // The cast throws if the gift extra is not a BaseBean.
                val gift = it as BaseBean
                binding.tvGift.text = gift.name
                // 记录选中的礼物 ID，发送时传给后台
                selectedGiftId = gift.id
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun onBackClick(view: View) {
        finish()
    }
}
