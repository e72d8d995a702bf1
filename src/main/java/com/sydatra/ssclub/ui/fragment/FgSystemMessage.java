/*
 * Hosts a chat-library ConversationFragment for system notifications inside the content frame.
 * initView reads the login bean and subscribes an RxBus consumer when a logged-in user is present.
 * It then creates a ConversationFragment for the SYSTEM conversation type and commits it into
 * R.id.content through the child fragment manager. The RegisterView callbacks all have empty
 * bodies, so presenter results do not change this screen.
 */
package com.sydatra.ssclub.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;
import com.gb.ygbh.R;

import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imlib.model.Conversation;

import java.util.List;

import unnamed.BaseMvpFragment;
import unnamed.RegisterPresenter;
import unnamed.RegisterView;
import unnamed.ResultConsumer;
import unnamed.RxBus;
import unnamed.UserManager;

public class FgSystemMessage extends BaseMvpFragment<RegisterPresenter> implements RegisterView {
    public LoginBean loginBean;
    @BindView(R.id.content)
    public FrameLayout content;

    public static FgSystemMessage newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        FgSystemMessage fragment = new FgSystemMessage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_system_message;
    }

    @Override
    public void initView(View view) {
        loginBean = UserManager.getLoginBean();
        // The subscription is made only when both the login bean and its app user are present.
        if (loginBean != null && loginBean.getAppUser() != null) {
            RxBus.getInstance().subscribe(new ResultConsumer<String>() {
                @Override
                public void accept(String msg) throws Exception {

                }
            });
        }

        ConversationFragment fragment = new ConversationFragment();

        fragment.initConversation("系统通知", Conversation.ConversationType.SYSTEM, null);

        // The child fragment manager ties the conversation fragment to this fragment's lifecycle.
        // Because replace removes whatever already sits in the frame, running initView again does
        // not stack fragments.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.content, fragment);
        transaction.commit();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginObjectBean) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> listBean) {

    }

    @Override
    public void showLoading() {

    }
}
