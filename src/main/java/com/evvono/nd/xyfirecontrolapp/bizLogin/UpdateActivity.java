/*
 * Downloads an installer package into the app cache as soon as the screen opens, then offers to
 * install it. onCreate calls downloadApk, which sends an OkHttp request through the client behind
 * the shared Retrofit instance. The response is streamed to update.apk on OkHttp's background
 * thread, and each change in the whole-number percentage is posted to the UI thread. On success a
 * dialog either hands the file to the system installer through a FileProvider URI or closes the
 * screen; a network error or non-2xx status shows a failure message instead. onDestroy cancels a
 * pending call.
 */
package com.evvono.nd.xyfirecontrolapp.bizLogin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.retrofit.RetrofitUtils;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载新版本安装包并提示安装
 */
public class UpdateActivity extends BaseActivity {
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.progress_txt)
    TextView progress_txt;

    /**
     * Kept so onDestroy can cancel the request if the screen closes before the download ends.
     */
    private Call downloadCall;
    /**
     * Set in downloadApk and read later by installApk, so both methods work on the same file.
     */
    private File apkFile;
    /**
     * Last percentage sent to the UI. Starting at -1 means the first value computed, even 0,
     * always posts an update.
     */
    private int lastProgress = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_update;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText("版本更新");
        downloadApk();
    }

    private void downloadApk() {
        // Fixed name in the cache directory, so each download truncates and overwrites the file
        // from the previous one.
        apkFile = new File(getCacheDir(), "update.apk");
        progress_txt.setText("正在下载新版本...");
        Request request = new Request.Builder()
                .url(NDApiUitls.BaseUrl + "MobileAppMgt/DownloadApp?mobileAppType=1&versionCode=0").build();
        // Reuses the OkHttpClient that Retrofit uses as its call factory, so this request gets the
        // same client setup; the cast requires that factory to be an OkHttpClient.
        downloadCall = ((OkHttpClient) RetrofitUtils.get(this).retrofit().callFactory()).newCall(request);
        downloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs callbacks off the main thread, so every view change is posted back
                // with runOnUiThread.
                runOnUiThread(() -> downloadFail());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the file stream, input stream and body in reverse
                // order whether the copy finishes or throws.
                try (ResponseBody body = response.body();
                     InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(apkFile)) {
                    // A non-2xx status becomes an IOException, so it takes the same catch path as
                    // a read or write error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length; the ternary below then
                    // keeps progress at 0 for the whole copy.
                    long total = body.contentLength();
                    long sum = 0;
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        sum += len;
                        // Multiplying before dividing keeps the integer percent accurate, and long
                        // arithmetic avoids overflow; for example 4,500,000 of 9,000,000 bytes
                        // gives 450,000,000 / 9,000,000 = 50.
                        int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                        // Posts only when the whole percent changes, so there are at most about
                        // 101 UI updates rather than one per 8 KB chunk.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            runOnUiThread(() -> {
                                progress_bar.setProgress(progress);
                                progress_txt.setText("正在下载新版本..." + progress + "%");
                            });
                        }
                    }
                    // Reached only after the input stream returns -1, meaning the whole body has
                    // been written.
                    runOnUiThread(() -> downloadSuccess());
                } catch (IOException e) {
                    runOnUiThread(() -> downloadFail());
                }
            }
        });
    }

    private void downloadFail() {
        progress_txt.setText("下载失败!");
        Utils.shortToast("下载失败，请稍后重试!");
    }

    private void downloadSuccess() {
        progress_bar.setProgress(100);
        progress_txt.setText("下载完成");
        // Not cancellable, so the user must choose: install hands the file to the installer, and
        // cancel closes the screen.
        new AlertDialog.Builder(this)
                .setTitle("更新提示")
                .setMessage("新版本已下载完成，是否立即安装?")
                .setCancelable(false)
                .setPositiveButton("安装", (dialog, which) -> installApk())
                .setNegativeButton("取消", (dialog, which) -> finish())
                .show();
    }

    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match the app's declared FileProvider, and the cache directory must
        // be one of its configured paths, or getUriForFile throws.
        intent.setDataAndType(FileProvider.getUriForFile(this, "com.evvono.nd.xyfirecontrolapp.fileprovider", apkFile),
                "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK starts the installer in
        // its own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Null only if downloadApk never ran. Cancelling stops the transfer so the background copy
        // does not keep writing after the screen is gone.
        if (downloadCall != null) {
            downloadCall.cancel();
        }
        super.onDestroy();
    }
}
