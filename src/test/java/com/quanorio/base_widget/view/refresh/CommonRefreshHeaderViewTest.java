/*
 * Inflates the recycler layout into a plain activity and drives its refresh header through
 * SmartRefreshLayout states, checking the title, loading icon and last-update text at each step.
 * Pull states are first fed to the header directly, and then the layout's own autoRefresh and
 * finishRefresh drive it. The finish time the header saves to preferences under "Time" is the text
 * the next pull shows.
 */
package com.quanorio.base_widget.view.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.lordebex.util.SPUtils;
import com.quanorio.base_widget.databinding.BaseComponentLayoutHeaderBinding;
import com.quanorio.base_widget.databinding.BaseWidgetLayoutRecyclerViewBinding;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonRefreshHeaderViewTest {

  @Test
  public void headerTextFollowsRefreshStateAndKeepsLastTime() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    BaseWidgetLayoutRecyclerViewBinding list =
        BaseWidgetLayoutRecyclerViewBinding.inflate(activity.getLayoutInflater());
    activity.setContentView(list.getRoot());
    // This is the header included in the list layout, so the test's direct calls and the layout's
    // refresh act on the same view.
    BaseComponentLayoutHeaderBinding header = list.headerBinding;

    header.getRootView().onStateChanged(list.refreshLayout, RefreshState.None,
        RefreshState.PullDownToRefresh);
    assertEquals("下拉开始刷新", header.tvRefreshTitle.getText().toString());
    // No refresh has finished yet, so nothing is saved and the time line shows its no-record text.
    assertEquals("最后更新: 无记录", header.tvRefreshTime.getText().toString());

    header.getRootView().onStateChanged(list.refreshLayout, RefreshState.PullDownToRefresh,
        RefreshState.ReleaseToRefresh);
    assertEquals("松开立即刷新", header.tvRefreshTitle.getText().toString());

    // The layout drives the header it holds through a refresh.
    list.refreshLayout.autoRefresh();
    assertEquals("正在刷新数据中…", header.tvRefreshTitle.getText().toString());
    assertEquals(View.VISIBLE, header.ivRefreshLoading.getVisibility());
    list.refreshLayout.finishRefresh();
    assertEquals("刷新完成", header.tvRefreshTitle.getText().toString());
    assertEquals(View.GONE, header.ivRefreshLoading.getVisibility());

    // The finish time is kept and shown on the next pull.
    String saved = (String) SPUtils.get(activity, "Time", "");
    // finishRefresh must have stored a non-empty time; that text depends on the clock, so it is
    // read back here rather than written into the expected string.
    assertFalse(saved.isEmpty());
    header.getRootView().onStateChanged(list.refreshLayout, RefreshState.None,
        RefreshState.PullDownToRefresh);
    assertEquals("最后更新: " + saved, header.tvRefreshTime.getText().toString());
  }
}
