/*
 * Shows diamond packages in a RecyclerView, with optional header, footer and empty-state views
 * around the data rows. getItemCount and getItemViewType decide what each adapter position is, and
 * toDataPosition maps a data row back to its index in datas. onBindViewHolder fills a data row and
 * wires its purchase clicks. A click stores the total diamond amount in RechargeCache, opens the
 * pay dialog through DialogHelper and then notifies the optional listener.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.BaseBean;
import com.gb.ygbh.R;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

public class DiamondListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int normalType = 0; //第一种ViewType，正常的item

    public int headerType = 1; //第二种ViewType，头部

    public int footerType = 2;  //第三种ViewType,底部

    public int emptyType = 3; //第四种ViewType,空布局

    /**
     * Null means the slot is absent; each non-null view adds one position in getItemCount.
     */
    public View headerView;
    public View footerView;
    public View emptyView;
    public BaseActivity activity;
    public List<BaseBean> datas = new ArrayList<>();

    public OnItemClickListener listener;

    public DiamondListAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Reports an insertion at 0; from then on every data row sits one position later, which
     * toDataPosition undoes.
     */
    public void addHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    /**
     * 由于有了头部，所以要对position进行处理，真实的数据position应该是当前position-1
     */
    public final int toDataPosition(int position) {
        // For example, with a header adapter position 3 is datas index 2; without one it is index
        // 3.
        return headerView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // The empty view takes a slot only while datas is empty; empty data with header, footer
        // and empty view all set gives 0 + 1 + 1 + 1 = 3 positions.
        int count = (emptyView != null && datas.size() == 0) ? datas.size() + 1 : datas.size();
        if (headerView != null) {
            count++;
        }
        if (footerView != null) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run header, footer, empty, normal, so over empty data position 0 is the header,
        // the last position the footer, and the slot between them the empty view.
        if (headerView != null && position == 0) {
            //头部View
            return headerType;
        }
        if (footerView != null && position == getItemCount() - 1) {
            //底部View
            return footerType;
        }
        if (emptyView != null && datas.size() == 0) {
            //如果有空布局
            return emptyType;
        }

        return normalType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //如果当前是header，就占据spanCount个位置，否则就占一个
                    return (getItemViewType(position) == headerType) ? gridLayoutManager.getSpanCount() : 1;

                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == headerType) return;
        if (type == footerType) return;
        if (type == emptyType) return;

        // The click lambdas capture dataPos and read datas when clicked, so they act on whatever
        // item sits at that index at that time.
        final int dataPos = toDataPosition(position);
        DiamondViewHolder mHolder = (DiamondViewHolder) holder;

        mHolder.diamondNumText.setText(datas.get(dataPos).getDiamondNum() + "钻石");

        mHolder.priceText.setText(UserTagHelper.formatPrice(datas.get(dataPos).getPrice()));

        // Both branches set visibility because holders are reused, and a row with no bonus must
        // hide text an earlier row left visible.
        if (datas.get(dataPos).getGiveNum() == 0) {
            mHolder.giveText.setVisibility(View.GONE);
        } else {
            mHolder.giveText.setVisibility(View.VISIBLE);
            mHolder.giveText.setText("赠送" + datas.get(dataPos).getGiveNum() + "钻石");
        }

        mHolder.diamondImage.load(datas.get(dataPos).getImage());


        mHolder.buyButton.setOnClickListener(v -> {
            // Stores bought plus bonus diamonds; for example, 100 bought with 20 given stores 120.
            RechargeCache.amount = datas.get(dataPos).getDiamondNum() + datas.get(dataPos).getGiveNum();
            DialogHelper.getInstance().showPayDialog(activity, "2", datas.get(dataPos).getId(), datas.get(dataPos).getPrice() + "", "充值" + datas.get(dataPos).getDiamondNum() + "钻石", "钻石充值", "0");
            if (listener != null) {
                listener.onItemClick(dataPos);
            }
        });

        // Tapping the image runs the same steps as the buy button.
        mHolder.diamondImage.setOnClickListener(v -> {
            RechargeCache.amount = datas.get(dataPos).getDiamondNum() + datas.get(dataPos).getGiveNum();
            DialogHelper.getInstance().showPayDialog(activity, "2", datas.get(dataPos).getId(), datas.get(dataPos).getPrice() + "", "充值" + datas.get(dataPos).getDiamondNum() + "钻石", "钻石充值", "0");
            if (listener != null) {
                listener.onItemClick(dataPos);
            }
        });

        if (TextUtils.equals(datas.get(dataPos).getId(), "17")) {
            //首次充值享受特惠
            mHolder.buyButton.setText("首充特惠");
        } else {
            // Restores the normal label on a reused holder that last showed the special text.
            mHolder.buyButton.setText("购买");

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header, empty and footer positions wrap the supplied view in the same holder class; only
        // data rows inflate the item layout.
        if (viewType == headerType) return new DiamondViewHolder(headerView);
        if (viewType == emptyType) return new DiamondViewHolder(emptyView);
        if (viewType == footerType) return new DiamondViewHolder(footerView);
        View view = LayoutInflater.from(activity).inflate(R.layout.item_diamand_list_all, parent, false);
        return new DiamondViewHolder(view);
    }


    public class DiamondViewHolder extends RecyclerView.ViewHolder {
        public TextView buyButton;
        public TextView diamondNumText;
        public TextView giveText;
        public TextView priceText;
        public GlideImageView diamondImage;

        public DiamondViewHolder(View itemView) {
            super(itemView);
            buyButton = (TextView) itemView.findViewById(R.id.tv_buy);
            diamondNumText = (TextView) itemView.findViewById(R.id.tv_diamand_num);
            giveText = (TextView) itemView.findViewById(R.id.tv_give_diamand);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            diamondImage = (GlideImageView) itemView.findViewById(R.id.tv_diamand_image);
        }
    }

    /**
     * While the field is non-null, the caller's items are copied into the adapter's own list, so
     * later edits to the caller's list don't show until setDatas is called again.
     */
    public void setDatas(List<BaseBean> datas) {
        if (this.datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        } else {
            this.datas = datas;
        }
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
