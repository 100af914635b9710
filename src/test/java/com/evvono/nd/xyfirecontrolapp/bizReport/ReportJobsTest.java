/*
 * Checks the company's report list: five reports load, project and type pickers narrow them to one
 * monthly report, and that report opens in the PDF reader. PdfRenderer draws nothing under
 * Robolectric, so the test inspects the file the reader downloads into its cache instead. titles()
 * flattens the list into one string, so each wait compares the whole list at once. read() returns
 * "" for a file that is not there yet, so the waits simply try again.
 */
package com.evvono.nd.xyfirecontrolapp.bizReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.AppDriver;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.TestServer;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainCompanyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    @Test
    public void reportsAreFilteredByProjectAndTypeAndOpenAsPdf() throws Exception {
        MainCompanyActivity home = AppDriver.login("company", MainCompanyActivity.class);
        AppDriver.click(home, R.id.main_workReport_layout);
        ReportClassListActivity reports = AppDriver.next(ReportClassListActivity.class);
        RecyclerView list = reports.findViewById(R.id.report_recycler);
        // split drops the trailing empty piece, so five titles each ending in ";" give length 5.
        TestServer.idleUntil(() -> titles(list).split(";").length == 5);
        AppDriver.pick(reports, R.id.report_project_txt, "滨江大厦");
        TestServer.idleUntil(() -> titles(list).equals("滨江大厦隐患整改报告;滨江大厦2024年4月工单报告;滨江大厦2024年4月维保月报;"));
        AppDriver.pick(reports, R.id.report_type_txt, "维保月报");
        TestServer.idleUntil(() -> titles(list).equals("滨江大厦2024年4月维保月报;"));

        AppDriver.row(list, 0).findViewById(R.id.workReport_item_layout).performClick();
        ReportPDFReaderActivity pdf = AppDriver.next(ReportPDFReaderActivity.class);
        assertEquals("滨江大厦2024年4月维保月报", ((TextView) pdf.findViewById(R.id.app_title_txt)).getText().toString());
        // the report's file is downloaded for display (PdfRenderer draws nothing under Robolectric)
        File file = new File(pdf.getCacheDir(), "report.pdf");
        // Waiting for the "%%EOF" trailer keeps the next check from reading a half-written file.
        TestServer.idleUntil(() -> read(file).endsWith("%%EOF\n"));
        assertTrue(read(file).startsWith("%PDF") && read(file).contains("(BG-2024-0401)"));
    }

    private static String read(File file) {
        try {
            // US-ASCII is enough for the plain markers checked; any IOException, such as a missing
            // file, yields "".
            return new String(Files.readAllBytes(file.toPath()), "US-ASCII");
        } catch (IOException notYet) {
            return "";
        }
    }


    /** The report titles the list shows, each followed by ";". */
    private static String titles(RecyclerView list) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View title = AppDriver.row(list, i).findViewById(R.id.workReport_name_txt);
            // A row without the name view adds nothing, not even the ";", so it cannot shift the
            // compared string.
            titles.append(title == null ? "" : ((TextView) title).getText() + ";");
        }
        return titles.toString();
    }
}
