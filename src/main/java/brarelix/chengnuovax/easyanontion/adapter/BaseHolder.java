/*
 * Base for list item holders. Builder creates a holder by reflection and binds its item view
 * through AnnotionInit. Adapters then feed it data through setData, whose overloads fall through
 * to the two-argument form that subclasses override.
 */
package brarelix.chengnuovax.easyanontion.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import brarelix.chengnuovax.easyanontion.simpleannotion.AnnotionInit;

public class BaseHolder<K extends HolderBaseListener> {
    @SuppressWarnings("unchecked")
    public static <T extends BaseHolder> T Builder(ViewGroup parentView, Class<? extends BaseHolder> holder) {
        T mHolder = null;
        try {
            mHolder = (T) holder.newInstance();
            mHolder.bindIds(parentView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mHolder;
    }

    /**
     * Overrides must set convertView through this method or leave it null, since adapters read it
     * right after Builder.
     */
    protected void bindIds(ViewGroup parentView) {
        convertView = AnnotionInit.getInstance().bindIds(this, parentView.getContext());
    }

    private View convertView;

    public View getConvertView() {
        return convertView;
    }

    /**
     * Subclasses may override any level. By default the six-argument form drops the list, and this
     * one drops map, position and size before reaching the two-argument form.
     */
    protected void setData(Context context, Object data, Map<Object, Object> map, int position, int size) {
        setData(context, data);
    }

    protected void setData(Context context, Object data, Map<Object, Object> map, int position, int size, List<Object> dataList) {
        setData(context, data, map, position, size);
    }

    protected void setData(Context context, Object data) {
    }

    public K listener;

    /**
     * The cast is unchecked, so a listener of the wrong type fails only where the field is used as
     * K.
     */
    @SuppressWarnings("unchecked")
    public <P extends HolderBaseListener> void setListener(P listener) {
        this.listener = (K) listener;
    }
}
