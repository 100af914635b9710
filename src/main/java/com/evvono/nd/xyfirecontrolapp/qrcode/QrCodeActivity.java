/*
 * Scans a QR code with the camera through ZXingScannerView and returns the decoded text to the
 * caller. The camera runs only between onResume and onPause. When a result arrives, handleResult
 * puts the text into the launching intent as the "scanCode" extra and finishes with RESULT_OK.
 */
package com.evvono.nd.xyfirecontrolapp.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.Result;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QrCodeActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
    @BindView(R.id.zxing_scanner_view)
    ZXingScannerView zxing_scanner_view;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This activity is set as the result handler before the camera starts, so decoded frames
        // reach handleResult.
        zxing_scanner_view.setResultHandler(this); // 注册扫码结果回调
        zxing_scanner_view.startCamera(); // 开启相机扫码
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here frees the camera whenever the activity leaves the foreground; onResume
        // starts it again.
        zxing_scanner_view.stopCamera();// 停止相机扫码
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView leftBtn = findViewById(R.id.app_title_left_btn);
        leftBtn.setOnClickListener(view -> finish());
        TextView titleTxt = findViewById(R.id.app_title_txt);
        titleTxt.setText("二维码扫描");
    }

    @Override
    public void handleResult(Result result) {
        Intent scanIntent = getIntent();
        // Uses the same "scanCode" extra key as NFCScanActivity, on the intent that launched this
        // activity.
        scanIntent.putExtra("scanCode", result.getText());
        setResult(RESULT_OK, scanIntent);
        finish();
    }
}
