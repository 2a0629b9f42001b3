/*
 * Exercises the three adapters with one holder, Row, which records every argument of its last
 * bind. SimpleBaseAdapter feeds a ListView, RecycleBaseAdapter feeds a RecyclerView, and
 * SimpleExpandableListAdapter feeds an ExpandableListView. Each test forces a layout so the widget
 * creates its rows, then reaches each holder through its view's tag. assertRow checks the data,
 * the label text, the shared map, the position, the size and the listener against what the adapter
 * was built with.
 */
package brarelix.chengnuovax.easyanontion.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brarelix.chengnuovax.easyanontion.example.R;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.Layout;
import brarelix.chengnuovax.easyanontion.simpleannotion.annotion.ViewById;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    interface RowListener extends HolderBaseListener {
    }

    /**
     * Holder that stores itself as its view's tag on every bind, so the tests can get from any
     * child view back to its holder.
     */
    @Layout(R.layout.row)
    public static class Row extends BaseHolder<RowListener> {
        @ViewById
        TextView label;
        Object data;
        Map<Object, Object> map;
        int position;
        int size;
        List<Object> list;
        int binds;

        @Override
        protected void setData(Context context, Object data, Map<Object, Object> map, int position, int size) {
            // Counts binds so the RecyclerView test can check that a row was bound exactly once.
            binds++;
            this.data = data;
            this.map = map;
            this.position = position;
            this.size = size;
            label.setText(String.valueOf(data));
            getConvertView().setTag(this);
        }

        /**
         * Overload that also receives the whole data list. It records the list and delegates to
         * the base class. The tests expect list and data to be set together, so this path relies
         * on ending in the five-argument setData above.
         */
        @Override
        protected void setData(Context context, Object data, Map<Object, Object> map, int position, int size, List<Object> dataList) {
            list = dataList;
            super.setData(context, data, map, position, size, dataList);
        }
    }

    /**
     * Expandable group whose children are a fixed-size list view of the given strings.
     */
    static class Group implements ExpandObject {
        final List<String> children;

        Group(String... children) {
            this.children = Arrays.asList(children);
        }

        @Override
        public List<?> getObjectList() {
            return children;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final Map<Object, Object> map = new HashMap<>();
    private final RowListener listener = new RowListener() {
    };

    /**
     * Measures and lays out at exactly 480 by 800, so the widget builds its visible rows without
     * being attached to a window.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private static Row row(View view) {
        return (Row) view.getTag();
    }

    private void assertRow(Row row, Object data, int position, int size) {
        assertEquals(data, row.data);
        assertEquals(String.valueOf(data), row.label.getText().toString());
        assertSame(map, row.map);
        assertEquals(position, row.position);
        assertEquals(size, row.size);
        assertSame(listener, row.listener);
    }

    @Test
    public void listViewRowsAreBoundRecycledAndEdited() {
        List<Object> items = new ArrayList<Object>(Arrays.asList("a", "b"));
        SimpleBaseAdapter<Row, RowListener> adapter = new SimpleBaseAdapter<>(items, Row.class, map, listener);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        layout(listView);

        assertEquals(2, listView.getChildCount());
        Row second = row(listView.getChildAt(1));
        assertRow(second, "b", 1, 2);
        assertSame(items, second.list);

        // Passing the second row's view as the convertView for position 0 must reuse that same
        // holder and rebind it to "a".
        View recycled = adapter.getView(0, listView.getChildAt(1), listView);
        assertSame(second, row(recycled));
        assertEquals("a", second.data);

        // Traced from the final assertion: addAll replaces the contents with [c], addList appends
        // to give [c, d, e], and deletItem(0) leaves [d, e].
        adapter.addAll(new ArrayList<Object>(Arrays.asList("c")));
        adapter.addList(Arrays.<Object>asList("d", "e"));
        adapter.deletItem(0);
        assertEquals(Arrays.asList("d", "e"), adapter.getAllList());
    }

    @Test
    public void recyclerViewRowsAreBoundAndEdited() {
        List<Object> items = new ArrayList<Object>(Arrays.asList("a", "b"));
        RecycleBaseAdapter<Row, RowListener> adapter = new RecycleBaseAdapter<>(items, Row.class, map, listener);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        layout(recyclerView);

        assertEquals(2, recyclerView.getChildCount());
        Row second = row(recyclerView.getChildAt(1));
        assertRow(second, "b", 1, 2);
        assertSame(items, second.list);
        // A single bind shows the first layout bound each holder only once.
        assertEquals(1, second.binds);

        adapter.addAll(new ArrayList<Object>(Arrays.asList("c")));
        adapter.addList(Arrays.<Object>asList("d", "e"));
        adapter.deletItem(0);
        assertEquals(Arrays.asList("d", "e"), adapter.getAllList());
        // A second layout rebinds the visible rows to the edited list, so row 1 now shows "e" as
        // position 1 of 2.
        layout(recyclerView);
        assertRow(row(recyclerView.getChildAt(1)), "e", 1, 2);
    }

    @Test
    public void expandableRowsGetTheirGroupOrChild() {
        Group first = new Group("a0", "a1");
        List<ExpandObject> groups = Arrays.<ExpandObject>asList(first, new Group("b0"));
        SimpleExpandableListAdapter<Row, Row, RowListener> adapter =
                new SimpleExpandableListAdapter<>(groups, Row.class, Row.class, map, listener);
        ExpandableListView listView = new ExpandableListView(context);
        listView.setAdapter(adapter);
        // Expanding group 0 before layout places its two children between the two group rows.
        listView.expandGroup(0);
        layout(listView);

        // Rows: group 0, its children a0 and a1, group 1.
        assertEquals(4, listView.getChildCount());
        assertSame(first, row(listView.getChildAt(0)).data);
        // The group bind records each group's expanded state in the shared map, keyed by group
        // position: group 0 is expanded and group 1 is not.
        assertEquals(true, map.get(0));
        assertEquals(false, map.get(1));
        // A child row gets its index within its group and that group's child count, so "a1" is
        // position 1 of 2.
        assertRow(row(listView.getChildAt(2)), "a1", 1, 2);
        // A group row gets the group position and the group count, so group 1 of 2 is bound to the
        // Group object itself.
        assertRow(row(listView.getChildAt(3)), groups.get(1), 1, 2);
    }
}
