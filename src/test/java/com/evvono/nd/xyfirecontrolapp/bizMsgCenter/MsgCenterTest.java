/*
 * Robolectric tests for the message center reached from the Mine tab, for both roles. One test
 * opens a work message, checks that the linked screen opens and the message becomes read, and that
 * the unread badges drop by one; the other switches tabs and checks paging of the system list. The
 * badges are read from the tab RecyclerView's rows through count, badge and badges, and page finds
 * a fragment's view by type.
 */
package com.evvono.nd.xyfirecontrolapp.bizMsgCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvono.nd.xyfirecontrolapp.AppDriver;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.TestServer;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainCompanyActivity;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainOwnerActivity;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.MineFragment;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.fragment.PushSystemMsgFragment;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.fragment.PushWorkMsgFragment;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsgCenterTest {

    @Test
    public void readingAMessageMarksItReadAndOpensWhatItRefersTo() throws Exception {
        // The owner home's pager is moved to page 3 before the Mine fragment's view is looked up.
        MainOwnerActivity home = AppDriver.login("owner", MainOwnerActivity.class);
        ((ViewPager) home.findViewById(R.id.owner_home_vPage)).setCurrentItem(3);
        View mine = page(home, MineFragment.class);
        mine.findViewById(R.id.mine_msgCenter_layout).performClick();
        MsgCenterActivity center = AppDriver.next(MsgCenterActivity.class);
        RecyclerView tabs = center.findViewById(R.id.msg_title_recycler);
        // Badges fill in after the server answers, so the test waits for a non-zero total and then
        // records the total and the work tab's count as baselines.
        TestServer.idleUntil(() -> badges(tabs) > 0);
        int total = badges(tabs);
        int workUnread = badge(tabs, 0);
        RecyclerView list = page(center, PushWorkMsgFragment.class).findViewById(R.id.msgCenter_recycler);
        // Waits until the work list has laid out at least one row.
        TestServer.idleUntil(() -> list.findViewById(R.id.push_layout) != null);
        View row = list.getChildAt(0);
        assertEquals("隐患整改待验收", ((TextView) row.findViewById(R.id.pushMsg_title_txt)).getText().toString());
        // The unread marker is visible before the message is opened.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tab_isRead_txt).getVisibility());
        row.findViewById(R.id.push_layout).performClick();
        // Opening a reform message leads to the reform details for the reform id it refers to.
        assertEquals("rf-10", AppDriver.next(ReformDetailsActivity.class).getIntent().getStringExtra("reformId"));
        // The row view held from before is checked again; its unread marker must become INVISIBLE,
        // not GONE.
        TestServer.idleUntil(() -> row.findViewById(R.id.tab_isRead_txt).getVisibility() == View.INVISIBLE);
        assertTrue(TestServer.start().store().byId("pushMessages", "pm-1").get("isRead").getAsBoolean());

        mine.findViewById(R.id.mine_msgCenter_layout).performClick();
        RecyclerView tabsAgain = AppDriver.next(MsgCenterActivity.class).findViewById(R.id.msg_title_recycler);
        // On reopening, both the total and the work tab drop by exactly one: for example a total
        // of 5 with 3 work messages becomes 4 and 2.
        TestServer.idleUntil(() -> badges(tabsAgain) == total - 1);
        assertEquals(workUnread - 1, badge(tabsAgain, 0));
    }

    @Test
    public void aTabListsItsMessagesPageByPage() throws Exception {
        MainCompanyActivity home = AppDriver.login("company", MainCompanyActivity.class);
        ((ViewPager) home.findViewById(R.id.company_home_vPage)).setCurrentItem(3);
        page(home, MineFragment.class).findViewById(R.id.mine_msgCenter_layout).performClick();
        MsgCenterActivity center = AppDriver.next(MsgCenterActivity.class);
        RecyclerView tabs = center.findViewById(R.id.msg_title_recycler);
        // Tapping the third tab title (index 2) must move the pager to page 2, the system-message
        // page.
        tabs.getChildAt(2).findViewById(R.id.pushMsg_title_layout).performClick();
        assertEquals(2, ((ViewPager) center.findViewById(R.id.msg_viewPage)).getCurrentItem());

        RecyclerView list = page(center, PushSystemMsgFragment.class).findViewById(R.id.msgCenter_recycler);
        // The first page holds 10 items; scrolling to the last of them (index 9) loads the next
        // page, which brings the count to 11.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        // The only item of the second page, at index 10, is a system notice.
        assertEquals("系统公告第1期", ((TextView) AppDriver.row(list, 10).findViewById(R.id.pushMsg_title_txt)).getText().toString());

        RecyclerView work = page(center, PushWorkMsgFragment.class).findViewById(R.id.msgCenter_recycler);
        TestServer.idleUntil(() -> work.findViewById(R.id.push_layout) != null);
        // A work-order message opens the work-order details with its id.
        work.getChildAt(0).findViewById(R.id.push_layout).performClick();
        assertEquals("wo-s1", AppDriver.next(WorkOrderDetailsActivity.class).getIntent().getStringExtra("workOrderId"));
    }

    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of the given type.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The unread count a badge shows (0 when hidden). */
    private static int count(TextView badge) {
        // A hidden badge counts as zero; a visible one must hold a plain integer or parseInt
        // throws.
        return badge.getVisibility() == View.VISIBLE ? Integer.parseInt(badge.getText().toString()) : 0;
    }

    private static int badge(RecyclerView tabs, int tab) {
        return count((TextView) tabs.getChildAt(tab).findViewById(R.id.pushMsg_Num_txt));
    }

    private static int badges(RecyclerView tabs) {
        // Adds up the badges of the tab rows currently laid out as children.
        int sum = 0;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            sum += badge(tabs, i);
        }
        return sum;
    }
}
