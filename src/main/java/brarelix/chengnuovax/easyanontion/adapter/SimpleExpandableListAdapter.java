/*
 * Backs an ExpandableListView with a list of ExpandObject groups, each holding its child items in
 * getObjectList. Group rows and child rows each have their own BaseHolder class, built by
 * reflection for a new row and reused from the view's tag when recycled. A group row receives the
 * ExpandObject itself with its index and the group count. A child row receives one child item with
 * its index and its group's child count. All rows share one map, in which getGroupView records
 * each group's expanded state keyed by group index.
 */
package brarelix.chengnuovax.easyanontion.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleExpandableListAdapter<G extends BaseHolder, C extends BaseHolder, K extends HolderBaseListener> extends BaseExpandableListAdapter {
    private List<ExpandObject> objectList = new ArrayList<>();
    private Map<Object, Object> map = new HashMap<>();
    private Class<? extends BaseHolder> groupHolder;
    private Class<? extends BaseHolder> childHolder;
    private K listener;

    public SimpleExpandableListAdapter(List<ExpandObject> objectList, Class<? extends BaseHolder> groupHolder, Class<? extends BaseHolder> childHolder) {
        this.objectList = objectList;
        this.groupHolder = groupHolder;
        this.childHolder = childHolder;
    }

    public SimpleExpandableListAdapter(List<ExpandObject> objectList, Class<? extends BaseHolder> groupHolder, Class<? extends BaseHolder> childHolder, K listener) {
        this.objectList = objectList;
        this.groupHolder = groupHolder;
        this.childHolder = childHolder;
        this.listener = listener;
    }

    public SimpleExpandableListAdapter(List<ExpandObject> objectList, Class<? extends BaseHolder> groupHolder, Class<? extends BaseHolder> childHolder, Map<Object, Object> map, K listener) {
        this.objectList = objectList;
        this.groupHolder = groupHolder;
        this.childHolder = childHolder;
        this.map = map;
        this.listener = listener;
    }

    public SimpleExpandableListAdapter(List<ExpandObject> objectList, Class<? extends BaseHolder> groupHolder, Class<? extends BaseHolder> childHolder, Map<Object, Object> map) {
        this.objectList = objectList;
        this.groupHolder = groupHolder;
        this.childHolder = childHolder;
        this.map = map;
    }

    @Override
    public int getGroupCount() {
        return objectList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Child counts are read from each group's inner list on every call, so changes to that
        // list show on the next redraw.
        return objectList.get(groupPosition).getObjectList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return objectList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return objectList.get(groupPosition).getObjectList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; for example, child 0 of every group has id 0. This
        // matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        G mHolder = null;
        if (convertView == null) {
            mHolder = BaseHolder.Builder(parent, groupHolder);
            convertView = mHolder.getConvertView();
            convertView.setTag(mHolder);
        } else {
            mHolder = (G) convertView.getTag();
        }
        Object data = objectList.get(groupPosition);
        // Stores the expanded flag under the boxed group index before setData, so the holder can
        // read its own state with map.get(groupPosition). For example, expanding group 2 stores 2
        // mapped to true. Child rows see the same map, which holds the state last drawn for each
        // group.
        map.put(groupPosition, isExpanded);
        // The five-argument form is called, so an override of only the six-argument form is not
        // reached from here. setData runs before setListener, so on a newly built holder the
        // listener field is still null during setData.
        mHolder.setData(parent.getContext(), data, map, groupPosition, objectList.size());
        mHolder.setListener(listener);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        C mHolder = null;
        if (convertView == null) {
            mHolder = BaseHolder.Builder(parent, childHolder);
            convertView = mHolder.getConvertView();
            convertView.setTag(mHolder);
        } else {
            mHolder = (C) convertView.getTag();
        }
        Object data = objectList.get(groupPosition).getObjectList().get(childPosition);
        int objCount = objectList.get(groupPosition).getObjectList().size();
        // A child gets its own position within its group and that group's child count;
        // isLastChild is not passed on.
        mHolder.setData(parent.getContext(), data, map, childPosition, objCount);
        // Child rows use the same order as group rows, with setData before setListener.
        mHolder.setListener(listener);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
