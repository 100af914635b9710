/*
 * Robolectric tests for a person's work page, opened by tapping a name in the work-statistics tab.
 * The company test compares each summary count with a count computed directly from TestServer's
 * store, then switches the page's tabs and opens an item from each list. The owner test adds
 * fire-safety checks so the list spans two pages and checks that loading more repeats nothing.
 * Navigation and column helpers come from StatisticsJobsTest.
 */
package com.evvono.nd.xyfirecontrolapp.bizPersonWork;

import static com.evvono.nd.xyfirecontrolapp.bizStatistics.StatisticsJobsTest.column;
import static com.evvono.nd.xyfirecontrolapp.bizStatistics.StatisticsJobsTest.open;
import static com.evvono.nd.xyfirecontrolapp.bizStatistics.StatisticsJobsTest.page;
import static com.evvono.nd.xyfirecontrolapp.bizStatistics.StatisticsJobsTest.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.AppDriver;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.TestServer;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.FireSafetyDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.InspectTypeListActivity;
import com.evvono.nd.xyfirecontrolapp.bizPrj.ProjectInfoActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.ReformDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.StatisticsJobsTest;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment.CompanyWorkStatisticsFragment;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.fragment.OwnerWorkStatisticsFragment;
import com.evvono.nd.xyfirecontrolapp.bizTrain.TrainDetailsActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.WorkOrderDetailsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.function.Predicate;

import ndserver.Store;

@RunWith(RobolectricTestRunner.class)
public class PersonWorkJobsTest {

    /** Lets the screens finish loading, so that no answer of this test reaches the next one. */
    @After
    public void settle() throws InterruptedException {
        // Waits on TestServer.settle so that replies from this test's screens cannot arrive during
        // the next test.
        TestServer.settle();
    }

    @Test
    public void aPersonsPageCountsTheWorkAndEachListOpensItsItems() throws Exception {
        // The store is the server's live data; changes made here are what the screens then load.
        Store store = TestServer.start().store();
        // Adding u-company to inspection it-1 makes that inspection count as this person's
        // participation, so it appears as the only item of the inspection tab below.
        store.byId("inspectionTasks", "it-1").getAsJsonArray("userIds").add("u-company");
        AppDriver.tapText(page(open("company"), "工作统计", CompanyWorkStatisticsFragment.class).findViewById(R.id.cStatistics_personWork_recycler), "李维保");
        PersonWorkActivity person = AppDriver.next(PersonWorkActivity.class);
        AppDriver.waitText(person, "李维保");
        // Each expected value uses the same rule as the screen, for example orders whose executor
        // is u-company with status "50", or reforms whose safety leader is u-company with status
        // "6". The score is a fixed "5", and the order of values matches the order of the text
        // ids.
        assertEquals(asList(count(store, "workOrders", o -> is(o, "createUser_Id")), count(store, "workOrders", o -> is(o, "executor_Id") && status(o, "50")),
                        count(store, "reforms", r -> is(r, "operatorId")), count(store, "reforms", r -> is(r, "safeLeaderId") && status(r, "6")),
                        count(store, "trainings", t -> is(t, "originator_Id")), "5"),
                texts(person.getWindow().getDecorView(), R.id.personWork_workOrderCreate_txt, R.id.personWork_workOrderFinish_txt,
                        R.id.personWork_reformCreate_txt, R.id.personWork_reformNum_txt, R.id.personWork_trainNum_txt, R.id.personWork_workOrderScore_txt));

        RecyclerView list = person.findViewById(R.id.personWork_recycler);
        View tabs = person.findViewById(R.id.personWork_title_recycler);
        // The project list loads after the page, so the test waits for its three names in order,
        // then checks the person's role in each project.
        TestServer.idleUntil(() -> column(list, R.id.prj_name_txt).equals(asList("滨江大厦", "滨江花园二期", "科技园A座")));
        assertEquals(asList("维保单位法人", "现场负责人", "维保单位法人"), column(list, R.id.prj_role_txt));
        AppDriver.tapText(list, "滨江花园二期");
        // Tapping a project opens its info page with that project's id.
        assertEquals("p-2", AppDriver.next(ProjectInfoActivity.class).getIntent().getStringExtra("projectId"));

        AppDriver.tapText(tabs, "工单完成");
        // The finished-order tab lists only wo-s8, found by the code stored on that order.
        TestServer.idleUntil(() -> column(list, R.id.workOrder_No_txt).equals(asList(Store.str(store.byId("workOrders", "wo-s8"), "code"))));
        AppDriver.tapText(list, Store.str(store.byId("workOrders", "wo-s8"), "code"));
        assertEquals("wo-s8", AppDriver.next(WorkOrderDetailsActivity.class).getIntent().getStringExtra("workOrderId"));

        AppDriver.tapText(tabs, "定检参与");
        TestServer.idleUntil(() -> column(list, R.id.inspect_title_txt).equals(asList("12月消防系统月度检测")));
        AppDriver.tapText(list, "12月消防系统月度检测");
        assertEquals("it-1", AppDriver.next(InspectTypeListActivity.class).getIntent().getStringExtra("inspectTaskId"));

        AppDriver.tapText(tabs, "隐患发起");
        // The reform-created tab lists three reforms in this order, while the reform-fixing tab
        // keeps only rf-7's number.
        TestServer.idleUntil(() -> column(list, R.id.reformPrj_No_txt).equals(asList("ZG20261211008", "ZG20261203001", "ZG20261118007")));
        AppDriver.tapText(tabs, "隐患整改");
        TestServer.idleUntil(() -> column(list, R.id.reformPrj_No_txt).equals(asList("ZG20261118007")));
        AppDriver.tapText(list, "ZG20261118007");
        assertEquals("rf-7", AppDriver.next(ReformDetailsActivity.class).getIntent().getStringExtra("reformId"));

        AppDriver.tapText(tabs, "培训演练");
        TestServer.idleUntil(() -> column(list, R.id.train_title_txt).equals(asList("微型消防站培训演练", "电梯困人应急演练")));
        AppDriver.tapText(list, "微型消防站培训演练");
        assertEquals("tr-s3", AppDriver.next(TrainDetailsActivity.class).getIntent().getStringExtra("trainId"));
    }

    @Test
    public void theOwnersFireSafetyListsPageWithoutRepeatingTheFirstPage() throws Exception {
        // Copies of fs-2 give eight more checks with new ids and names.
        Store store = TestServer.start().store();
        for (int i = 1; i <= 8; i++) {
            JsonObject check = store.byId("fireSafetyChecks", "fs-2").deepCopy();
            check.addProperty("id", "fs-t" + i);
            check.addProperty("name", "11月" + i + "日防火巡查");
            // i stays at most 8, so appending it after "-0" always gives a zero-padded two-digit
            // day.
            check.addProperty("beginTime", "2026-11-0" + i);
            store.list("fireSafetyChecks").add(check);
        }
        AppDriver.tapText(page(open("owner"), "工作统计", OwnerWorkStatisticsFragment.class).findViewById(R.id.oReport_personWork_recycler), "王业主");
        PersonWorkActivity person = AppDriver.next(PersonWorkActivity.class);
        AppDriver.waitText(person, "王业主");
        // The count 12 includes the eight added copies.
        assertEquals("12", StatisticsJobsTest.text(person.getWindow().getDecorView(), R.id.personWork_fireSafety_txt));

        RecyclerView list = person.findViewById(R.id.personWork_recycler);
        View tabs = person.findViewById(R.id.personWork_title_recycler);
        AppDriver.tapText(tabs, "每日防火巡查");
        // The first page shows 10 rows; pulling the refresh layout loads the next one.
        TestServer.idleUntil(() -> column(list, R.id.fireSafety_name_txt).size() == 10);
        StatisticsJobsTest.pull(person.findViewById(R.id.refresh_layout), 500, 100);
        TestServer.idleUntil(() -> column(list, R.id.fireSafety_name_txt).size() >= 12);
        // Checking both the number of distinct names and the number of rows proves that the second
        // page added exactly the 2 remaining rows and repeated nothing from the first.
        assertEquals(12, new HashSet<>(column(list, R.id.fireSafety_name_txt)).size());
        assertEquals(12, column(list, R.id.fireSafety_name_txt).size());

        AppDriver.tapText(tabs, "每月防火检查");
        // The monthly-check tab shows two checks, newest first.
        TestServer.idleUntil(() -> column(list, R.id.fireSafety_name_txt).equals(asList("12月月度防火检查", "11月月度防火检查")));
        AppDriver.tapText(list, "12月月度防火检查");
        assertEquals("fs-5", AppDriver.next(FireSafetyDetailsActivity.class).getIntent().getStringExtra("fireSafetId"));
    }

    private static boolean is(JsonObject o, String field) {
        // True when the given field holds the company user's id, "u-company".
        return Store.str(o, field).equals("u-company");
    }

    private static boolean status(JsonObject o, String status) {
        // True when the record's status string equals the given code.
        return Store.str(o, "status").equals(status);
    }

    /**
     * Counts the store records that pass the test and returns the number as a string, so it can be
     * compared with the screen texts.
     */
    private static String count(Store store, String collection, Predicate<JsonObject> test) {
        int n = 0;
        for (JsonElement e : store.list(collection)) {
            n += test.test(e.getAsJsonObject()) ? 1 : 0;
        }
        return n + "";
    }
}
