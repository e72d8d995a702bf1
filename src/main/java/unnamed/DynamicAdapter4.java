/*
 * Binds each feed post to a row. convert first calls updateContentLayout to choose the content
 * blocks for the post type and media type. It then fills the author header, age badge, text, time,
 * comment count, first image and video thumbnail, and wires the click handlers. Several handlers
 * first check the global config and, when its popup flag is 1, show a dialog instead of acting.
 * Like and reward taps are forwarded only to the public listener field, and the image tap opens a
 * preview built by collectImages.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.DynamicBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.bean.RecordingItem;
import com.sydatra.ssclub.eventmessage.EvBusUtils;
import com.sydatra.ssclub.ui.activity.PlayVideoActivity;
import com.sydatra.ssclub.ui.activity.rongyun.ChartActivity;
import com.gb.ygbh.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter4 extends BaseListAdapter<DynamicBean> {

    /**
     * Set by the code that owns the adapter and may stay null, in which case like and reward taps
     * do nothing.
     */
    public DynamicActionListener listener;

    public DynamicAdapter4(List<DynamicBean> list) {
        super(list);
    }

    /**
     * Only the reward callback receives a row position: the position passed to convert when that
     * row was bound.
     */
    public interface DynamicActionListener {
        void onLikeClick();
        void onRewardClick(int position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zone_dynamic;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Builds the preview list from image1 to image4 in order and skips empty or null paths, so it
     * holds zero to four entries. For example, with only image1 and image3 set it holds two
     * entries, image1 at index 0.
     */
    public final List<LocalMedia> collectImages(DynamicBean bean) {
        List<LocalMedia> images = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getImage1())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(bean.getImage1() + "");

            images.add(localMedia);
        }
        if (!TextUtils.isEmpty(bean.getImage2())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(bean.getImage2() + "");
            images.add(localMedia);
        }
        if (!TextUtils.isEmpty(bean.getImage3())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(bean.getImage3() + "");
            images.add(localMedia);
        }
        if (!TextUtils.isEmpty(bean.getImage4())) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(bean.getImage4() + "");
            images.add(localMedia);
        }
        return images;
    }

    /**
     * Steps run in order, and later ones override earlier visibility. updateContentLayout sets the
     * defaults, then the text and video checks below set the final state of tv_dy_content and
     * cl_dy_video_layout.
     */
    @Override
    public void convert(BaseListAdapter<DynamicBean>.ViewHolder holder, int position, DynamicBean item) {
        updateContentLayout(holder, item.getTrendsType(), item.getMultimediaType());

        setItemViewVisible(holder.getView(R.id.rl_header_line_bg), View.VISIBLE);
        loadGlideImage(holder.getView(R.id.civ_dy_header), item.getHeadImage() + "?imageView2/3/q/70");

        // Any sex value other than 1 takes the else branch, so exactly one of the two age views is
        // visible and holds the age as text.
        if (item.getSex() == 1) {
            //男
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.tv_age), View.GONE);
            setItemText(holder.getView(R.id.tv_age_boy), item.getAge() + "");
        } else {
            setItemViewVisible(holder.getView(R.id.tv_age_boy), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_age), View.VISIBLE);
            setItemText(holder.getView(R.id.tv_age), item.getAge() + "");

        }

        UserTagHelper.showUserTag(item.getScoreLv(), item.getIsAuth2(), holder.getView(R.id.tv_user_tag), item.getSex());

        // Type 3 posts show otherInfo as their text instead of content and get the voice block
        // with its tap handler. All other types hide the voice block and use content.
        if (item.getTrendsType() == 3) {
            //单独处理语音帖子
            if (TextUtils.isEmpty(item.getOtherInfo())) {
                setItemViewVisible(holder.getView(R.id.tv_dy_content), View.GONE);
            } else {
                setItemViewVisible(holder.getView(R.id.tv_dy_content), View.VISIBLE);
                setItemText(holder.getView(R.id.tv_dy_content), item.getOtherInfo());
            }
            setItemViewVisible(holder.getView(R.id.ll_yuyin_layouts), View.VISIBLE);

            holder.getView(R.id.ll_yuyin_layouts).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     // When the global config exists and its popup flag is 1, a dialog is shown
                     // and the tap goes no further. The context must be a BaseActivity for the
                     // cast to succeed.
                     if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                        DialogHelper.getInstance().showGirlPopDialog((BaseActivity) context);
                        return;
                    }
                    AnimUtil.animateView(holder.getView(R.id.ll_yuyin_layouts));

                    // The recording is posted as an event rather than played here. Its id is the
                    // row position, and its length comes from parsing cardVoiceTime with
                    // Integer.parseInt, which throws if the text is not an integer.
                    RecordingItem recordingItem = new RecordingItem();
                    recordingItem.setLength(Integer.parseInt(item.getCardVoiceTime()));
                    recordingItem.setFilePath(item.getCardVoice());
                    recordingItem.setUserHeader(item.getHeadImage());
                    recordingItem.setId(position);
                    EvBusUtils.postMsg(recordingItem, 130);
                }
            });

        } else {
            setItemViewVisible(holder.getView(R.id.ll_yuyin_layouts), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_card_num_user), View.GONE);

            // Empty or null content hides the text view, overriding the VISIBLE that
            // updateContentLayout set for types 1, 2 and the other media cases.
            if (TextUtils.isEmpty(item.getContent())) {
                setItemViewVisible(holder.getView(R.id.tv_dy_content), View.GONE);
            } else {
                setItemViewVisible(holder.getView(R.id.tv_dy_content), View.VISIBLE);
                setItemText(holder.getView(R.id.tv_dy_content), item.getContent());
            }

        }

        setItemText(holder.getView(R.id.tv_name), item.getNick());

        // After the popup guard, type 4 posts do nothing. Any other type navigates through the
        // router to the profile route, passing the post's user id.
        holder.getView(R.id.rl_header_line_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showGirlPopDialog((BaseActivity) context);
                    return;
                }

                if (item.getTrendsType() == 4) {
                    //是官方的帖子,不做点击
                } else {
                    //跳转其他人的详情
                    Router.getInstance().build("/ui/user/OtherInfoActivity2")
                            .withString("targeId", item.getUserId())
                            .navigation();
                }
            }
        });

        // Opens ChartActivity with the author's user id and nick after the popup guard. The last
        // two arguments are always "0" and "".
        holder.getView(R.id.tv_to_chart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showGirlPopDialog((BaseActivity) context);
                    return;
                }

                ChartActivity.start(context, item.getUserId(),
                        item.getNick(), "0", "");
            }
        });

        // A createTime of 0 is shown as empty text instead of being formatted.
        if (item.getCreateTime() == 0) {
            setItemText(holder.getView(R.id.tv_dy_time), "");
        } else {
            setItemText(holder.getView(R.id.tv_dy_time), TimeFormatHelper.formatTime(item.getCreateTime()));
        }

        setItemText(holder.getView(R.id.tv_no_num), item.getCommentNum() + "");

        // Only image1 is shown inline, but the preview opened from it holds every non-empty image,
        // starting at index 0.
        if (TextUtils.isEmpty(item.getImage1())) {
            setItemViewVisible(holder.getView(R.id.giv_pic1), View.GONE);
        } else {
            setItemViewVisible(holder.getView(R.id.giv_pic1), View.VISIBLE);
            ImageLoader.Companion.load(item.getImage1(), holder.getView(R.id.giv_pic1));
        }


        // This tap has no popup guard, and its listener is set even when giv_pic1 is hidden.
        holder.getView(R.id.giv_pic1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showImagePreview(context, 0, collectImages(item));
            }
        });

        holder.getView(R.id.ll_dianzan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLikeClick();
                }
            }
        });

        // A video string shorter than five characters counts as absent; for example, "abc" hides
        // the block. Because this check runs after updateContentLayout, it alone decides whether
        // cl_dy_video_layout is visible, whatever the media type. The thumbnail URL is the video
        // path plus a fixed query suffix.
        if (!TextUtils.isEmpty(item.getVideo()) && item.getVideo().length()
                >= 5) {
            setItemViewVisible(holder.getView(R.id.cl_dy_video_layout), View.VISIBLE);
            loadImage(holder.getView(R.id.giv_video_pic), item.getVideo() + "?vframe/jpg/offset/1");

        } else {
            setItemViewVisible(holder.getView(R.id.cl_dy_video_layout), View.GONE);
        }

        // After the popup guard, opens PlayVideoActivity with the video, user id and content. The
        // listener is set even when the video block is hidden.
        holder.getView(R.id.giv_video_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
                    DialogHelper.getInstance().showGirlPopDialog((BaseActivity) context);
                    return;
                }

                PlayVideoActivity.start(
                        (BaseActivity) context,
                        item.getVideo(),
                        item.getUserId(),
                        item.getContent());
            }
        });

        // Passes the position captured when this row was bound, not one read at tap time.
        holder.getView(R.id.ll_dashang_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRewardClick(position);
                }
            }
        });
    }

    /**
     * Only types 1, 2 and 4 change anything here; any other type, including 3, leaves these four
     * views as they were. For types 1 and 2, multimediaType 1 shows the video block, 2 shows none
     * of the three media blocks, and any other value shows the picture layout, with the text
     * visible in all three cases. For example, type 2 with multimediaType 0 shows ll_pic_layout.
     */
    public final void updateContentLayout(BaseListAdapter<DynamicBean>.ViewHolder holder, int type, int multimediaType) {
        if (type == 1 || type == 2) {
            if (multimediaType == 1) {
                setItemViewVisible(holder.getView(R.id.ll_ege_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.cl_dy_video_layout), View.VISIBLE);
                setItemViewVisible(holder.getView(R.id.ll_pic_layout), View.GONE);

                setItemViewVisible(holder.getView(R.id.tv_dy_content), View.VISIBLE);
            } else if (multimediaType == 2) {
                setItemViewVisible(holder.getView(R.id.ll_ege_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.cl_dy_video_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.ll_pic_layout), View.GONE);

                setItemViewVisible(holder.getView(R.id.tv_dy_content), View.VISIBLE);
            } else {
                setItemViewVisible(holder.getView(R.id.ll_ege_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.cl_dy_video_layout), View.GONE);
                setItemViewVisible(holder.getView(R.id.ll_pic_layout), View.VISIBLE);

                setItemViewVisible(holder.getView(R.id.tv_dy_content), View.VISIBLE);
            }
        } else if (type == 4) {
            // Type 4 shows only ll_ege_layout and hides the text here, but convert later shows
            // tv_dy_content again when content is non-empty.
            setItemViewVisible(holder.getView(R.id.ll_ege_layout), View.VISIBLE);

            setItemViewVisible(holder.getView(R.id.cl_dy_video_layout), View.GONE);
            setItemViewVisible(holder.getView(R.id.ll_pic_layout), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_dy_content), View.GONE);
        }
    }

}
