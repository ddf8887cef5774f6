package com.lordebex.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordebex.adapter.base.ItemViewDelegate;
import com.lordebex.adapter.base.ViewHolder;
import com.lordebex.adapter.wrapper.EmptyWrapper;
import com.lordebex.adapter.wrapper.HeaderAndFooterWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The adapter library laid out in a real RecyclerView: delegates by item type, the empty view, headers and footers. */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachItemIsShownByTheFirstDelegateThatTakesIt() {
        List<String> items = Arrays.asList("#Fruit", "apple", "#Nuts", "pecan");
        MultiItemTypeAdapter<String> adapter = new MultiItemTypeAdapter<>(context, items);
        adapter.addItemViewDelegate(new TextDelegate(android.R.layout.simple_list_item_2, "#"));
        adapter.addItemViewDelegate(new TextDelegate(android.R.layout.simple_list_item_1, ""));
        int[] clicked = {-1};
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                clicked[0] = position;
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        RecyclerView list = show(adapter);

        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            View row = list.getChildAt(i);
            assertEquals(items.get(i), ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
            if (i % 2 == 0) {
                assertNotNull(row.findViewById(android.R.id.text2));
            } else {
                assertNull(row.findViewById(android.R.id.text2));
            }
        }
        list.getChildAt(3).performClick();
        assertEquals(3, clicked[0]);

        MultiItemTypeAdapter<String> onlyHeadings = new MultiItemTypeAdapter<>(context, items);
        onlyHeadings.addItemViewDelegate(new TextDelegate(android.R.layout.simple_list_item_1, "#"));
        try {
            onlyHeadings.getItemViewType(1);
            fail("an item no delegate takes must be refused");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void emptyWrapperShowsTheEmptyViewOnlyWhileTheListIsEmpty() {
        List<String> items = new ArrayList<>();
        BaseCommonAdapter<String> adapter = textAdapter(items);
        assertEquals(0, new EmptyWrapper(adapter).getItemCount());

        EmptyWrapper wrapper = new EmptyWrapper(adapter);
        TextView emptyView = new TextView(context);
        wrapper.setEmptyView(emptyView);
        RecyclerView list = show(wrapper);
        assertEquals(1, list.getChildCount());
        assertSame(emptyView, list.getChildAt(0));

        items.add("apple");
        items.add("pear");
        adapter.notifyDataSetChanged();
        layout(list);
        assertEquals(2, list.getChildCount());
        assertEquals("0:apple", text(list.getChildAt(0)));
        assertEquals("1:pear", text(list.getChildAt(1)));
    }

    @Test
    public void headersAndFootersSurroundTheItemsWithTheirOwnPositions() {
        HeaderAndFooterWrapper<String> wrapper =
                new HeaderAndFooterWrapper<>(textAdapter(new ArrayList<>(Arrays.asList("apple", "pear"))));
        TextView header1 = new TextView(context);
        TextView header2 = new TextView(context);
        TextView footer = new TextView(context);
        wrapper.addHeaderView(header1);
        wrapper.addHeaderView(header2);
        wrapper.addFootView(footer);
        RecyclerView list = show(wrapper);

        assertEquals(5, list.getChildCount());
        assertSame(header1, list.getChildAt(0));
        assertSame(header2, list.getChildAt(1));
        assertEquals("0:apple", text(list.getChildAt(2)));
        assertEquals("1:pear", text(list.getChildAt(3)));
        assertSame(footer, list.getChildAt(4));
    }

    private BaseCommonAdapter<String> textAdapter(List<String> items) {
        return new BaseCommonAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.<TextView>getView(android.R.id.text1).setText(position + ":" + s);
            }
        };
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        layout(list);
        return list;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
    }

    /** Shows the items that start with prefix in the given layout. */
    private static class TextDelegate implements ItemViewDelegate<String> {
        private final int layoutId;
        private final String prefix;

        TextDelegate(int layoutId, String prefix) {
            this.layoutId = layoutId;
            this.prefix = prefix;
        }

        @Override
        public int getItemViewLayoutId() {
            return layoutId;
        }

        @Override
        public boolean isForViewType(String item, int position) {
            return item.startsWith(prefix);
        }

        @Override
        public void convert(ViewHolder holder, String s, int position) {
            holder.<TextView>getView(android.R.id.text1).setText(s);
        }
    }
}
