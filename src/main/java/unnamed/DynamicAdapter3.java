/*
 * Binds each DynamicBean in a feed list to one row layout, switches the row between post, card and
 * red-packet presentations, and wires the row's click actions. On each bind, convert resets the
 * common markers, then calls updateLayoutVisibility to pick the content block from trendsType and
 * multimediaType. It then fills the header, content, pictures and video, and sets every listener
 * with the current item and position captured. Rows are recycled, so each branch sets both the
 * shown and the hidden state of a view rather than only one. Many click handlers check a global
 * popup flag first, and delete, chat and reward clicks go to listeners the host sets.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.DynamicBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.bean.RecordingItem;
import com.sydatra.ssclub.bean.RxEgeMsg;
import com.sydatra.ssclub.eventmessage.EvBusUtils;
import com.sydatra.ssclub.ui.activity.BigImageActivity;
import com.sydatra.ssclub.ui.activity.PlayVideoActivity;
import com.sydatra.ssclub.ui.activity.dynamic.EgeInfoActivity;
import com.sydatra.ssclub.ui.activity.rongyun.ChartActivity;
import com.gb.ygbh.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Items come from the list given to the base adapter; each row inflates the layout from
 * getLayoutId and is filled by convert.
 */
public class DynamicAdapter3 extends BaseListAdapter<DynamicBean> {

    /**
     * Only the value 1 shows the delete button in convert; the default 4 keeps it hidden, so the
     * host must set mode before rows bind for the change to show.
     */
    public int mode = 4;
    /**
     * Listeners stay null until their setter is called; each click handler checks for null and
     * then does nothing.
     */
    public OnDeleteListener deleteListener;
    public OnChatListener chatListener;
    /**
     * Passed unchanged to AudioPlayHelper.playVoice on every voice click; nothing in this class
     * updates it, so it stays 0 unless the host assigns it.
     */
    public int playingPosition= 0;
    public OnRewardListener rewardListener;

    public DynamicAdapter3(List<DynamicBean> datas) {
        super(datas);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dynamic_new_layout;
    }

    public void setItemCallback(ItemCallback itemCallback) {
    }

    /**
     * 构建媒体列表
     */
    public final List<LocalMedia>  buildMediaList(DynamicBean bean) {
        // Collects image1 to image4 in order and skips empty slots, so the indexes close up: with
        // image1 and image3 set, the list has two entries and image3 sits at index 1. An item with
        // no images gives an empty list.
        final List<LocalMedia> mediaList = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getImage1())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("" + bean.getImage1());
            mediaList.add(localMedia);
        }
        if (!TextUtils.isEmpty(bean.getImage2())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("" + bean.getImage2());
            mediaList.add(localMedia);
        }
        if (!TextUtils.isEmpty(bean.getImage3())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("" + bean.getImage3());
            mediaList.add(localMedia);
        }
        if (!TextUtils.isEmpty(bean.getImage4())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("" + bean.getImage4());
            mediaList.add(localMedia);
        }
        // The list is built fresh on every call, so a preview always reflects the item's current
        // image fields.
        return mediaList;
    }

    /**
     * 数据绑定
     */
    @Override
    public void convert(final ViewHolder holder, final int position, final DynamicBean item) {

        // The chat entry is hidden only when both the signed-in user's sex and the item's sex
        // equal 1; any other pair shows it.
        if(UserManager2.getInstance().getUserInfo().getAppUser().getSex() ==1 && item.getSex()==1){
            holder.getView(R.id.ll_chat).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_chat).setVisibility(View.VISIBLE);
        }

        //是否置顶
        if(item.isTop==2){
            // Only isTop equal to 2 shows the pinned marker; every other value hides it, which
            // also clears a marker left on a recycled row.
            holder.getView(R.id.tv_top).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_top).setVisibility(View.GONE);
        }

        //对位
        if(TextUtils.isEmpty(item.definition)){
            // With no definition, the attribute badge is hidden; otherwise the raw text is set and
            // then replaced at once by a single letter.
            holder.getView(R.id.tv_attr).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_attr).setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.tv_attr)).setText(item.definition);

            //是否为S
            if(TextUtils.equals("Sado".toUpperCase(),item.definition.toUpperCase())
                    || TextUtils.equals("Dom".toUpperCase(),item.definition.toUpperCase())){
                ((TextView)holder.getView(R.id.tv_attr)).setText("S");
                // The match ignores case by upper-casing both sides, so either of the two fixed
                // words in any casing gives "S" with its own background; every other non-empty
                // definition gives "M".
                holder.getView(R.id.tv_attr).setBackgroundResource(R.drawable.rj_shape_attr_s);
            } else {
                ((TextView)holder.getView(R.id.tv_attr)).setText("M");
                holder.getView(R.id.tv_attr).setBackgroundResource(R.drawable.rj_shape_main_round);
            }
        }

        //在线状态
        if(item.getIsOnline()==1){
            // Only an isOnline value of 1 shows the online marker.
            holder.getView(R.id.tv_online).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_online).setVisibility(View.GONE);
        }



        //标签
        holder.getView(R.id.tv_tab1).setVisibility(View.GONE);
        // All three tag views are hidden first, so a recycled row never keeps tags from an earlier
        // item.
        holder.getView(R.id.tv_tab2).setVisibility(View.GONE);
        holder.getView(R.id.tv_tab3).setVisibility(View.GONE);
        if( ! TextUtils.isEmpty(item.getLabel())){
            // Only the first three comma-separated pieces are shown, each with a leading "#": for
            // "a,b,c,d" the row shows #a, #b and #c and drops d; for "a" only the first view
            // appears.
            String tabs []=item.getLabel().split(",");
            if (tabs.length>0){
                holder.getView(R.id.tv_tab1).setVisibility(View.VISIBLE);
                ((TextView)holder.getView(R.id.tv_tab1)).setText(String.format("#%s",tabs[0]));
            }
            if (tabs.length>1){
                holder.getView(R.id.tv_tab2).setVisibility(View.VISIBLE);
                ((TextView)holder.getView(R.id.tv_tab2)).setText(String.format("#%s",tabs[1]));
            }
            if (tabs.length>2){
                holder.getView(R.id.tv_tab3).setVisibility(View.VISIBLE);
                ((TextView)holder.getView(R.id.tv_tab3)).setText(String.format("#%s",tabs[2]));
            }
        }

        /**
         * 按动态类型切换布局
         */
        updateLayoutVisibility(holder, item.getTrendsType(), item.getMultimediaType());


        /**
         * 是否红包
         * type = 4
         */
        if (item.getTrendsType() == 4) {
            ((GlideImageView) holder.getView(R.id.civ_dy_header)).setImageResource(R.mipmap.logo_icon);

            // Red-packet rows show a fixed logo instead of the poster's header and hide the age,
            // content, header frame, card number and tag views.
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.GONE);
            //内容
            setItemViewVisible(holder.getView(R.id.tv_dy_content), View.GONE);
            //年龄
            setItemViewVisible(holder.getView(R.id.tv_age), View.GONE);
            setItemViewVisible(holder.getView(R.id.rl_header_line_bg), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_card_num_user), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_user_tag), View.GONE);


            // The animated view shows only when isGet and redState are both 1; every other pair
            // shows the static packet icon, and the two icons have different click actions below.
            if(item.getIsGet()==1&&item.getRedState()==1){
                setItemViewVisible(holder.getView(R.id.gif_view), View.VISIBLE);
                setItemViewVisible(holder.getView(R.id.giv_ege_icon), View.GONE);
            } else {
                setItemViewVisible(holder.getView(R.id.gif_view), View.GONE);
                setItemViewVisible(holder.getView(R.id.giv_ege_icon), View.VISIBLE);
            }

        } else {
            // Restores the header frame that a red-packet item may have hidden on this recycled
            // row; the head image URL gets a fixed query suffix appended.
            setItemViewVisible(holder.getView(R.id.rl_header_line_bg), View.VISIBLE);
            //头像
            loadGlideImage((GlideImageView) holder.getView(R.id.civ_dy_header), item.getHeadImage() + "?imageView2/3/q/70");
            // Sex 1 puts the age in tv_age_boy and any other value puts it in tv_age; the other
            // view is hidden, so only one age badge is visible.
            if (item.getSex() == 1) {
                setItemViewVisible(holder.getView(R.id.tv_age_boy), View.VISIBLE);
                setItemViewVisible(holder.getView(R.id.tv_age), View.GONE);
                setItemText(holder.getView(R.id.tv_age_boy), item.getAge() + "");
            } else {
                setItemViewVisible(holder.getView(R.id.tv_age_boy), View.GONE);
                setItemViewVisible(holder.getView(R.id.tv_age), View.VISIBLE);
                setItemText(holder.getView(R.id.tv_age), item.getAge() + "");
            }
            //分数星星图
            UserTagHelper.showUserTag(item.getScoreLv(), item.getIsAuth2(), (TextView) holder.getView(R.id.tv_user_tag), item.getSex());
            // Type 3 is a card; every other type that is not a red packet is treated as a post in
            // the else branch.
            if (item.getTrendsType() == 3) {

                //名片内容
                if(TextUtils.isEmpty(item.getOtherInfo())){
                    // Card rows show otherInfo in the content view, which overrides the GONE that
                    // updateLayoutVisibility set for type 3.
                    setItemViewVisible(holder.getView(R.id.tv_dy_content), View.GONE);
                }else {
                    setItemViewVisible(holder.getView(R.id.tv_dy_content), View.VISIBLE);
                    setItemText(holder.getView(R.id.tv_dy_content), item.getOtherInfo());
                }

                // The card status badge shows only when isMe is 1.
                setVisibleWhenOne(item.getIsMe(),holder.getView(R.id.tv_card_stata));


                // Each card field falls back to fixed placeholder text when empty, so the card
                // never shows a blank slot.
                setItemText(holder.getView(R.id.rtv_me_type), TextUtils.isEmpty(item.getMyType()) ? "保密":item.getMyType());
                setItemText(holder.getView(R.id.rtv_like_type), TextUtils.isEmpty(item.getLikeType()) ? "保密":item.getLikeType());
                setItemText(holder.getView(R.id.rtv_jineng), TextUtils.isEmpty(item.getMakeFiendSkill()) ? "联系我":item.getMakeFiendSkill());
                setItemText(holder.getView(R.id.rtv_adress), TextUtils.isEmpty(item.getCardSite()) ? "保密":item.getCardSite());
                setItemText(holder.getView(R.id.rtv_time_card), TextUtils.isEmpty(item.getActivityTime()) ? "一整天":item.getActivityTime());

                // The card picture uses cardImg, or the head image when cardImg is empty, both
                // with the same query suffix; the click below opens the same choice without the
                // suffix.
                loadImage(holder.getView(R.id.giv_card_icon), TextUtils.isEmpty(item.getCardImg()) ? item.getHeadImage()+"?imageView2/3/q/70" : item.getCardImg()+"?imageView2/3/q/70");
                // Opens the full image with the tapped view passed along; this click has no popup
                // check.
                holder.getView(R.id.giv_card_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BigImageActivity.start((Activity) context, TextUtils.isEmpty(item.getCardImg()) ? item.getHeadImage() : item.getCardImg(), holder.getView(R.id.giv_card_icon));
                    }
                });

                // The voice block shows only when a voice URL exists; its duration text comes from
                // parsing cardVoiceTime as an integer and formatting it.
                if( ! TextUtils.isEmpty(item.getCardVoice())){
                    setItemViewVisible(holder.getView(R.id.ll_yuyin_layouts), View.VISIBLE);
                    setItemText(holder.getView(R.id.tv_card_voice_time),AudioPlayHelper.formatTime(Integer.parseInt(item.getCardVoiceTime())));
                }else{
                    setItemViewVisible(holder.getView(R.id.ll_yuyin_layouts), View.GONE);
                }
                //播放语音
                holder.getView(R.id.ll_yuyin_layouts).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Popup check: when the global config exists and its popup flag is 1, a
                        // dialog is shown and the click stops here; a null config lets the click
                        // go on.
                        if(Global.getGlobalConfig() != null){
                            if( Global.getGlobalConfig().getIsPopup() == 1){
                                DialogHelper.getInstance().showGirlPopDialog((BaseActivity) context);
                                return;
                            }
                        }
                        // Animates the block and starts playback through AudioPlayHelper with the
                        // views it updates. It then posts a RecordingItem under event code 130
                        // with the length, file path, header image and the bind-time row position
                        // as id, so subscribers to that event can react.
                        AnimUtil.animateView(holder.getView(R.id.ll_yuyin_layouts));
                        AudioPlayHelper.playVoice(playingPosition,holder.getView(R.id.ll_yuyin_layouts),(ImageView)holder.getView(R.id.iv_card_play_icon),(TextView)holder.getView(R.id.tv_card_voice_time)  ,Integer.parseInt(item.getCardVoiceTime()));
                        RecordingItem recordingItem = new RecordingItem();
                        recordingItem.setLength(Integer.parseInt(item.getCardVoiceTime()));
                        recordingItem.setFilePath(item.getCardVoice());
                        recordingItem.setUserHeader(item.getHeadImage());
                        recordingItem.setId(position);
                        EvBusUtils.postMsg(recordingItem, 130);
                    }
                });

                } else {
                //针对是动态，长度如果为空则不显示

                setItemViewVisible(holder.getView(R.id.ll_yuyin_layouts), View.GONE);
                // Post rows hide the card voice block and the card number view, which clears
                // leftovers from a card that last used this row.
                setItemViewVisible(holder.getView(R.id.tv_card_num_user), View.GONE);
                // Empty content hides the text view, even though updateLayoutVisibility made it
                // visible for post types.
                if(TextUtils.isEmpty(item.getContent())){
                    setItemViewVisible(holder.getView(R.id.tv_dy_content), View.GONE);
                }else{
                    setItemViewVisible(holder.getView(R.id.tv_dy_content), View.VISIBLE);
                    setItemText(holder.getView(R.id.tv_dy_content), item.getContent());
                }
            }


        }
        //名字
        setItemText(holder.getView(R.id.tv_name), item.getNick());

        /**
         * 红包动图点击
         */
        holder.getView(R.id.gif_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Global.getGlobalConfig() != null){
                    if( Global.getGlobalConfig().getIsPopup() == 1){
                        DialogHelper.getInstance().showGirlPopDialog((BaseActivity) context);
                        return;
                    }
                }
                // With both flags 1, this posts an RxEgeMsg carrying the packet id, isGet and the
                // item under event code 106; otherwise it opens the packet detail screen with the
                // packet id and 2.
                if(item.getIsGet()==1&&item.getRedState()==1){
                    RxEgeMsg msg = new RxEgeMsg();
                    msg.setId(item.getPacketId());
                    msg.setIsGet(item.getIsGet());
                    msg.setDynamicBean(item);
                    EvBusUtils.postMsg(msg, 106);
                }else{
                    EgeInfoActivity.start(context,item.getPacketId(),2);
                }
            }
        });

        /**
         * 头像点击，打开用户详情
         */
        holder.getView(R.id.rl_header_line_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Global.getGlobalConfig() != null){
                    if( Global.getGlobalConfig().getIsPopup() == 1){
                        DialogHelper.getInstance().showGirlPopDialog((BaseActivity) context);
                        return;
                    }
                }
                // Opens the other-user profile by router path with the item's user id; red-packet
                // items are skipped here even though their header frame is already hidden.
                if(item.getTrendsType()!=4){
                Router.getInstance().build("/ui/user/OtherInfoActivity2")
                        .withString("targeId",item.getUserId())
                        .navigation();
                }
            }
        });


        /**
         * 红包，打开红包页面
         */
        holder.getView(R.id.giv_ege_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Global.getGlobalConfig() != null){
                    if( Global.getGlobalConfig().getIsPopup() == 1){
                        DialogHelper.getInstance().showGirlPopDialog((BaseActivity) context);
                        return;
                    }
                }
                // After the popup check, the static packet icon always opens the packet detail
                // screen with the packet id and 2.
                EgeInfoActivity.start(context,item.getPacketId(),2);
            }
        });

        /**
         * 私聊点击哦
         */
        holder.getView(R.id.tv_to_chart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Global.getGlobalConfig() != null){
                    if( Global.getGlobalConfig().getIsPopup() == 1){
                        DialogHelper.getInstance().showGirlPopDialog((BaseActivity) context);
                        return;
                    }
                }
                // Private chat starts directly with the user id and nick plus two fixed trailing
                // arguments; unlike ll_chat, it does not go through chatListener.
                ChartActivity.start(context,item.getUserId(), item.getNick(),"0","");
            }
        });

        /**
         * 点击删除
         */
        if (mode == 1) {
            setItemViewVisible(holder.getView(R.id.tv_shanchu), View.VISIBLE);
        } else {
            setItemViewVisible(holder.getView(R.id.tv_shanchu), View.GONE);

        }
        holder.getView(R.id.tv_shanchu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, which the host must map back to its
                // data; nothing happens without a listener.
                if (deleteListener != null) {
                    deleteListener.onDelete(position);
                }
            }
        });
        //时间
        if (item.getCreateTime() == 0) {
            // A createTime of 0 leaves the time text blank instead of formatting zero.
            setItemText(holder.getView(R.id.tv_dy_time), "");
        } else {
            setItemText(holder.getView(R.id.tv_dy_time), TimeFormatHelper.formatTime(item.getCreateTime()));
        }
        //评论数量
        setItemText(holder.getView(R.id.tv_no_num), item.getCommentNum() + "");
        // The site line is hidden for cards, because card rows show their own address in the card
        // block.
        if (TextUtils.isEmpty(item.getSite())||item.getTrendsType()==3) {
            setItemViewVisible(holder.getView(R.id.tv_adress), View.GONE);
        } else {
            setItemViewVisible(holder.getView(R.id.tv_adress), View.VISIBLE);
            setItemText(holder.getView(R.id.tv_adress), item.getSite());
        }
        //图片
        if (TextUtils.isEmpty(item.getImage1())) {
            // The picture block depends only on image1: when it is empty, the block hides even if
            // later slots hold URLs, and this overrides what updateLayoutVisibility chose for the
            // item type.
            setItemViewVisible(holder.getView(R.id.ll_pic_layout), View.GONE);
        } else {

            setItemViewVisible(holder.getView(R.id.ll_pic_layout), View.VISIBLE);
            loadImage(holder.getView(R.id.giv_pic1), item.getImage1());
            // Each picture's status badge shows only when its matching IsMe flag is 1.
            setVisibleWhenOne(item.getImage1IsMe(),holder.getView(R.id.tv_image_stata1));
            // Slots 2 to 4 each toggle both the image and its card frame, so an empty slot leaves
            // no empty frame behind.
            if (!TextUtils.isEmpty(item.getImage2())) {
                setItemViewVisible(holder.getView(R.id.giv_pic2), View.VISIBLE);
                loadImage(holder.getView(R.id.giv_pic2), item.getImage2());
                setItemViewVisible(holder.getView(R.id.cv_card_layout2), View.VISIBLE);
                setVisibleWhenOne(item.getImage2IsMe(),holder.getView(R.id.tv_image_stata2));
            } else {
                setItemViewVisible(holder.getView(R.id.giv_pic2), View.GONE);
                setItemViewVisible(holder.getView(R.id.cv_card_layout2), View.GONE);
            }
            if (!TextUtils.isEmpty(item.getImage3())) {
                setItemViewVisible(holder.getView(R.id.giv_pic3), View.VISIBLE);
                loadImage(holder.getView(R.id.giv_pic3), item.getImage3());
                setItemViewVisible(holder.getView(R.id.cv_card_layout3), View.VISIBLE);
                setVisibleWhenOne(item.getImage3IsMe(),holder.getView(R.id.tv_image_stata3));
            } else {
                setItemViewVisible(holder.getView(R.id.giv_pic3), View.GONE);
                setItemViewVisible(holder.getView(R.id.cv_card_layout3), View.GONE);
            }
            if (!TextUtils.isEmpty(item.getImage4())) {
                setItemViewVisible(holder.getView(R.id.giv_pic4), View.VISIBLE);
                loadImage(holder.getView(R.id.giv_pic4), item.getImage4());
                setItemViewVisible(holder.getView(R.id.cv_card_layout4), View.VISIBLE);
                setVisibleWhenOne(item.getImage4IsMe(),holder.getView(R.id.tv_image_stata4));
            } else {
                setItemViewVisible(holder.getView(R.id.giv_pic4), View.GONE);
                setItemViewVisible(holder.getView(R.id.cv_card_layout4), View.GONE);
            }
        }


        /**
         * 图片预览
         */
        holder.getView(R.id.giv_pic1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is the picture's place in buildMediaList, which skips empty slots: the
                // pictures show only with image1, so pic2 is 1 and pic4 the last.
                DialogUtils.showImagePreview(context, 0, buildMediaList(item));
            }
        });
        holder.getView(R.id.giv_pic2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showImagePreview(context, 1, buildMediaList(item));
            }
        });
        holder.getView(R.id.giv_pic3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With image1 and image3 set and image2 empty, pic3 opens at index 1, which
                // matches its place in buildMediaList.
                DialogUtils.showImagePreview(context, TextUtils.isEmpty(item.getImage2()) ? 1 : 2, buildMediaList(item));
            }
        });
        holder.getView(R.id.giv_pic4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Building the list once lets the last index follow the actual count, for example
                // 3 when all four images are set.
                List<LocalMedia> media = buildMediaList(item);
                DialogUtils.showImagePreview(context, media.size() - 1, media);
            }
        });


        holder.getView(R.id.ll_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Global.getGlobalConfig() != null){
                    if( Global.getGlobalConfig().getIsPopup() == 1){
                        DialogHelper.getInstance().showGirlPopDialog((BaseActivity) context);
                        return;
                    }
                }
                // After the popup check, the chat entry hands the whole item to chatListener and
                // does nothing else itself.
                if (chatListener != null) {
                    chatListener.onChat(item);
                }
            }
        });


        //视频
        if (TextUtils.isEmpty(item.getVideo()) || item.getVideo().length() < 5) {
            // A video string shorter than 5 characters counts as absent; this check runs after
            // updateLayoutVisibility and sets the video block's final visibility.
            setItemViewVisible(holder.getView(R.id.cl_dy_video_layout), View.GONE);
        } else {
            setItemViewVisible(holder.getView(R.id.cl_dy_video_layout), View.VISIBLE);
            // The thumbnail URL is the video URL with a fixed query suffix appended.
            loadImage(holder.getView(R.id.giv_video_pic), item.getVideo() + "?vframe/jpg/offset/1");
        }
        holder.getView(R.id.giv_video_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Global.getGlobalConfig() != null){
                    if( Global.getGlobalConfig().getIsPopup() == 1){
                        DialogHelper.getInstance().showGirlPopDialog((BaseActivity) context);
                        return;
                    }
                }
                // Playback receives the video URL, poster id and content text; the context is cast
                // to BaseActivity, as in every popup dialog call here.
                PlayVideoActivity.start((BaseActivity) context, item.getVideo(), item.getUserId(), item.getContent());
            }
        });

        holder.getView(R.id.ll_dashang_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Global.getGlobalConfig() != null){
                    if( Global.getGlobalConfig().getIsPopup() == 1){
                        DialogHelper.getInstance().showGirlPopDialog((BaseActivity) context);
                        return;
                    }
                }
                // After the popup check, the reward area reports the bind-time position to
                // rewardListener.
                if (rewardListener != null) {
                    rewardListener.onReward(position);
                }
            }
        });


    }

    /**
     * Only exactly 1 shows the view; 0, negative and all other values hide it.
     */
    public final void setVisibleWhenOne(int state, View view) {
        if(state == 1){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Each setter replaces any earlier listener; passing null makes the matching click do nothing.
     */
    public void setChatListener(OnChatListener chatListener) {
        this.chatListener = chatListener;
    }

    public void setRewardListener(OnRewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }


    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Sets the starting visibility of the card, red-packet, video, picture and content blocks. For
     * trendsType 1 or 2, multimediaType 1 picks video, 2 shows text only, and any other value
     * shows pictures and text; 3 shows the card and 4 the red packet. Other trendsType values
     * change nothing and leave whatever the recycled row last showed. convert later sets video,
     * picture and content again from the item's own fields.
     */
    public final void updateLayoutVisibility(ViewHolder holder, int trendsType, int multimediaType) {
        if (trendsType == 1 || trendsType == 2) {
            if (multimediaType == 1) {
                setItemViewVisible(holder.getView(R.id.ll_card_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.ll_ege_layout), View.GONE);
                //展示视频
                setItemViewVisible(holder.getView(R.id.cl_dy_video_layout), View.VISIBLE);
                setItemViewVisible(holder.getView(R.id.ll_pic_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.tv_dy_content), View.VISIBLE);
            } else if (multimediaType == 2) {
                setItemViewVisible(holder.getView(R.id.ll_card_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.ll_ege_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.cl_dy_video_layout), View.GONE);
                //语音文字
                setItemViewVisible(holder.getView(R.id.ll_pic_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.tv_dy_content), View.VISIBLE);
            } else {
                setItemViewVisible(holder.getView(R.id.ll_card_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.ll_ege_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.cl_dy_video_layout), View.GONE);
                //展示图文布局
                setItemViewVisible(holder.getView(R.id.ll_pic_layout), View.VISIBLE);
                //展示内容布局
                setItemViewVisible(holder.getView(R.id.tv_dy_content), View.VISIBLE);
            }
        }else if(trendsType == 3 ){
                //展示卡片布局
                setItemViewVisible(holder.getView(R.id.ll_card_layout), View.VISIBLE);
                setItemViewVisible(holder.getView(R.id.ll_ege_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.cl_dy_video_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.ll_pic_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.tv_dy_content), View.GONE);
        }else if( trendsType == 4){
            //展示红包
            setItemViewVisible(holder.getView(R.id.ll_card_layout), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_ege_layout), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.cl_dy_video_layout), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout), View.GONE);

            setItemViewVisible(holder.getView(R.id.tv_dy_content), View.GONE);
        }

    }

    /**
     * Implemented by the host; receives the adapter position from the delete button.
     */
    public interface OnDeleteListener {
        void onDelete(int position);
    }

    /**
     * Receives the whole bound item when the chat entry is tapped.
     */
    public interface OnChatListener {
        void onChat(DynamicBean item);
    }


    public interface ItemCallback {

    }

    /**
     * Receives the adapter position when the reward area is tapped.
     */
    public interface OnRewardListener {
        void onReward(int position);
    }
}
