/*
 * Shows a list of diamond packages, each row giving the base and bonus counts, a yuan price and an
 * optional tip label. Tapping a row's icon passes its whole BaseBean to MyonItemClickListener,
 * while taps elsewhere on the row go through the base class's position-based listener. setNewData
 * swaps in the caller's list directly and redraws every row.
 */
package io.rong.callkit.adapter;

import android.text.TextUtils;
import android.view.View;

import io.rong.callkit.R;
import io.rong.callkit.util.BaseBean;

import java.util.List;

public class ChartDiamondListDataAdapter extends BaseRecyclerAdapter<BaseBean> {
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

    public ChartDiamondListDataAdapter(List<BaseBean> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_diamond_data_chart_recyclerview;
    }

    @Override
    public void bindData(final BaseViewHolder holder, int position, final BaseBean mData) {
        // For example, 60 diamonds with a 6 bonus shows as "60 + 6".
        setItemText(holder.getView(R.id.tv_gift_name),
                String.format("%s + %s", mData.getDiamondNum(), mData.getGiveNum()));
        // price is in cents
        setItemText(holder.getView(R.id.tv_gift_price), "￥" + mData.getPrice() / 100);

        // The tip view is looked up on every bind without the holder cache and is touched only if
        // this layout has it. It shows only for the item whose id is "17" and is hidden otherwise,
        // so a reused row does not keep a stale tip.
        if (holder.getRootView().findViewById(R.id.tv_tip) != null) {
            if (TextUtils.equals(mData.getId(), "17")) {
                holder.getRootView().findViewById(R.id.tv_tip).setVisibility(View.VISIBLE);
            } else {
                holder.getRootView().findViewById(R.id.tv_tip).setVisibility(View.GONE);
            }
        }

        // A new listener is set on every bind so the captured bean always matches the item now in
        // the row.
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
        // Uses the caller's list rather than a copy, so later outside changes reach the adapter.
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
