package brarelix.chengnuovax.easyanontion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;
import java.util.Map;

public class RecycleBaseHolder<T extends BaseHolder> extends RecyclerView.ViewHolder {
    private View itemView;
    private T viewHolder;

    public RecycleBaseHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public <P extends BaseHolder> void setViewHolder(P viewHolder) {
        this.viewHolder = (T) viewHolder;
    }

    /**
     * setViewHolder must have run first, since viewHolder starts null. The context is taken from
     * the bound item view. Only the six-argument overload is called; its default delegates down.
     */
    public void setData(Object data, Map<Object, Object> map, int position, int objectSize,List<Object>allList) {
        viewHolder.setData(itemView.getContext(), data, map, position, objectSize,allList);
    }
}
