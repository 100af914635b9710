/*
 * Robolectric tests for the training and drill screens, run as several accounts. Each logs in
 * through AppDriver and either opens the training list from a home card or creates a training from
 * the add menu. Results are checked both in the views and in TestServer's stored trainings. themes
 * reads the title text of each list row, and open waits until that is non-empty, so later checks
 * start on loaded data.
 */
package com.evvono.nd.xyfirecontrolapp.bizTrain;

import static com.evvono.nd.xyfirecontrolapp.AppDriver.click;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.AppDriver;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.TestServer;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainCompanyActivity;
import com.evvono.nd.xyfirecontrolapp.bizReport.ReportPDFReaderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrainJobsTest {



    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The themes of the rows the list shows. */
    static List<String> themes(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.train_recycler);
        List<String> themes = new ArrayList<>();
        // Goes by adapter positions. AppDriver.row gives each position's view, and rows without a
        // title view are left out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView theme = AppDriver.row(list, i).findViewById(R.id.train_title_txt);
            if (theme != null) {
                themes.add(theme.getText().toString());
            }
        }
        return themes;
    }

    /** From the start: the account's home card "应急培演" and the list it opens (trainings not yet held). */
    static TrainListActivity open(String account) throws InterruptedException {
        MainCompanyActivity home = AppDriver.login(account, MainCompanyActivity.class);
        click(home, R.id.main_trainNum_card);
        TrainListActivity list = AppDriver.next(TrainListActivity.class);
        // Callers only get the list once it shows at least one titled row.
        TestServer.idleUntil(() -> !themes(list).isEmpty());
        return list;
    }

    static void month(TrainListActivity list, int year, int month) {
        // The time filter opens a picker that takes only a year and a month.
        click(list, R.id.train_timeSelect_txt);
        AppDriver.pickDate(year, month);
    }

    @Test
    public void theListFiltersByStateProjectAndMonth() throws Exception {
        TrainListActivity list = open("company");
        // The state filter starts at "待开始", so a training in another state is missing until "全部状态"
        // is chosen.
        assertEquals("待开始", text(list, R.id.train_stateSelect_txt));
        assertTrue(themes(list).contains("微型消防站培训演练"));
        assertFalse(themes(list).contains("夜间疏散演练"));

        click(list, R.id.train_stateSelect_txt);
        AppDriver.choose("全部状态");
        month(list, 2026, 10);
        // Under all states and the chosen month, exactly one training is left.
        TestServer.idleUntil(() -> themes(list).equals(asList("夜间疏散演练")));
        // The report button on that row must open the PDF reader with a .pdf address.
        AppDriver.row(list.findViewById(R.id.train_recycler), 0).findViewById(R.id.train_report_btn).performClick();
        assertTrue(AppDriver.next(ReportPDFReaderActivity.class).getIntent().getStringExtra("fileUrl").endsWith(".pdf"));
        // The project and month filters together leave only the other training.
        click(list, R.id.train_proSelect_txt);
        AppDriver.choose("科技园A座");
        month(list, 2026, 12);
        TestServer.idleUntil(() -> themes(list).equals(asList("微型消防站培训演练")));
    }

    @Test
    public void aTrainingIsCreatedFromTheAddMenu() throws Exception {
        MainCompanyActivity home = AppDriver.login("company", MainCompanyActivity.class);
        click(home, R.id.main_companyAdd_img);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_train_drill_layout).performClick();
        CreateTrainActivity create = AppDriver.next(CreateTrainActivity.class);
        // The project field is filled in asynchronously. Typing starts only once it shows the
        // default project.
        TestServer.idleUntil(() -> "滨江大厦".equals(text(create, R.id.createTrain_project_txt)));
        AppDriver.type(create, R.id.createTrain_theme_edit, "高层火灾疏散演练");
        // Committing with no type chosen must be refused with a toast and nothing created.
        click(create, R.id.train_commit_btn);
        assertEquals("请选择演练类型!", ShadowToast.getTextOfLatestToast());
        click(create, R.id.createTrain_type_txt);
        AppDriver.choose("演练");
        click(create, R.id.createTrain_time_txt);
        AppDriver.pickDate(2026, 12, 28);
        AppDriver.type(create, R.id.createTrain_info_edit, "模拟18层起火，全员疏散至广场");
        click(create, R.id.train_commit_btn);
        // The screen finishes after a successful create. Only then are the toast and the store
        // checked.
        TestServer.idleUntil(create::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        JsonObject training = null;
        // The last stored training with this theme wins. If none matches, training stays null and
        // the next line throws.
        for (com.google.gson.JsonElement e : TestServer.start().store().list("trainings")) {
            if ("高层火灾疏散演练".equals(e.getAsJsonObject().get("trainingExerciseTheme").getAsString())) {
                training = e.getAsJsonObject();
            }
        }
        assertEquals("p-1", training.get("projectId").getAsString());
        // The choice "演练" must be stored as type 2, the picked date as the time, and the logged-in
        // company user as originator.
        assertEquals(2, training.get("type").getAsInt());
        assertEquals("2026-12-28", training.get("trainingExerciseTime").getAsString());
        assertEquals("u-company", training.get("originator_Id").getAsString());
    }

    @Test
    public void anInspectorFinishesATrainingWithASummaryAndAPhoto() throws Exception {
        TrainListActivity list = open("inspector");
        AppDriver.clickText(list, "电梯困人应急演练");
        TrainDetailsActivity details = AppDriver.next(TrainDetailsActivity.class);
        TestServer.idleUntil(() -> "演练".equals(text(details, R.id.trainDetails_type_txt)));
        assertEquals("李维保", text(details, R.id.trainDetails_originator_txt));
        AppDriver.type(details, R.id.trainDetails_summary_edit, "救援用时12分钟，流程顺畅");
        // AppDriver.pickPhoto adds one picture to the upload list, which must later appear as the
        // single image shown.
        AppDriver.pickPhoto(details, R.id.trainDetails_upImage_recycler);
        click(details, R.id.trainDetails_finish_btn);
        // The state text changes asynchronously after finishing. The checks wait for "已完成" first.
        TestServer.idleUntil(() -> "已完成".equals(text(details, R.id.trainDetails_state_txt)));
        assertEquals("救援用时12分钟，流程顺畅", text(details, R.id.trainDetails_completion_txt));
        // Once finished, the summary form is hidden and the text appears as the completion
        // instead.
        assertEquals(View.GONE, details.findViewById(R.id.trainDetails_summary_layout).getVisibility());
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.trainDetails_img_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void theLegalPersonSeesATrainingWithoutTheFinishForm() throws Exception {
        TrainListActivity list = open("company");
        AppDriver.clickText(list, "微型消防站培训演练");
        TrainDetailsActivity details = AppDriver.next(TrainDetailsActivity.class);
        TestServer.idleUntil(() -> "培训演练".equals(text(details, R.id.trainDetails_type_txt)));
        assertEquals("待开始", text(details, R.id.trainDetails_state_txt));
        // For this account, the summary form stays hidden even while the training has not started.
        assertEquals(View.GONE, details.findViewById(R.id.trainDetails_summary_layout).getVisibility());
    }
}
