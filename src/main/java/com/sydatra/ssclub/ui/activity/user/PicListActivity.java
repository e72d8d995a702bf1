/*
 * Shows another user's album photos in a vertical list. The opener passes the user id and nick as
 * extras. initView titles the screen from the nick and builds an adapter that loads each Albums
 * photo into an item_photo row. It then requests that user's album, sending the current user's id,
 * token and a signature. A reply with photos replaces the adapter's data; an empty or missing
 * reply and a failed request each end in a toast only.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.Albums;
import com.sydatra.ssclub.bean.LoginBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiManager;
import unnamed.BaseListAdapter;
import unnamed.DialogUtils;
import unnamed.RxSchedulers;
import unnamed.SignUtil;
import unnamed.UserManager;

/** Another user's album, photo by photo. */
public class PicListActivity extends BaseActivity {
    /**
     * Starts with an empty list and is filled only when a reply brings at least one photo.
     */
    public BaseListAdapter<Albums> adapter;

    public static void open(Context context, String userId, String nick, int sex, int isPay) {
        context.startActivity(new Intent(context, PicListActivity.class).putExtra("userId", userId).putExtra("nick", nick));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_list;
    }

    @Override
    public void initView() {
        showTitleBar(getIntent().getStringExtra("nick") + "的相册");
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseListAdapter<Albums>(new ArrayList<>()) {
            @Override
            public int getLayoutId() {
                return R.layout.item_photo;
            }

            @Override
            public void convert(ViewHolder holder, int position, Albums item) {
                loadImage(holder.itemView, item.getPhoto());
            }
        };
        list.setAdapter(adapter);
        // The logged-in bean and its app user are dereferenced at once, so this screen needs a
        // signed-in user.
        LoginBean self = UserManager.getLoginBean();
        String userId = getIntent().getStringExtra("userId");
        // The signature covers the two ids joined as strings: own id "12" and target "34" sign
        // "1234".
        ApiManager.getInstance().getApi().getTaAlbum(SignUtil.sign(self.getAppUser().getId() + userId), self.getAppUser().getToken(),
                self.getAppUser().getId(), userId).compose(RxSchedulers.scheduler()).subscribe(reply -> {
            // Null data and a null or empty album list take the same branch, so the list keeps
            // whatever it already showed.
            List<Albums> albums = reply.getData() == null ? null : reply.getData().getAlbums();
            if (albums == null || albums.isEmpty()) {
                DialogUtils.showToast("TA还没有上传照片");
            } else {
                adapter.setData(albums);
            }
        }, error -> DialogUtils.showToast("加载失败"));
    }
}
