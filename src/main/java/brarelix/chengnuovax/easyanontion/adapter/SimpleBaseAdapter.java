/*
 * Backs a ListView-style BaseAdapter with a list of items and one BaseHolder class for every row.
 * getView builds a holder by reflection for a new row and stores it as the view's tag, or reuses
 * that tag for a recycled row. It then sets the listener and passes the item with the shared map,
 * position, size and whole list. The list, holder class, map and listener are shared by every row.
 */
package brarelix.chengnuovax.easyanontion.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleBaseAdapter<T extends BaseHolder, K extends HolderBaseListener> extends BaseAdapter {
    private List<Object> allList = new ArrayList<>();
    private Class<? extends BaseHolder> holder;
    private Map<Object, Object> map = new HashMap<>();
    private K listener;

    public SimpleBaseAdapter(List allList, Class<? extends BaseHolder> holder) {
        this.allList = allList;
        this.holder = holder;
    }

    public SimpleBaseAdapter(List allList, Class<? extends BaseHolder> holder, K listener) {
        this.allList = allList;
        this.holder = holder;
        this.listener = listener;
    }

    public SimpleBaseAdapter(List allList, Class<? extends BaseHolder> holder, Map<Object, Object> map) {
        this.allList = allList;
        this.holder = holder;
        this.map = map;
    }

    public SimpleBaseAdapter(List allList, Class<? extends BaseHolder> holder, Map<Object, Object> map, K listener) {
        this.allList = allList;
        this.holder = holder;
        this.map = map;
        this.listener = listener;
    }

    public List<Object> getAllList() {
        return allList;
    }

    public void addAll(List<Object> allList) {
        this.allList = allList;
        notifyDataSetChanged();
    }

    public void addList(List<Object> list) {
        this.allList.addAll(list);
        notifyDataSetChanged();
    }

    public void deletItem(int position) {
        this.allList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so no row is requested.
        return allList == null ? 0 : allList.size();
    }

    @Override
    public Object getItem(int position) {
        return allList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when an earlier item is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T mHolder = null;
        // A fresh row gets its holder as its tag. A recycled row is expected to carry a holder of
        // the same class, which holds while this adapter uses one holder class.
        if (convertView == null) {
            mHolder = BaseHolder.Builder(parent, holder);
            convertView = mHolder.getConvertView();
            convertView.setTag(mHolder);
        } else {
            mHolder = (T) convertView.getTag();
        }
        // The listener is set on every call, before setData, so setData can use it even on a newly
        // built holder.
        mHolder.setListener(listener);
        mHolder.setData(parent.getContext(), allList.get(position), map, position, allList.size(), allList);
        return convertView;
    }
}
