/*
 * Wires a ChartActivity to the views under a given source view. The constructor looks up each view
 * by its resource id, casts it to the type of the matching activity field, and stores it on the
 * activity. Ten of these views also get a click listener, and each listener passes the tapped view
 * to the activity's single onViewClicked method, so that method can tell from the view which one
 * was pressed. The binding keeps its own reference to those ten views in its v_ fields. All
 * binding happens at once in the constructor, and unbind afterwards drops the binding's reference
 * to the activity.
 */
package com.sydatra.ssclub.ui.activity.rongyun;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.sydatra.ssclub.view.AttachButton;
import com.sydatra.ssclub.view.MyVerticalTextview;
import com.flyco.roundview.RoundTextView;
import com.gb.ygbh.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.sunfusheng.GlideImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.ClickListener;
import unnamed.ViewFinder;

/**
 * Implements Unbinder so whoever creates it can later call unbind. Within this class, every field
 * is set only in the constructor, except target, which unbind also clears.
 */
public class ChartActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields the constructor fills in; null after unbind.
     */
    public ChartActivity target;

    /**
     * Each v_ field holds the raw View that received a click listener, one per clickable id, so
     * the binding keeps its own handle apart from the activity's typed field.
     */
    public View v_top_back;
    public View v_top_right_icon;
    public View v_hello_layout;
    public View v_jiesuo;
    public View v_card_voice_time;
    public View v_baoming_card;
    public View v_yidong_layout;
    public View v_left_default;
    public View v_right_default;
    public View v_give_reward;

    /**
     * Binds everything in one pass, in source order. Source is the root the lookups search, and
     * target's fields are overwritten each time a binding is constructed.
     */
    public ChartActivity_ViewBinding(ChartActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view. It holds the untyped lookup result so
        // the listener can be set on it after the typed field is assigned.
        View view;
        // The description names both the field and the click method because this view serves both;
        // the plain bindings below name only the field.
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        // castView takes the view already found plus the same id and converts it to ImageView for
        // the field, rather than searching source a second time.
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        // Kept so the binding holds its own reference to the clickable view.
        v_top_back = view;
        // ClickListener's doClick receives the clicked view; this same pattern repeats for all ten
        // clickable ids.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                // Example: a tap on iv_top_back calls doClick with that ImageView, which goes
                // straight to target.onViewClicked. Here target is the constructor parameter,
                // which shadows the field, so this call does not read the field.
                target.onViewClicked(v);
            }
        });
        // Views that need no click handling are found and cast in one call, and the binding keeps
        // no reference of its own to them.
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);

        view = ViewFinder.findRequiredView(source, R.id.iv_top_right_icon, "field 'ivTopRightIcon' and method 'onViewClicked'");
        target.ivTopRightIcon = ViewFinder.castView(view, R.id.iv_top_right_icon, "field 'ivTopRightIcon'", ImageView.class);
        v_top_right_icon = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Same steps as the top-back button: find, cast to TextView for tvHelloLayout, keep in
        // v_hello_layout, then attach the forwarding listener.
        view = ViewFinder.findRequiredView(source, R.id.tv_hello_layout, "field 'tvHelloLayout' and method 'onViewClicked'");
        target.tvHelloLayout = ViewFinder.castView(view, R.id.tv_hello_layout, "field 'tvHelloLayout'", TextView.class);
        v_hello_layout = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = ViewFinder.findRequiredView(source, R.id.iv_jiesuo, "field 'tvJiesuo' and method 'onViewClicked'");
        target.tvJiesuo = ViewFinder.castView(view, R.id.iv_jiesuo, "field 'tvJiesuo'", TextView.class);
        v_jiesuo = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Cast to RoundTextView from the roundview library, so the activity's tvCardVoiceTime
        // field has to accept that type.
        view = ViewFinder.findRequiredView(source, R.id.tv_card_voice_time, "field 'tvCardVoiceTime' and method 'onViewClicked'");
        target.tvCardVoiceTime = ViewFinder.castView(view, R.id.tv_card_voice_time, "field 'tvCardVoiceTime'", RoundTextView.class);
        v_card_voice_time = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // A run of plain TextView bindings for the card fields, followed by llCardLayout bound as
        // a LinearLayout.
        target.tvCardMytype = ViewFinder.findRequiredViewAsType(source, R.id.tv_card_mytype, "field 'tvCardMytype'", TextView.class);
        target.tvCardLiketype = ViewFinder.findRequiredViewAsType(source, R.id.tv_card_liketype, "field 'tvCardLiketype'", TextView.class);
        target.tvCardMakeskill = ViewFinder.findRequiredViewAsType(source, R.id.tv_card_makeskill, "field 'tvCardMakeskill'", TextView.class);
        target.tvCardUsertime = ViewFinder.findRequiredViewAsType(source, R.id.tv_card_usertime, "field 'tvCardUsertime'", TextView.class);
        target.tvCardAdress = ViewFinder.findRequiredViewAsType(source, R.id.tv_card_adress, "field 'tvCardAdress'", TextView.class);
        target.tvCardTis = ViewFinder.findRequiredViewAsType(source, R.id.tv_card_tis, "field 'tvCardTis'", TextView.class);
        target.llCardLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_card_layout, "field 'llCardLayout'", LinearLayout.class);

        view = ViewFinder.findRequiredView(source, R.id.tv_baoming_card, "field 'tvBaomingCard' and method 'onViewClicked'");
        target.tvBaomingCard = ViewFinder.castView(view, R.id.tv_baoming_card, "field 'tvBaomingCard'", TextView.class);
        v_baoming_card = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // GlideImageView comes from an outside library; the activity field must be that type or a
        // supertype of it.
        target.ivHeaderView = ViewFinder.findRequiredViewAsType(source, R.id.iv_header_view, "field 'ivHeaderView'", GlideImageView.class);

        target.llChartCardLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_chart_card_layout, "field 'llChartCardLayout'", LinearLayout.class);
        target.tvChartCardCreattime = ViewFinder.findRequiredViewAsType(source, R.id.tv_chart_card_creattime, "field 'tvChartCardCreattime'", TextView.class);
        // Bound with findRequiredView and no cast, so vChartCardBgV is typed as a plain View.
        target.vChartCardBgV = ViewFinder.findRequiredView(source, R.id.v_chart_card_bg_v, "field 'vChartCardBgV'");

        // AttachButton is a project view class; it gets the same forwarding listener as the other
        // clickable views.
        view = ViewFinder.findRequiredView(source, R.id.btn_yidong_layout, "field 'btnYidongLayout' and method 'onViewClicked'");
        target.btnYidongLayout = ViewFinder.castView(view, R.id.btn_yidong_layout, "field 'btnYidongLayout'", AttachButton.class);
        v_yidong_layout = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // ViewPager and MagicIndicator are bound separately here. Nothing in this binding links
        // them together.
        target.viewpager = ViewFinder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tvDiamandNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_diamand_num, "field 'tvDiamandNum'", TextView.class);
        target.tvIsboyTis = ViewFinder.findRequiredViewAsType(source, R.id.tv_isboy_tis, "field 'tvIsboyTis'", TextView.class);
        target.tvDiamondChongzhi = ViewFinder.findRequiredViewAsType(source, R.id.tv_diamond_chongzhi, "field 'tvDiamondChongzhi'", TextView.class);
        target.indicator = ViewFinder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
        target.llLiwuLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_liwu_layout, "field 'llLiwuLayout'", LinearLayout.class);
        target.llSendFair = ViewFinder.findRequiredViewAsType(source, R.id.ll_send_fair, "field 'llSendFair'", LinearLayout.class);
        target.tvZhongfa = ViewFinder.findRequiredViewAsType(source, R.id.tv_zhongfa, "field 'tvZhongfa'", TextView.class);
        target.tvMessageFair = ViewFinder.findRequiredViewAsType(source, R.id.tv_message_fair, "field 'tvMessageFair'", TextView.class);
        target.tvQuchongzhi = ViewFinder.findRequiredViewAsType(source, R.id.tv_quchongzhi, "field 'tvQuchongzhi'", RoundTextView.class);
        // llChongnengtiao is cast to RelativeLayout, unlike the LinearLayout containers around it,
        // so the layout element with id ll_chongnengtiao must be a RelativeLayout or a subclass of
        // it.
        target.llChongnengtiao = ViewFinder.findRequiredViewAsType(source, R.id.ll_chongnengtiao, "field 'llChongnengtiao'", RelativeLayout.class);
        target.ivChargeNum = ViewFinder.findRequiredViewAsType(source, R.id.iv_chargeNum, "field 'ivChargeNum'", ImageView.class);
        target.ivChongnengTag1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_chongneng_tag1, "field 'ivChongnengTag1'", ImageView.class);
        target.ivChongnengTag2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_chongneng_tag2, "field 'ivChongnengTag2'", ImageView.class);
        target.ivChongnengTag3 = ViewFinder.findRequiredViewAsType(source, R.id.iv_chongneng_tag3, "field 'ivChongnengTag3'", ImageView.class);

        target.tvIsonline = ViewFinder.findRequiredViewAsType(source, R.id.tv_isonline, "field 'tvIsonline'", TextView.class);
        target.ivUserHeader = ViewFinder.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
        target.tvGuanzhu = ViewFinder.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", RoundTextView.class);
        target.cvIsguanzhu = ViewFinder.findRequiredViewAsType(source, R.id.cv_isguanzhu, "field 'cvIsguanzhu'", CardView.class);
        target.tvUserNick = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
        target.ivRenzheng = ViewFinder.findRequiredViewAsType(source, R.id.iv_renzheng, "field 'ivRenzheng'", ImageView.class);
        target.ivShipingrenzheng = ViewFinder.findRequiredViewAsType(source, R.id.iv_shipingrenzheng, "field 'ivShipingrenzheng'", ImageView.class);
        target.tvBiaoqian = ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian, "field 'tvBiaoqian'", RoundTextView.class);
        target.tvBiaoqian2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian2, "field 'tvBiaoqian2'", RoundTextView.class);
        target.tvBiaoqian3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian3, "field 'tvBiaoqian3'", RoundTextView.class);
        target.tvDiaNumaa = ViewFinder.findRequiredViewAsType(source, R.id.tv_dia_numaa, "field 'tvDiaNumaa'", TextView.class);
        // MyVerticalTextview is a project class; the cast requires the layout element with id
        // tv_tis_chart to be that class.
        target.tvTisChart = ViewFinder.findRequiredViewAsType(source, R.id.tv_tis_chart, "field 'tvTisChart'", MyVerticalTextview.class);
        target.tvAdressaa = ViewFinder.findRequiredViewAsType(source, R.id.tv_adressaa, "field 'tvAdressaa'", RoundTextView.class);
        target.ivGoDaohang = ViewFinder.findRequiredViewAsType(source, R.id.iv_go_daohang, "field 'ivGoDaohang'", ImageView.class);

        target.llIsCarAnimor = ViewFinder.findRequiredViewAsType(source, R.id.ll_is_car_animor, "field 'llIsCarAnimor'", LinearLayout.class);
        // The field and id names differ: ll_car_layout is filled from R.id.ll_other_car_layout, so
        // renaming that id in the layout means changing it here, not the field.
        target.ll_car_layout = ViewFinder.findRequiredViewAsType(source, R.id.ll_other_car_layout, "field 'll_car_layout'", LinearLayout.class);
        target.iv_car_icon = ViewFinder.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'iv_car_icon'", ImageView.class);
        target.tv_car_name = ViewFinder.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
        target.iv_animor_car_icon = ViewFinder.findRequiredViewAsType(source, R.id.iv_animor_car_icon, "field 'iv_animor_car_icon'", ImageView.class);
        target.tv_animor_car_name = ViewFinder.findRequiredViewAsType(source, R.id.tv_animor_car_name, "field 'tv_animor_car_name'", TextView.class);

        // Title and match-area views, including two ShapeableImageView avatars from the Material
        // components library.
        target.clTitleRoot = ViewFinder.findRequiredViewAsType(source, R.id.cl_title_root, "field 'clTitleRoot'", ConstraintLayout.class);
        target.ivAvatarLeft = ViewFinder.findRequiredViewAsType(source, R.id.iv_avatar_left, "field 'ivAvatarLeft'", ShapeableImageView.class);
        target.ivAvatarRight = ViewFinder.findRequiredViewAsType(source, R.id.iv_avatar_right, "field 'ivAvatarRight'", ShapeableImageView.class);
        target.clMatch = ViewFinder.findRequiredViewAsType(source, R.id.cl_match, "field 'clMatch'", ConstraintLayout.class);
        target.tvLeftTip = ViewFinder.findRequiredViewAsType(source, R.id.tv_left_tip, "field 'tvLeftTip'", TextView.class);
        target.tvRightTip = ViewFinder.findRequiredViewAsType(source, R.id.tv_right_tip, "field 'tvRightTip'", TextView.class);

        // ImageFilterView from ConstraintLayout's utils package; clickable like the other nine,
        // with the same forwarding listener.
        view = ViewFinder.findRequiredView(source, R.id.iv_left_default, "field 'ivLeftDefault' and method 'onViewClicked'");
        target.ivLeftDefault = ViewFinder.castView(view, R.id.iv_left_default, "field 'ivLeftDefault'", ImageFilterView.class);
        v_left_default = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = ViewFinder.findRequiredView(source, R.id.iv_right_default, "field 'ivRightDefault' and method 'onViewClicked'");
        target.ivRightDefault = ViewFinder.castView(view, R.id.iv_right_default, "field 'ivRightDefault'", ImageFilterView.class);
        v_right_default = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Task panel texts, bound plainly before the last clickable view.
        target.tvIntegral = ViewFinder.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvTaskTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_task_time, "field 'tvTaskTime'", TextView.class);
        target.tvTask = ViewFinder.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
        target.tvTaskIntegral = ViewFinder.findRequiredViewAsType(source, R.id.tv_task_integral, "field 'tvTaskIntegral'", TextView.class);

        // tvGiveReward is the tenth and last clickable view; its listener forwards to the same
        // onViewClicked as the rest.
        view = ViewFinder.findRequiredView(source, R.id.tv_give_reward, "field 'tvGiveReward' and method 'onViewClicked'");
        target.tvGiveReward = ViewFinder.castView(view, R.id.tv_give_reward, "field 'tvGiveReward'", TextView.class);
        v_give_reward = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Final lookup; after this line every activity field the constructor sets has been
        // assigned.
        target.clTask = ViewFinder.findRequiredViewAsType(source, R.id.cl_task, "field 'clTask'", ConstraintLayout.class);
    }

    /**
     * Only clears this binding's reference to the activity. The v_ fields and the listeners
     * attached in the constructor stay as they are.
     */
    @Override
    public void unbind() {
        target = null;
    }
}
