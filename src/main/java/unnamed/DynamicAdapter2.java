/*
 * Binds each DynamicBean to a row of item_dynamic_layout and wires that row's click handlers.
 * convert first calls bindTypeLayouts to choose the main sections from trendsType and
 * multimediaType. It then fills the header, the card or content text, counts, pictures, voice and
 * video. Picture, voice and video visibility is set again from the bean's own fields, so the data
 * has the final say over the type. Click handlers read the listener fields and playIndex only when
 * tapped, and most of them first check Global's popup flag, showing a dialog in place of the
 * action when it is 1.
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
 * 动态和资料卡分享Adapter
 */

public class DynamicAdapter2 extends BaseListAdapter<DynamicBean> {

    /**
     * Only the value 1 shows the delete button; the default 4 and every other value hide it. The
     * check runs only in convert, so a change shows up on rows bound after it.
     */
    public int listType = 4;     //列表类型，为1时显示删除按钮
    /**
     * The four listeners are read inside click handlers at tap time, so a listener set after rows
     * are bound still receives their clicks. A null listener makes its button do nothing, with no
     * toast or dialog.
     */
    public SignUpListener signUpListener;
    public LikeListener likeListener;
    public DeleteListener deleteListener;
    public RewardListener rewardListener;

    /**
     * The list goes straight to the base class; this class keeps no other reference to it.
     */
    public DynamicAdapter2(List<DynamicBean> dataSource) {
        super(dataSource);
    }

    /**
     * Each callback gets the position captured when the row was bound, not a position looked up at
     * click time.
     */
    public interface LikeListener {
        void onClick(int position);
    }

    public interface DeleteListener {
        void onDelete(int position);
    }

    public interface SignUpListener {  //报名点击监听
        void onSignUp(int position);
    }

    public interface RewardListener {  //打赏
        void onReward(int position);
    }

    //赞
    public void setLikeListener(LikeListener likeListener) {
        this.likeListener = likeListener;
    }

    //删除
    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * 打赏
     */
    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public void setSignUpListener(SignUpListener signUpListener) {
        this.signUpListener = signUpListener;
    }

    /**
     * Same field as listType; the new value applies the next time a row is bound.
     */
    public void setType(int type) {
        this.listType = type;
    }

    @Override
    public int getLayoutId() {
        // One layout serves every trendsType, so bindTypeLayouts and convert switch its sections
        // on and off rather than using separate layouts.
        return R.layout.item_dynamic_layout;
    }

    //当前播放的条目
    public int playIndex = 0;

    /**
     * Passed to AudioPlayHelper.playVoice when a voice block is tapped, so the value in effect at
     * tap time is the one used.
     */
    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    /**
     * 构造图片列表（LocalMedia），供大图查看器使用
     */
    public final List<LocalMedia> buildMediaList(DynamicBean bean) {
        // Empty image fields are skipped and the order 1 to 4 is kept, so a list index is not
        // always the image number. For example, with image1 and image3 set and image2 empty, the
        // list is [image1, image3] and image3 sits at index 1. A fresh list is built on every
        // call, and it is empty when all four fields are empty.
        List<LocalMedia> list = new ArrayList<>();

        if (!TextUtils.isEmpty(bean.getImage1())) {
            LocalMedia m = new LocalMedia();
            m.setPath("" + bean.getImage1());
            list.add(m);
        }
        if (!TextUtils.isEmpty(bean.getImage2())) {
            LocalMedia m = new LocalMedia();
            m.setPath("" + bean.getImage2());
            list.add(m);
        }
        if (!TextUtils.isEmpty(bean.getImage3())) {
            LocalMedia m = new LocalMedia();
            m.setPath("" + bean.getImage3());
            list.add(m);
        }
        if (!TextUtils.isEmpty(bean.getImage4())) {
            LocalMedia m = new LocalMedia();
            m.setPath("" + bean.getImage4());
            list.add(m);
        }
        return list;
    }

    /**
     * 根据 trendsType 决定哪些子布局显示（控制显示逻辑）
     */
    public final void bindTypeLayouts(ViewHolder holder, int trendsType, int multimediaType) {
        // Exactly one main section is shown for types 1 to 4. Any other trendsType, such as 0 or
        // 5, changes nothing and keeps whatever visibility the views already had. convert sets
        // ll_pic_layout, cl_voice_layout, cl_dy_video_layout and tv_dy_content again later. For
        // example, trendsType 2 with multimediaType 1 and an empty video ends up with the video
        // section hidden.
        if (trendsType == 3) {
            // 卡片
            setItemViewVisible(holder.getView(R.id.ll_card_layout), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.cl_voice_layout), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_ege_layout), View.GONE);
            setItemViewVisible(holder.getView(R.id.cl_dy_video_layout), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_dy_content), View.GONE);
        } else if (trendsType == 1 || trendsType == 2) {
            // 图文 or 视频/音频
            if (multimediaType == 1) {
                // 视频
                setItemViewVisible(holder.getView(R.id.ll_card_layout), View.GONE);
                // Inside type 1 or 2, multimediaType 1 selects video, 2 selects voice, and any
                // other value falls through to the picture layout.
                setItemViewVisible(holder.getView(R.id.cl_voice_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.ll_ege_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.cl_dy_video_layout), View.VISIBLE);
                setItemViewVisible(holder.getView(R.id.ll_pic_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.tv_dy_content), View.VISIBLE);
            } else if (multimediaType == 2) {
                // 语音
                setItemViewVisible(holder.getView(R.id.ll_card_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.cl_voice_layout), View.VISIBLE);
                setItemViewVisible(holder.getView(R.id.ll_ege_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.cl_dy_video_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.ll_pic_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.tv_dy_content), View.VISIBLE);
            } else {
                // 普通图片
                setItemViewVisible(holder.getView(R.id.ll_card_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.cl_voice_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.ll_ege_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.cl_dy_video_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.ll_pic_layout), View.VISIBLE);
                setItemViewVisible(holder.getView(R.id.tv_dy_content), View.VISIBLE);
            }
        } else if (trendsType == 4) {
            // EGE
            setItemViewVisible(holder.getView(R.id.ll_card_layout), View.GONE);
            setItemViewVisible(holder.getView(R.id.cl_voice_layout), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_ege_layout), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.cl_dy_video_layout), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_dy_content), View.GONE);
        }
    }

    @Override
    public void convert(final ViewHolder holder, final int position, final DynamicBean bean) {

        // ---------- 根据类型显示/隐藏主区域 ----------
        bindTypeLayouts(holder, bean.getTrendsType(), bean.getMultimediaType());

        // ---------- 头部区域（ege 或 普通用户） ----------
        if (bean.getTrendsType() == 4) {
            // 设置 logo
            GlideImageView civHeader = holder.getView(R.id.civ_dy_header);
            // EGE rows show a fixed logo and no user head image, age, tags or VIP mark.
            civHeader.setImageResource(R.mipmap.logo_icon);

            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_dy_content), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_age), View.GONE);
            setItemViewVisible(holder.getView(R.id.rl_header_line_bg), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_card_num_user), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_user_tag), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_vip_stata_dy), View.GONE);

            // GIF 显示与否
            if ((bean.getIsGet() == 1) && (bean.getRedState() == 1)) {
                // The animated view and the static icon are exclusive: the animation shows only
                // when isGet and redState are both 1. The gif click handler below tests the same
                // pair of flags.
                setItemViewVisible(holder.getView(R.id.gif_view), View.VISIBLE);
                setItemViewVisible(holder.getView(R.id.giv_ege_icon), View.GONE);
            } else {
                setItemViewVisible(holder.getView(R.id.gif_view), View.GONE);
                setItemViewVisible(holder.getView(R.id.giv_ege_icon), View.VISIBLE);
            }
        } else {
            //设置头像
            setItemViewVisible(holder.getView(R.id.rl_header_line_bg), View.VISIBLE);
            // The query suffix is added to the head image URL here and to the card image below.
            // The full-size view opens the URL without it.
            loadGlideImage((GlideImageView) holder.getView(R.id.civ_dy_header), bean.getHeadImage() + "?imageView2/3/q/70");
            // Sex 1 uses the tv_age_boy view and any other value uses tv_age, so exactly one age
            // view is visible.
            if (bean.getSex() == 1) {
                setItemViewVisible(holder.getView(R.id.tv_age_boy), View.VISIBLE);
                setItemViewVisible(holder.getView(R.id.tv_age), View.GONE);
                setItemText(holder.getView(R.id.tv_age_boy), bean.getAge() + "");
            } else {
                setItemViewVisible(holder.getView(R.id.tv_age_boy), View.GONE);
                setItemViewVisible(holder.getView(R.id.tv_age), View.VISIBLE);
                setItemText(holder.getView(R.id.tv_age), bean.getAge() + "");
            }

            UserTagHelper.showUserTag(bean.getScoreLv(), bean.getIsAuth2(), (TextView) holder.getView(R.id.tv_user_tag), bean.getSex());
            UserTagHelper.setVipTag(bean.getVipState(), bean.getVipLv(), (TextView) holder.getView(R.id.tv_vip_stata_dy));

            // Card rows take their text from otherInfo, while other rows use content.
            if (bean.getTrendsType() == 3) {
                if (TextUtils.isEmpty(bean.getOtherInfo())) {
                    setItemViewVisible(holder.getView(R.id.tv_dy_content), View.GONE);
                } else {
                    setItemViewVisible(holder.getView(R.id.tv_dy_content), View.VISIBLE);
                    setItemText(holder.getView(R.id.tv_dy_content), bean.getOtherInfo());
                }
                setStatusVisible(bean.getIsMe(), holder.getView(R.id.tv_card_stata));
                // Empty card fields get fixed fallback text. Type and address fall back to one
                // word, skill to another and time to a third, so these views are never left blank.
                setItemText(holder.getView(R.id.rtv_me_type), TextUtils.isEmpty(bean.getMyType()) ? "保密" : bean.getMyType());
                setItemText(holder.getView(R.id.rtv_like_type), TextUtils.isEmpty(bean.getLikeType()) ? "保密" : bean.getLikeType());
                setItemText(holder.getView(R.id.rtv_jineng), TextUtils.isEmpty(bean.getMakeFiendSkill()) ? "联系我" : bean.getMakeFiendSkill());
                setItemText(holder.getView(R.id.rtv_adress), !TextUtils.isEmpty(bean.getCardSite()) ? bean.getCardSite() : "保密");
                setItemText(holder.getView(R.id.rtv_time_card), TextUtils.isEmpty(bean.getActivityTime()) ? "一整天" : bean.getActivityTime());

                // 卡片图为空时使用头像
                loadImage(holder.getView(R.id.giv_card_icon), TextUtils.isEmpty(bean.getCardImg()) ? (bean.getHeadImage() + "?imageView2/3/q/70") : (bean.getCardImg() + "?imageView2/3/q/70"));

                //看大图
                holder.getView(R.id.giv_card_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the same source the thumbnail uses, the card image or else the
                        // head image, with the transition anchored on the thumbnail view.
                        BigImageActivity.start((Activity) context, TextUtils.isEmpty(bean.getCardImg()) ? bean.getHeadImage() : bean.getCardImg(), holder.getView(R.id.giv_card_icon));
                    }
                });

                // 语音处理
                if (!TextUtils.isEmpty(bean.getCardVoice())) {
                    setItemViewVisible(holder.getView(R.id.ll_yuyin_layouts), View.VISIBLE);
                    // Whenever cardVoice is set, cardVoiceTime must hold an integer string,
                    // because it is parsed here and again in the play handler.
                    setItemText(holder.getView(R.id.tv_card_voice_time), AudioPlayHelper.formatTime(Integer.parseInt(bean.getCardVoiceTime())));
                } else {
                    setItemViewVisible(holder.getView(R.id.ll_yuyin_layouts), View.GONE);
                }

                //报名
                holder.getView(R.id.tv_baoming).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This isPopup gate is repeated in most handlers. When the global config
                        // exists and its flag is 1, a dialog replaces the action.
                        if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                            DialogHelper.getInstance().showGirlPopDialog((BaseActivity) context);
                        } else {
                            // Sign-up goes to the listener only when the post has a userId that
                            // differs from the current user's id. A null userId is treated like
                            // the user's own post and gets the toast.
                            if ((bean.getUserId() != null) && (!bean.getUserId().equals(UserManager2.getInstance().getUserInfo().getAppUser().getId()))) {
                                if (signUpListener != null) {
                                    signUpListener.onSignUp(position);
                                }
                            } else {
                                DialogUtils.showToast("这是您自己的日记哦！");
                            }
                        }
                    }
                });

                //播放语音
                holder.getView(R.id.ll_yuyin_layouts).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                            DialogHelper.getInstance().showGirlPopDialog((BaseActivity) context);
                        } else {
                            AnimUtil.playClickAnim(holder.getView(R.id.ll_yuyin_layouts));
                            // Playback gets playIndex, the card's play icon and time view, and the
                            // parsed length. A RecordingItem then carries the same voice, the head
                            // image and the row position as its id, and is posted with code 130.
                            AudioPlayHelper.playVoice(playIndex, holder.getView(R.id.ll_yuyin_layouts), (ImageView) holder.getView(R.id.iv_card_play_icon), (TextView) holder.getView(R.id.tv_card_voice_time), Integer.parseInt(bean.getCardVoiceTime()));
                            RecordingItem item = new RecordingItem();
                            item.setLength(Integer.parseInt(bean.getCardVoiceTime()));
                            item.setFilePath(bean.getCardVoice());
                            item.setUserHeader(bean.getHeadImage());
                            item.setId(position);
                            EvBusUtils.postMsg(item, 130);
                        }
                    }
                });
            } else {
                //动态信息
                setItemViewVisible(holder.getView(R.id.ll_yuyin_layouts), View.GONE);
                setItemViewVisible(holder.getView(R.id.tv_card_num_user), View.GONE);

                if (TextUtils.isEmpty(bean.getContent())) {
                    setItemViewVisible(holder.getView(R.id.tv_dy_content), View.GONE);
                } else {
                    setItemViewVisible(holder.getView(R.id.tv_dy_content), View.VISIBLE);
                    setItemText(holder.getView(R.id.tv_dy_content), bean.getContent());
                }
            }
        }

        // Runs for every row type, EGE included. It hides sign-up on the current user's own posts.
        // A null bean userId compares unequal, so the button is shown.
        if (UserManager2.getInstance().getUserInfo().getAppUser().getId().equals(bean.getUserId())) {
            setItemViewVisible(holder.getView(R.id.tv_baoming), View.GONE);
        } else {
            setItemViewVisible(holder.getView(R.id.tv_baoming), View.VISIBLE);
        }

        //昵称
        setItemText(holder.getView(R.id.tv_name), bean.getNick());

        // Attached on every row, though the view shows only on EGE rows. When both flags are 1, an
        // RxEgeMsg with the packet id, isGet and the whole bean is posted with code 106. Otherwise
        // the EGE detail screen opens with mode 2.
        holder.getView(R.id.gif_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showGirlPopDialog((BaseActivity) context);
                } else {
                    if (bean.getIsGet() == 1 && bean.getRedState() == 1) {
                        RxEgeMsg msg = new RxEgeMsg();
                        msg.setId(bean.getPacketId());
                        msg.setIsGet(bean.getIsGet());
                        msg.setDynamicBean(bean);
                        EvBusUtils.postMsg(msg, 106);
                    } else {
                        EgeInfoActivity.start(context, bean.getPacketId(), 2);
                    }
                }
            }
        });

        //跳转到用户详情
        holder.getView(R.id.rl_header_line_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showGirlPopDialog((BaseActivity) context);
                } else {
                    // EGE rows never open a user page. Their header view is also hidden above.
                    if (bean.getTrendsType() != 4) {
                        Router.getInstance().build("/ui/user/OtherInfoActivity2")
                                .withString("targeId", bean.getUserId()).navigation();
                    }
                }
            }
        });

        //跳转到EGE详情
        holder.getView(R.id.giv_ege_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showGirlPopDialog((BaseActivity) context);
                } else {
                    //跳转到EGE详情
                    EgeInfoActivity.start(context, bean.getPacketId(), 2);
                }
            }
        });

        //跳转到私聊
        holder.getView(R.id.tv_to_chart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showGirlPopDialog((BaseActivity) context);
                } else {
                    // The chat screen gets the post's userId and nick, plus the fixed arguments
                    // "0" and "".
                    ChartActivity.start(context, bean.getUserId(), bean.getNick(), "0", "");
                }
            }
        });

        // Only 0 and 1 set the icon. Any other action value leaves whatever image the view already
        // had.
        int action = bean.getAction();//0未赞，1已赞
        switch (action) {
            case 0:
                setItemImageResid(holder.getView(R.id.iv_like_icon), R.mipmap.dianzan_gray);
                break;
            case 1:
                setItemImageResid(holder.getView(R.id.iv_like_icon), R.mipmap.dianzan);
                break;
            default:
                break;
        }

        if (listType == 1) {
            setItemViewVisible(holder.getView(R.id.tv_shanchu), View.VISIBLE);
        } else {
            setItemViewVisible(holder.getView(R.id.tv_shanchu), View.GONE);
        }
        // The handler is attached whatever listType is; the button is reachable only when listType
        // is 1.
        holder.getView(R.id.tv_shanchu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(position);
                }
            }
        });

        // createTime is divided by 1000 with integer division before it becomes a string, so 12345
        // gives "12".
        setItemText(holder.getView(R.id.tv_dy_time), TimeFormatHelper.formatTime("" + bean.getCreateTime() / 1000));
        setItemText(holder.getView(R.id.tv_like_num), bean.getLaudCount() + "");
        setItemText(holder.getView(R.id.tv_no_num), bean.getCommentNum() + "");
        // The browse-count view is filled from coinNum.
        setItemText(holder.getView(R.id.tv_browse_num), bean.getCoinNum() + "");

        //地址
        if (!TextUtils.isEmpty(bean.getSite()) && bean.getTrendsType() != 3) {
            // Card rows never use this view, because their address goes to rtv_adress.
            setItemViewVisible(holder.getView(R.id.tv_adress), View.VISIBLE);
            setItemText(holder.getView(R.id.tv_adress), bean.getSite());
        } else {
            setItemViewVisible(holder.getView(R.id.tv_adress), View.GONE);
        }

        //图片加载，支持最多四张图
        if (TextUtils.isEmpty(bean.getImage1())) {
            // This replaces the picture visibility chosen by bindTypeLayouts, so any row with
            // image1 set shows pictures. Images 2 to 4 are looked at only when image1 is set; with
            // image1 empty, the whole block stays hidden even if image2 is filled.
            setItemViewVisible(holder.getView(R.id.ll_pic_layout), View.GONE);
        } else {
            setItemViewVisible(holder.getView(R.id.ll_pic_layout), View.VISIBLE);

            loadImage(holder.getView(R.id.giv_pic1), bean.getImage1());
            // Each visible picture's status label follows its own IsMe flag, and only a value of 1
            // shows it.
            setStatusVisible(bean.getImage1IsMe(), holder.getView(R.id.tv_image_stata1));
            if (!TextUtils.isEmpty(bean.getImage2())) {
                //正常显示
                setItemViewVisible(holder.getView(R.id.giv_pic2), View.VISIBLE);
                loadImage(holder.getView(R.id.giv_pic2), bean.getImage2());
                setItemViewVisible(holder.getView(R.id.cv_card_layout2), View.VISIBLE);
                setStatusVisible(bean.getImage2IsMe(), holder.getView(R.id.tv_image_stata2));
            } else {
                setItemViewVisible(holder.getView(R.id.giv_pic2), View.GONE);
                setItemViewVisible(holder.getView(R.id.cv_card_layout2), View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getImage3())) {  //正常显示
                setItemViewVisible(holder.getView(R.id.giv_pic3), View.VISIBLE);
                loadImage(holder.getView(R.id.giv_pic3), bean.getImage3());
                setItemViewVisible(holder.getView(R.id.cv_card_layout3), View.VISIBLE);
                setStatusVisible(bean.getImage3IsMe(), holder.getView(R.id.tv_image_stata3));
            } else {
                setItemViewVisible(holder.getView(R.id.giv_pic3), View.GONE);
                setItemViewVisible(holder.getView(R.id.cv_card_layout3), View.GONE);
            }

            if (!TextUtils.isEmpty(bean.getImage4())) {  //有第四张图时 显示查看更多
                // image4 is never loaded into a view. It only decides whether the more-pictures
                // button shows.
                setItemViewVisible(holder.getView(R.id.tv_more_pic), View.VISIBLE);
            } else {
                setItemViewVisible(holder.getView(R.id.tv_more_pic), View.GONE);
            }
        }

        // 点击图片，使用 buildMediaList() 构建的 LocalMedia 列表查看大图
        holder.getView(R.id.giv_pic1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Preview indexes point into buildMediaList, which skips empty images: the pictures
                // show only with image1, so pic2 is 1, and pic3 is 1 too when image2 is empty.
                DialogUtils.showImagePreview(context, 0, buildMediaList(bean));
            }
        });
        holder.getView(R.id.giv_pic2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showImagePreview(context, 1, buildMediaList(bean));
            }
        });
        holder.getView(R.id.giv_pic3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showImagePreview(context, TextUtils.isEmpty(bean.getImage2()) ? 1 : 2, buildMediaList(bean));
            }
        });
        // The media list is rebuilt from the bean's current fields on every click, so each preview
        // reflects the fields at tap time.
        holder.getView(R.id.tv_more_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The more button opens the preview where pic3 does, not at the fourth image.
                DialogUtils.showImagePreview(context, TextUtils.isEmpty(bean.getImage2()) ? 1 : 2, buildMediaList(bean));
            }
        });

        // Like clicks pass the bound position to likeListener. This adapter does not change the
        // icon or count itself.
        holder.getView(R.id.ll_dianzan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showGirlPopDialog((BaseActivity) context);
                } else {
                    if (likeListener != null) {
                        likeListener.onClick(position);
                    }
                }
            }
        });

        //语音播放
        if ((!TextUtils.isEmpty(bean.getVoice())) && (bean.getVoice().length() >= 5)) {
            // The voice block shows only when the voice string has at least 5 characters. A
            // shorter non-empty value hides it, and this overrides bindTypeLayouts.
            setItemViewVisible(holder.getView(R.id.cl_voice_layout), View.VISIBLE);
            setItemText(holder.getView(R.id.tv_voice_time), AudioPlayHelper.formatTime(bean.getMultimediaTime()));
        } else {
            setItemViewVisible(holder.getView(R.id.cl_voice_layout), View.GONE);
        }
        holder.getView(R.id.ll_play_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showGirlPopDialog((BaseActivity) context);
                } else {
                    AnimUtil.playClickAnim(holder.getView(R.id.ll_play_voice));
                    // Unlike the card voice, the length here is multimediaTime used as is, with no
                    // parsing. The same value goes into the posted RecordingItem.
                    AudioPlayHelper.playVoice(playIndex, holder.getView(R.id.ll_play_voice), (ImageView) holder.getView(R.id.iv_play_icon), (TextView) holder.getView(R.id.tv_voice_time), bean.getMultimediaTime());

                    RecordingItem item = new RecordingItem();
                    item.setLength(bean.getMultimediaTime());
                    item.setFilePath(bean.getVoice());
                    item.setUserHeader(bean.getHeadImage());
                    item.setId(position);
                    EvBusUtils.postMsg(item, 130);
                }
            }
        });

        // 处理视频是否显示
        if ((!TextUtils.isEmpty(bean.getVideo())) && (bean.getVideo().length() >= 5)) {
            // Uses the same rule of at least 5 characters as voice. The thumbnail is the video URL
            // with a fixed frame query appended.
            setItemViewVisible(holder.getView(R.id.cl_dy_video_layout), View.VISIBLE);
            loadImage(holder.getView(R.id.giv_video_pic), bean.getVideo() + "?vframe/jpg/offset/1");
        } else {
            setItemViewVisible(holder.getView(R.id.cl_dy_video_layout), View.GONE);
        }

        //点击播放视频
        holder.getView(R.id.giv_video_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showGirlPopDialog((BaseActivity) context);
                } else {
                    // The player gets the video URL, the author's id and the post content.
                    PlayVideoActivity.start((BaseActivity) context, bean.getVideo(), bean.getUserId(), bean.getContent());
                }
            }
        });

        //打赏
        holder.getView(R.id.ll_dashang_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reward clicks go to rewardListener with the bound position when the popup flag
                // is not 1.
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showGirlPopDialog((BaseActivity) context);
                } else {
                    if (rewardListener != null) {
                        rewardListener.onReward(position);
                    }
                }
            }
        });
    }

    //flag 为1时显示状态控件，否则隐藏
    public final void setStatusVisible(int flag, View view) {
        // Only exactly 1 shows the view. Zero, negatives and other values all hide it with GONE,
        // so it takes no space.
        if (flag == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
