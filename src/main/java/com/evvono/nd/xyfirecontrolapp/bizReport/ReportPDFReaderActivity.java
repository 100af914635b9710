/*
 * Downloads a report PDF and shows its pages in a vertical list. downloadPdf fetches "fileUrl"
 * through the app's Retrofit OkHttpClient into a fixed cache file and returns to the UI thread for
 * either outcome. showPdf opens that file with PdfRenderer and installs an adapter that renders
 * each page to a bitmap when it is bound. pdfRenderer and downloadCall are shared with onDestroy,
 * which cancels the call and closes the renderer.
 */
package com.evvono.nd.xyfirecontrolapp.bizReport;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;
import com.evvono.nd.xyfirecontrolapp.network.retrofit.RetrofitUtils;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;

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
 * 查看报告PDF：下载"fileUrl"（服务器文件路径或完整地址）到缓存目录，逐页渲染成图片显示
 */
public class ReportPDFReaderActivity extends BaseActivity {
    ProgressLayout pdf_progress_layout;
    RecyclerView pdf_recycler;

    /**
     * Stays empty when the extra is missing, in which case the request goes to BaseUrl alone.
     */
    private String fileUrl = "";
    private Call downloadCall;
    private PdfRenderer pdfRenderer;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_pdf_reader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("fileUrl")) {
            fileUrl = getIntent().getStringExtra("fileUrl");
        }
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.app_title_txt)).setText(getIntent().getStringExtra("fileName"));

        pdf_progress_layout = findViewById(R.id.pdf_progress_layout);
        pdf_recycler = findViewById(R.id.pdf_recycler);
        pdf_recycler.setLayoutManager(new LinearLayoutManager(this));
        // The error view's retry runs the same download again into the same file.
        pdf_progress_layout.setOnErrorClickListener(this::downloadPdf);
        downloadPdf();
    }

    private void downloadPdf() {
        pdf_progress_layout.showProgress();
        // The same file name is reused and overwritten by each download, so only one report is
        // cached at a time.
        File pdfFile = new File(getCacheDir(), "report.pdf");
        // A value starting with "http" (https included) is used as is; otherwise fileUrl is
        // appended to NDApiUitls.BaseUrl with no separator added, so the slash between them must
        // already be in one of the two.
        String url = fileUrl.startsWith("http") ? fileUrl : NDApiUitls.BaseUrl + fileUrl;
        // The cast relies on Retrofit's call factory being an OkHttpClient, so the download shares
        // that client's configuration.
        downloadCall = ((OkHttpClient) RetrofitUtils.get(this).retrofit().callFactory())
                .newCall(new Request.Builder().url(url).build());
        downloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs its callbacks on a background thread, so the view change is posted
                // to the UI thread.
                runOnUiThread(() -> pdf_progress_layout.showErrorText("报告加载失败，点击重试"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The three resources close in reverse order when the block ends, on the error
                // paths too. The output file is already open by then, so a non-success status
                // still leaves it truncated.
                try (ResponseBody body = response.body();
                     InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(pdfFile)) {
                    // A non-success status is turned into an IOException so it takes the same
                    // failure path as a network error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } catch (IOException e) {
                    // Reusing onFailure shows the same retry text, and the return keeps showPdf
                    // from running on a partial file.
                    onFailure(call, e);
                    return;
                }
                runOnUiThread(() -> showPdf(pdfFile));
            }
        });
    }

    private void showPdf(File pdfFile) {
        try {
            // A renderer left from an earlier attempt is closed first, since each retry opens a
            // new one on the same file.
            closeRenderer();
            pdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException | RuntimeException e) {
            pdf_progress_layout.showErrorText("报告文件无法打开");
            return;
        }
        pdf_progress_layout.showContent();
        // Pages are not rendered in advance: each bind renders its page on the UI thread at screen
        // width.
        pdf_recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView pageImg = new ImageView(parent.getContext());
                pageImg.setAdjustViewBounds(true);
                pageImg.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // ViewHolder is abstract, so an empty anonymous subclass wraps the ImageView.
                return new RecyclerView.ViewHolder(pageImg) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((ImageView) holder.itemView).setImageBitmap(renderPage(position));
            }

            @Override
            public int getItemCount() {
                // Reads the current renderer each time and reports zero items once closeRenderer
                // has cleared it.
                return pdfRenderer == null ? 0 : pdfRenderer.getPageCount();
            }
        });
    }

    /**
     * 按屏幕宽度渲染一页
     */
    private Bitmap renderPage(int index) {
        // PdfRenderer allows only one open page at a time, so the page is closed before the bitmap
        // is returned.
        PdfRenderer.Page page = pdfRenderer.openPage(index);
        int width = getResources().getDisplayMetrics().widthPixels;
        // The height keeps the page's aspect ratio at screen width, with both the divisor and the
        // result held at least 1. For example, a 1080-pixel-wide screen and a 612 by 792 page give
        // 1080 * 792 / 612 = 1397 after integer division.
        int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Rendering draws only the page's content, so the bitmap is filled white first; otherwise
        // the uncovered areas would stay transparent.
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        return bitmap;
    }

    private void closeRenderer() {
        if (pdfRenderer != null) {
            pdfRenderer.close();
            pdfRenderer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a download still in flight once the screen is gone.
        if (downloadCall != null) {
            downloadCall.cancel();
        }
        // Closing the renderer also releases the file descriptor it was given.
        closeRenderer();
        super.onDestroy();
    }
}
