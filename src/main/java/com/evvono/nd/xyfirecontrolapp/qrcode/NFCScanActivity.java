/*
 * Reads an NFC tag's ID and returns it to the calling activity. On each resume it checks the NFC
 * adapter, updates the tips label and turns on foreground dispatch. The dispatch uses a single-top
 * PendingIntent that targets this activity, so a scanned tag comes back through onNewIntent.
 * resolveIntent handles both that intent and the launching intent. For a discovery action it
 * hex-encodes the tag ID and finishes with RESULT_OK and a "scanCode" extra. If the ID is empty,
 * it shows a toast and keeps waiting.
 */
package com.evvono.nd.xyfirecontrolapp.qrcode;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NfcA;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class NFCScanActivity extends BaseActivity {
    @BindView(R.id.nfc_tips_txt)
    TextView nfc_tips_txt;
    /**
     * The adapter, pending intent, filters and tech lists are filled by checkNfc and handed to
     * enableForegroundDispatch in onResume. The last three stay null when the device has no NFC
     * adapter.
     */
    private NfcAdapter nfcAdapter;
    private PendingIntent mPendingIntent;
    private IntentFilter[] intentFiltersArray;
    private String[][] techListsArray;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_nfcscan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        // Covers the case where the activity was started directly by an NFC discovery intent; any
        // other launch action is ignored here.
        resolveIntent(getIntent());
    }
    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView leftBtn = findViewById(R.id.app_title_left_btn);
        leftBtn.setImageResource(R.drawable.icon_black_back);
        leftBtn.setOnClickListener(view -> finish());
        TextView titleTxt = findViewById(R.id.app_title_txt);
        titleTxt.setText("NFC扫描");
    }
    /**
     * Runs on every resume, so the label picks up NFC being switched on in system settings. The
     * label stays clickable only while NFC is off, so a tap opens the NFC settings. It is disabled
     * when NFC is available or unsupported.
     */
    private void checkNfc() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter != null) {
            if (!nfcAdapter.isEnabled()) {
                nfc_tips_txt.setText("请打开NFC功能(点击去开启)");
                nfc_tips_txt.setTextColor(getResources().getColor(R.color.colorText_cyan));
            } else {
                nfc_tips_txt.setText("NFC功能可用");
                nfc_tips_txt.setEnabled(false);
                nfc_tips_txt.setTextColor(getResources().getColor(R.color.colorText_green));
            }
            // 创建一个PendingIntent对象, 这样Android系统就能在一个tag被检测到时定位到这个对象
            mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, NFCScanActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
            // 使用数据过滤器
            IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
            // 可以自定义扫描的数据格式
            try {
                ndef.addDataType("*/*");
            } catch (IntentFilter.MalformedMimeTypeException e) {
                throw new RuntimeException("fail", e);
            }
            // 设置几个filter用户过滤 intent
            intentFiltersArray = new IntentFilter[]{ndef};
            // 设置一个技术列表配置结合安排
            techListsArray = new String[][]{new String[]{NfcA.class.getName()}};
        } else {
            nfc_tips_txt.setText("不支持NFC功能");
            nfc_tips_txt.setEnabled(false);
            nfc_tips_txt.setTextColor(getResources().getColor(R.color.colorText_999));
        }
    }

    @OnClick({R.id.nfc_tips_txt})
    public void onClick(View view) {
        if (view.getId() == R.id.nfc_tips_txt) {
            //跳转到系统的NFC设置界面
            startActivity(new Intent(android.provider.Settings.ACTION_NFC_SETTINGS));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        resolveIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkNfc();
        // Guard needed because the dispatch arguments are never built when the device has no NFC
        // adapter.
        if (nfcAdapter != null) {
            // 激活前台扫描功能,此方法需要在主线程（UI Thread）中被调用且只允许在onResume()方法中调用。
            nfcAdapter.enableForegroundDispatch(this, mPendingIntent, intentFiltersArray, techListsArray);
        }
    }

    private void resolveIntent(Intent intent) {
        String action = intent.getAction();
        // Accepts all three discovery actions, since foreground dispatch may deliver a tag under
        // any of them depending on which filter or tech list it matched.
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)
                || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)
                || NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
            String id = dumpTagData(intent.getParcelableExtra(NfcAdapter.EXTRA_TAG));
            // A tag with a zero-length ID gives an empty string, so the user is asked to tap again
            // and the activity stays open.
            if (!id.isEmpty()) {
                // getIntent still returns the launching intent, because onNewIntent does not
                // replace it. The result therefore carries the caller's original extras plus
                // "scanCode".
                Intent scanIntent = getIntent();
                scanIntent.putExtra("scanCode", id);
                setResult(RESULT_OK, scanIntent);
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "识别失败！请重新刷卡！", Toast.LENGTH_LONG).show();
            }
        }
    }

    private String dumpMsgData(Parcelable[] p) {
        NdefMessage msg[] = null;
        String contentDescription = "";
        if (p != null) {
            msg = new NdefMessage[p.length];
            for (int i = 0; i < p.length; i++) {
                msg[i] = (NdefMessage) p[i];
            }
            if (msg.length > 0) {
                byte[] payload = msg[0].getRecords()[0].getPayload();
                // 状态字节：最高位为编码，低6位为语言代码长度
                String textEncoding = ((payload[0] & 0x80) == 0) ? "UTF-8"
                        : "UTF-16";
                int languageSize = payload[0] & 0x003F;
                try {
                    contentDescription = new String(payload,
                            languageSize + 1,
                            payload.length - languageSize - 1,
                            textEncoding);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return contentDescription;
    }

    private String dumpTagData(Parcelable p) {
        Tag tag = (Tag) p;
        byte[] id = tag.getId();
        return hexToHexString(id);
    }

    /**
     * Turns each byte into two hex digits, joins them without separators and upper-cases the
     * result. For example, {0x04, (byte) 0xA1} gives "04A1", and an empty array gives "".
     */
    public static String hexToHexString(byte[] hex) {
        int[] i = new int[hex.length];
        String[] str = new String[hex.length];
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < hex.length; j++) {
            // Masking with 0xFF stops sign extension: (byte) 0xA1 is -95 and would otherwise print
            // as "ffffffa1"; masked it is 161, which prints as "a1".
            i[j] = hex[j] & 0xFF;
            str[j] = Integer.toHexString(i[j]);
            // 单位数补零
            while (str[j].length() < 2) {
                str[j] = "0" + str[j];
            }
            sb.append(str[j]);
            sb.append("");
        }
        return new String(sb).toUpperCase(Locale.getDefault());
    }
}
