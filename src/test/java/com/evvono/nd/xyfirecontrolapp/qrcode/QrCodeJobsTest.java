/*
 * Runs the owner's inspection-registration screen end to end under Robolectric against the test
 * server. Each test starts from open(), which logs in, opens QrCodeRegisterActivity and waits for
 * rows. It then works the screen through AppDriver taps, picks and typed text, and fakes camera or
 * NFC reads. It waits with TestServer.idleUntil until the screen shows the server's answer, then
 * checks the server's Store directly. scan() replaces the camera by handing a decoded result to
 * the QrCodeActivity the caller has just started. names() flattens the RecyclerView into one
 * ";"-joined string, so a filter result compares as a single value.
 */
package com.evvono.nd.xyfirecontrolapp.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.AppDriver;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.TestServer;
import com.evvono.nd.xyfirecontrolapp.bizHome.MainOwnerActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ndserver.Store;

@RunWith(RobolectricTestRunner.class)
public class QrCodeJobsTest {

    /**
     * The first attempt uses a code that equipment already holds and is refused with a toast. The
     * screen still accepts a second attempt, whose code is shown on the screen and stored on
     * project p-1.
     */
    @Test
    public void theProjectCodeIsRegisteredByScanningIt() throws Exception {
        QrCodeRegisterActivity register = open();
        AppDriver.click(register, R.id.qrRegister_prj_btn);
        // Tapping the dialog's scan entry starts the QrCodeActivity that scan() then takes up
        // through AppDriver.next.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_regByScan_txt).performClick();
        scan(register, "EQ-0003");
        // The server's refusal of "EQ-0003" reaches the user only as this toast, so the test waits
        // for that text.
        TestServer.idleUntil(() -> "该二维码已被注册".equals(ShadowToast.getTextOfLatestToast()));

        AppDriver.click(register, R.id.qrRegister_prj_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_regByScan_txt).performClick();
        scan(register, "PRJ-P1-0001");
        // The wait watches the label, which changes only once registration succeeds; the toast is
        // then read as a snapshot of that same moment.
        TestServer.idleUntil(() -> "项目二维码：PRJ-P1-0001".equals(text(register, R.id.qrRegister_prjCode_txt)));
        assertEquals("注册成功!", ShadowToast.getTextOfLatestToast());
        // The record is read straight from the running server's store, so this checks what was
        // saved and not just what the screen shows.
        assertEquals("PRJ-P1-0001", Store.str(TestServer.start().store().byId("projects", "p-1"), "qrCode"));
    }

    /**
     * Filters combine: the state, system and class picks each narrow the list. Each wait compares
     * the whole name string, so an extra or missing row fails it. Picking "全部状态" clears only the
     * state filter, and the list grows again.
     */
    @Test
    public void theEquipmentListIsFilteredBySystemClassAndState() throws Exception {
        QrCodeRegisterActivity register = open();
        RecyclerView list = register.findViewById(R.id.qrRegister_recycler);
        AppDriver.pick(register, R.id.qrRegister_state_txt, "未注册");
        TestServer.idleUntil(() -> names(list).equals("屋顶消防水箱;"));
        AppDriver.pick(register, R.id.qrRegister_state_txt, "全部状态");
        // The wait uses contains rather than equals because the unfiltered list holds more rows
        // than this one.
        TestServer.idleUntil(() -> names(list).contains("火灾报警控制器;"));
        AppDriver.pick(register, R.id.qrRegister_sys_txt, "消防给水系统");
        TestServer.idleUntil(() -> names(list).equals("屋顶消防水箱;1号消防泵;"));
        AppDriver.pick(register, R.id.qrRegister_class_txt, "消防水泵");
        TestServer.idleUntil(() -> names(list).equals("1号消防泵;"));
    }

    /**
     * A new pump is refused while it carries the taken code EQ-0001, then saved with EQ-T-0001
     * under class ec-1. Tapping its row reopens the form as a re-registration, where an NFC tag ID
     * replaces the code. Last, the row's delete button removes the record from the store.
     */
    @Test
    public void equipmentIsRegisteredReRegisteredByNfcAndDeleted() throws Exception {
        QrCodeRegisterActivity register = open();
        AppDriver.click(register, R.id.app_title_right_img);
        RegisterEquipActivity add = AppDriver.next(RegisterEquipActivity.class);
        AppDriver.type(add, R.id.regEquip_name_edit, "2号消防泵");
        AppDriver.pick(add, R.id.regEquip_class_txt, "消防水泵");
        AppDriver.click(add, R.id.regEquip_scan_btn);
        scan(add, "EQ-0001");
        AppDriver.click(add, R.id.regEquip_submit_btn);
        // The form stays open after the refusal, so the same activity scans again and resubmits.
        TestServer.idleUntil(() -> "该二维码已被注册".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.click(add, R.id.regEquip_scan_btn);
        scan(add, "EQ-T-0001");
        AppDriver.click(add, R.id.regEquip_submit_btn);
        TestServer.idleUntil(add::isFinishing);
        AppDriver.back(add, register);
        RecyclerView list = register.findViewById(R.id.qrRegister_recycler);
        // The new record is expected as the first row; the later row(list, 0) taps depend on this
        // order.
        TestServer.idleUntil(() -> names(list).startsWith("2号消防泵;"));
        // added is the store's own record object. The assertion on qrCode after the edit reads
        // from it again, so the test relies on the store updating this object in place.
        JsonObject added = Store.find(TestServer.start().store().list("inspectionEquipments"), "qrCode", "EQ-T-0001");
        assertEquals("ec-1", Store.str(added, "equipmentClass_Id"));

        AppDriver.row(list, 0).findViewById(R.id.reg_equip_layout).performClick();
        RegisterEquipActivity again = AppDriver.next(RegisterEquipActivity.class);
        assertEquals("重新注册", text(again, R.id.app_title_txt));
        AppDriver.click(again, R.id.regEquip_nfc_btn);
        // The NFC screen is built from the exact intent the form started for a result, so its
        // result returns to again.
        ActivityController<NFCScanActivity> nfc = Robolectric.buildActivity(NFCScanActivity.class,
                shadowOf(again).getNextStartedActivityForResult().intent).setup();
        // The mock tag has a three-byte ID and no technologies. The form shows the ID as
        // upper-case hex: bytes 0x04, 0xA1, 0x3C give "04A13C".
        Tag tag = Tag.createMockTag(new byte[]{0x04, (byte) 0xA1, 0x3C}, new int[0], new Bundle[0], 0L);
        // newIntent hands the running NFC screen a tag-discovered intent, the way NFC dispatch
        // reaches an activity that is already open.
        nfc.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        AppDriver.back(nfc.get(), again);
        assertEquals("04A13C", text(again, R.id.regEquip_code_txt));
        AppDriver.type(again, R.id.regEquip_name_edit, "泵房2号消防泵");
        AppDriver.click(again, R.id.regEquip_submit_btn);
        TestServer.idleUntil(again::isFinishing);
        // The same record now holds the NFC ID, so re-registering replaces the code rather than
        // adding a second record.
        assertEquals("04A13C", Store.str(added, "qrCode"));

        AppDriver.back(again, register);
        TestServer.idleUntil(() -> names(list).startsWith("泵房2号消防泵;"));
        AppDriver.row(list, 0).findViewById(R.id.equip_del_btn).performClick();
        TestServer.idleUntil(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(names(list).contains("泵房2号消防泵"));
        // The id is read from the record captured earlier; byId gives null once the server has
        // deleted it.
        assertNull(TestServer.start().store().byId("inspectionEquipments", Store.str(added, "id")));
    }

    /** The owner's home menu entry of the first project. */
    private static QrCodeRegisterActivity open() throws Exception {
        // The camera permission is granted before any screen opens, so screens that check it find
        // it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainOwnerActivity home = AppDriver.login("owner", MainOwnerActivity.class);
        AppDriver.clickText(home, "巡检注册");
        QrCodeRegisterActivity register = AppDriver.next(QrCodeRegisterActivity.class);
        // A RecyclerView's findViewById also searches its bound rows, so this waits until at least
        // one equipment row has loaded.
        TestServer.idleUntil(() -> ((RecyclerView) register.findViewById(R.id.qrRegister_recycler)).findViewById(R.id.reg_equip_layout) != null);
        return register;
    }

    /** The scanner the screen opened reads this code and hands it back. */
    private static void scan(android.app.Activity caller, String code) throws Exception {
        QrCodeActivity scanner = AppDriver.next(QrCodeActivity.class);
        // The Result carries only the text and the QR_CODE format, with no raw bytes or points, as
        // if the camera had decoded that text.
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        // Going back delivers the scanner's result to the caller's onActivityResult.
        AppDriver.back(scanner, caller);
    }


    /** The equipment names the list shows, each followed by ";". */
    private static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        // Every adapter item is visited through AppDriver.row, not just the rows on screen. A row
        // without a name view adds nothing, not even ";". Rows named A and B give "A;B;".
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View name = AppDriver.row(list, i).findViewById(R.id.equip_name_txt);
            names.append(name == null ? "" : ((TextView) name).getText() + ";");
        }
        return names.toString();
    }

    /**
     * This throws if the id is missing or its view is not a TextView, so a wrong id fails the test
     * at once.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
