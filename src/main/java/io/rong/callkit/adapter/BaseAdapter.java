/*
 * Holds a growing list of items for a RecyclerView adapter whose row layout id is fixed at
 * construction; subclasses still supply the view holders and binding. addList appends items and
 * replaceList swaps them all, and both redraw every row. getItemCount reports the current list
 * size.
 */
package io.rong.callkit.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public int layoutId;
    public List<T> listInfo ;

    public BaseAdapter(int layoutId) {
        this.layoutId = layoutId;
        listInfo = new ArrayList<>();
    }

    public void addList(List<T> list){
        if (list!=null){
            listInfo.addAll(list);
        }
        notifyDataSetChanged();
    }


    public T getItem(int position){
        return  listInfo.get(position);
    }

    private void removeData(int position){
        listInfo.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return listInfo.size();
    }


    public int getLayoutId() {
        return layoutId;
    }

    public List<T> getListInfo() {
        return listInfo;
    }

    public void replaceList(List<T> list){
        listInfo.clear();
        if (list!=null){
            listInfo.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the existing items rather than replacing them, and sends no change notification,
     * so the view only shows them after a later notify call.
     */
    public void setListInfo(List<T> listInfo) {
        if (listInfo != null) this.listInfo.addAll(listInfo);
    }
}
