/*
 * Backs a RecyclerView with a list of items. onCreateViewHolder builds a BaseHolder of the given
 * class, hands it the shared listener and wraps its bound view in a RecycleBaseHolder.
 * onBindViewHolder then passes each item with the shared map, its position, the list size and the
 * whole list. The mutators change the list and then redraw every row through notifyDataSetChanged.
 */
package brarelix.chengnuovax.easyanontion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecycleBaseAdapter<T extends BaseHolder, K extends HolderBaseListener> extends RecyclerView.Adapter<RecycleBaseHolder> {
    private List<Object> allList = new ArrayList<>();
    private Class<? extends BaseHolder> holder;
    private Map<Object, Object> map = new HashMap<>();
    private K listener;

    /**
     * Each constructor stores the caller's list reference, so later changes made through it show
     * after the next notify. Omitted map or listener keep their defaults, an empty map and null.
     */
    public RecycleBaseAdapter(List allList, Class<? extends BaseHolder> holder) {
        this.allList = allList;
        this.holder = holder;
    }

    public RecycleBaseAdapter(List allList, Class<? extends BaseHolder> holder, K listener) {
        this.allList = allList;
        this.holder = holder;
        this.listener = listener;
    }

    public RecycleBaseAdapter(List allList, Class<? extends BaseHolder> holder, Map<Object, Object> map) {
        this.allList = allList;
        this.holder = holder;
        this.map = map;
    }

    public RecycleBaseAdapter(List allList, Class<? extends BaseHolder> holder, Map<Object, Object> map, K listener) {
        this.allList = allList;
        this.holder = holder;
        this.map = map;
        this.listener = listener;
    }

    public List<Object> getAllList() {
        return allList;
    }

    /**
     * Replaces the stored list reference rather than appending to it; addList is the method that
     * appends.
     */
    public void addAll(List<Object> allList) {
        this.allList = allList;
        notifyDataSetChanged();
    }

    public void addList(List<Object> list) {
        this.allList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Removes by index, so later items shift down one. For example, deleting 1 from five items
     * leaves four, and the old item 2 becomes item 1.
     */
    public void deletItem(int position) {
        this.allList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public RecycleBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        T mHolder = BaseHolder.Builder(parent, holder);
        // The listener is set only here at creation; binding a recycled holder does not set it
        // again.
        mHolder.setListener(listener);
        RecycleBaseHolder viewHolder = new RecycleBaseHolder(mHolder.getConvertView());
        viewHolder.setViewHolder(mHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecycleBaseHolder holder, int position) {
        holder.setData(allList.get(position), map, position, allList.size(), allList);
    }

    @Override
    public int getItemCount() {
        return allList.size();
    }
}
