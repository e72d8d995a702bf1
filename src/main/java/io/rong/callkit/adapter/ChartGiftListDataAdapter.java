/*
 * Shows gifts in a list, each with a Glide-loaded icon, a name, a price in diamonds and a VIP tag,
 * and reports a tapped icon's whole BaseBean to MyonItemClickListener. The base class inflates the
 * gift row layout and caches views. setNewData replaces the data list by reference and redraws
 * every row.
 */
package io.rong.callkit.adapter;

import android.view.View;

import io.rong.callkit.R;
import io.rong.callkit.util.BaseBean;

import java.util.List;

public class ChartGiftListDataAdapter extends BaseRecyclerAdapter<BaseBean> {
    public MyonItemClickListener myonItemClickListener;
    public HelloClickListner helloClickListner;
    public GetWXClickListner wxClickListner;

    public void setMyonItemClickListener(MyonItemClickListener myonItemClickListener) {
        this.myonItemClickListener = myonItemClickListener;
    }

    public void setWxClickListner(GetWXClickListner wxClickListner) {
        this.wxClickListner = wxClickListner;
    }

    public void setHelloClickListner(HelloClickListner helloClickListner) {
        this.helloClickListner = helloClickListner;
    }

    public int type = 1;

    public void setType(int type) {
        this.type = type;
    }

    public ChartGiftListDataAdapter(List<BaseBean> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gift_data_chart_recyclerview;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position, final BaseBean mData) {
        setItemGImage(holder.getView(R.id.iv_gift_icon), mData.getGiftImage());
        setItemText(holder.getView(R.id.tv_gift_name), mData.getName());
        // The price is printed unconverted as a count of diamonds; for example, 99 becomes "99钻石".
        setItemText(holder.getView(R.id.tv_gift_price), mData.getPrice() + "钻石");

        // State 1 shows the VIP tag and every other state hides it; setting it both ways keeps a
        // recycled row from carrying the tag over from its previous item.
        if (mData.getState() == 1) {
            setItemViewVisible(holder.getView(R.id.tv_vip_gift), View.VISIBLE);
        } else {
            setItemViewVisible(holder.getView(R.id.tv_vip_gift), View.GONE);
        }


        // A new listener is bound each time so the captured bean matches the row's current item.
        holder.getView(R.id.iv_gift_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myonItemClickListener != null) {
                    myonItemClickListener.onItemClick(mData);
                }
            }
        });
    }


    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    public void setNewData(List<BaseBean> baseBeanList) {
        // Uses the caller's list rather than a copy.
        this.mDatas = baseBeanList;
        notifyDataSetChanged();
    }

    @Override
    public void setOnItemClickListner(BaseRecyclerAdapter.OnItemClickListner listner) {
        super.setOnItemClickListner(listner);
    }

    public interface HelloClickListner {
        void onClick(int position);
    }

    public interface MyonItemClickListener {
        void onItemClick(BaseBean bean);
    }


    public interface GetWXClickListner {
        void onClick(int position);
    }
}
