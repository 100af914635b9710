/*
 * Static helpers for an Android app: dp, sp and px conversion, format checks for version strings,
 * numbers, phone numbers and passwords, cache size reporting and clearing, BigDecimal formatting,
 * and UI helpers that build bottom menus, prompt dialogs, marquee text and a media picker. The
 * methods keep no state between calls and need no call order. The cache helpers recurse through
 * deleteDir and getFolderSize, and getTotalCacheSize passes getFolderSize's byte count to
 * getFormatSize. The dialog helpers build their views on every call and start other screens
 * through the given Context, so that Context must be able to show dialogs and start activities.
 */
package com.evvono.nd.xyfirecontrolapp.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.application.NDApplication;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizFireSafety.CreateFireSafetyActivity;
import com.evvono.nd.xyfirecontrolapp.bizInspection.CreateInspectTaskActivity;
import com.evvono.nd.xyfirecontrolapp.bizReform.CreateReformActivity;
import com.evvono.nd.xyfirecontrolapp.bizTrain.CreateTrainActivity;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.CreateWorkOrderActivity;
import com.evvono.nd.xyfirecontrolapp.widget.ProgressLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    private static PreferencesService preferencesService=new PreferencesService();

    public final static int REQUEST_CODE = 1001;
    public final static int QRSCAN_CODE = 1002;
    public final static int NFCSCAN_CODE = 1003;

    public final static int REQUESTIMG_CODE = 3101;

    public final static int CREATE_SUCCESS = 8001;
    public final static int DETAILS = 8002;


    public final static int toWorkOrderDetails = 1001;


    /**
     * 比较两个版本号，currentVersion 高于 newVersion 时返回 true
     */
    public static boolean isUpdateForVersion(String currentVersion, String newVersion) {
        // The literal is compared first, so a null currentVersion reaches the null test without
        // throwing. Any of these three inputs means no newer version is reported.
        if ("".equals(currentVersion) || currentVersion == null || "null".equals(currentVersion)) {
            return false;
        }
        boolean isUpdate = false;
        String[] currentVersionStr = currentVersion.split("\\.");
        String[] newVersionStr = newVersion.split("\\.");
        // Segments are compared as integers from left to right, so "1.10" beats "1.9". parseInt
        // throws NumberFormatException on a non-numeric segment, and newVersion must be non-null.
        if (currentVersionStr.length > newVersionStr.length) {
            for (int i = 0; i < newVersionStr.length; i++) {
                if (Integer.parseInt(currentVersionStr[i]) > Integer.parseInt(newVersionStr[i])) {
                    isUpdate = true;
                    break;
                } else if (Integer.parseInt(currentVersionStr[i]) < Integer.parseInt(newVersionStr[i])) {
                    return false;
                }

            }
            // Reached when every shared segment is equal and currentVersion has extra segments:
            // "1.2.1" against "1.2" returns true.
            isUpdate = true;
        } else if (currentVersionStr.length <= newVersionStr.length) {
            for (int i = 0; i < currentVersionStr.length; i++) {
                if (Integer.parseInt(currentVersionStr[i]) > Integer.parseInt(newVersionStr[i])) {
                    isUpdate = true;
                    break;
                } else if (Integer.parseInt(currentVersionStr[i]) < Integer.parseInt(newVersionStr[i])) {
                    isUpdate = false;
                    break;
                }
            }
        }
        return isUpdate;
    }

    public static int dp2px(Context context, float dpValue) {
        // applyDimension multiplies by the display density and the cast truncates, so 1.5dp at
        // density 3 gives 4 (4.5 cut down).
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 14sp at
        // scaledDensity 2.75 is 38.5, plus 0.5 gives 39. Unlike density, scaledDensity includes
        // the user's font size setting.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * px换算成dp
     *
     * @param context
     * @param pxVal
     * @return dp值
     */
    public static int px2dp(Context context, final float pxVal) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Uses the same half-up rounding: 100px at density 3 is 33.33, which gives 33.
        return (int) (pxVal / scale + 0.5f);
    }


    public static boolean strIsInteger(String str) {
        // Digits may appear zero times, so "", "+" and "-" also match. "12.0" fails because no dot
        // is allowed.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    public static String getSpace() {
        // Reads from the application Context, so the caller needs no Context of its own.
        String space = NDApplication.getContext().getResources().getString(R.string.space);
        return space;
    }

    public static int getStatusHeight(Context context) {

        int statusHeight = -1;
        try {
            // The status bar height is found by reflection on the platform's internal dimen class.
            // The static field gives a resource id, which is then resolved to pixels for this
            // Context. Any failure leaves the result at -1, so callers must treat -1 as unknown.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * @param str
     * @return
     * @Description: 判断是否为数字：至少一个数字，可选的小数点及其后的数字，可带 d/D 后缀
     */
    public static boolean isNumeric(String str) {
        // "12", "12." and "3.5D" match. A sign, a leading dot as in ".5", or an exponent do not.
        // matches() requires the whole string to fit the pattern.
        Pattern pattern = Pattern.compile("[0-9]+[.]{0,1}[0-9]*[dD]{0,1}");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    public static void shortToast(String msg) {
        Toast.makeText(NDApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isMobileNO(String mobiles) {
        // Accepts exactly 11 digits that start with 1 and have a second digit from 3 to 9. Null or
        // empty input returns false before the regex runs.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches("[1][3456789]\\d{9}");
    }

    /**
     * The two lookaheads reject all-digit and all-letter strings before the length check: "abc123"
     * passes and "abcdef" fails.
     */
    public static boolean isPassword(String pwd) {
        // 6到16位，只含字母和数字，且不能全是数字或全是字母
        return pwd.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
    }


    public static String getTotalCacheSize(Context context) throws Exception {
        // The internal cache is always counted. The external cache is added only while external
        // storage is mounted, the same condition clearAllCache uses.
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    // 清除缓存
    public static void clearAllCache(Context context) {
        // deleteDir also removes the cache directory itself, not only its contents. Its boolean
        // result is not checked here.
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static boolean deleteDir(File dir) {
        // Children are removed depth-first, so each directory is empty by the time dir.delete()
        // runs, because File.delete fails on a non-empty directory. The first child that cannot be
        // deleted stops the walk and returns false, which leaves later siblings in place. A plain
        // file skips the loop and is deleted directly.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    // 计算文件夹大小
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles returns null for a non-directory, so a plain file passed in ends in a
            // caught exception and a size of 0. A failure partway through the walk returns the
            // bytes summed so far.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 转换文件大小
     */
    public static String getFormatSize(double fileS) {
        String fileSizeString = "";
        String wrongSize = "0K";
        // Zero is reported as "0K" rather than in bytes.
        if (fileS == 0) {
            return wrongSize;
        }
        if (fileS < 1024) {
            // Below 1024 the double is concatenated as it is, so 500 bytes prints as "500.0Byte".
            fileSizeString = fileS + "Byte";
        } else if (fileS < 1048576) {
            // Each larger unit divides by a power of 1024 and rounds half up to two places: 1536
            // bytes gives "1.50KB" and 5242880 gives "5.00MB". The BigDecimal is built from
            // Double.toString, so rounding starts from the double's printed decimal form.
            fileSizeString = new BigDecimal(Double.toString(fileS / 1024)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = new BigDecimal(Double.toString(fileS / (1024 * 1024))).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        } else if (fileS < 1099511627776L) {
            fileSizeString = new BigDecimal(Double.toString(fileS / (1024 * 1024 * 1024))).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        } else {
            // The TB branch builds the BigDecimal from the double's exact binary value before
            // rounding to two places.
            fileSizeString = new BigDecimal(fileS / 1024 / 1024 / 1024 / 1024).setScale(2,BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        }

        return fileSizeString;
    }

    @SuppressLint("CheckResult")
    public static void useMatisse(FragmentActivity activity, int requestCode) {
        // RxPermissions emits a single Boolean that is true only when both storage and camera are
        // granted. On denial nothing opens. The picker hands its selection back to the activity's
        // onActivityResult under requestCode.
        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        int maxSelectable = 9;
                        Matisse.from(activity)
                                .choose(MimeType.ofAll(), false)
                                .countable(true)//有序选择图片 true:选中后显示数字;false:选中后显示对号
                                .capture(true)//选择照片时，是否显示拍照
                                .captureStrategy(
                                        new CaptureStrategy(false, "com.evvono.nd.xyfirecontrolapp.fileprovider", "test"))//参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2与AndroidManifest中authorities值相同；参数3 存储目录
                                .maxSelectable(maxSelectable)// 最大选择数量为9
                                .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))//定义缩略图大小
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//图片显示方向 竖向
                                .thumbnailScale(0.85f)//缩放比例
                                .imageEngine(new GlideEngine())//使用Glide加载图片
                                .setOnSelectedListener((uriList, pathList) -> Log.e("onSelected", "onSelected: pathList=" + pathList))//选择后回调
                                .showSingleMediaType(true)//是否单一媒体类型选择（选择图片或视频，不能同时选择）
                                .originalEnable(true)//原图
                                .maxOriginalSize(10)//最大原图size
                                .autoHideToolbarOnSingleTap(true)//单击时自动隐藏工具栏
                                .setOnCheckedListener(isChecked -> Log.e("isChecked", "onCheck: isChecked=" + isChecked))//原图勾选回调
                                .forResult(requestCode);
                    }
                }, Throwable::printStackTrace);
    }



    @SuppressLint("InflateParams")
    public static void showOwnerBottomMenu(Context context) {
        // Builds a bottom sheet in which the work order and reform entries are always visible. The
        // CreateFireSafetyActivity, CreateInspectTaskActivity and CreateTrainActivity entries
        // appear only when NDPermission allows them. Each entry opens its create screen and then
        // dismisses the sheet.
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View shareContentView = LayoutInflater.from(context).inflate(R.layout.bottom_owner_menu_layout, null);

        LinearLayout mButtonWorkOrderLayout = (LinearLayout) shareContentView.findViewById(R.id.button_work_order_layout);
        LinearLayout mButtonReformLayout = (LinearLayout) shareContentView.findViewById(R.id.button_hidden_danger_layout);
        LinearLayout mButtonSafeControlLayout = (LinearLayout) shareContentView.findViewById(R.id.button_fire_inspect_layout);
        LinearLayout mButtonInspectLayout = (LinearLayout) shareContentView.findViewById(R.id.button_inspect_layout);
        LinearLayout mButtonTrainLayout = (LinearLayout) shareContentView.findViewById(R.id.button_train_drill_layout);


        // GONE rather than INVISIBLE takes hidden entries out of the layout, so the measurement
        // below gives a shorter sheet.
        if (NDPermission.isCanCreateFireSafet()) {
            mButtonSafeControlLayout.setVisibility(View.VISIBLE);
        } else {
            mButtonSafeControlLayout.setVisibility(View.GONE);
        }
        if (NDPermission.isCanCreateInspect()) {
            mButtonInspectLayout.setVisibility(View.VISIBLE);
        } else {
            mButtonInspectLayout.setVisibility(View.GONE);
        }
        if (NDPermission.isCanCreateTrain()) {
            mButtonTrainLayout.setVisibility(View.VISIBLE);
        } else {
            mButtonTrainLayout.setVisibility(View.GONE);
        }

        mButtonWorkOrderLayout.setOnClickListener((View v) -> {
            Intent intent = new Intent(context, CreateWorkOrderActivity.class);
            context.startActivity(intent);
            dialog.dismiss();
        });

        mButtonReformLayout.setOnClickListener((View v) -> {
            Intent intent = new Intent(context, CreateReformActivity.class);
            context.startActivity(intent);
            dialog.dismiss();
        });

        mButtonSafeControlLayout.setOnClickListener((View v) -> {
            Intent intent = new Intent(context, CreateFireSafetyActivity.class);
            context.startActivity(intent);
            dialog.dismiss();
        });

        mButtonInspectLayout.setOnClickListener((View v) -> {
            Intent intent = new Intent(context, CreateInspectTaskActivity.class);
            context.startActivity(intent);
            dialog.dismiss();
        });

        mButtonTrainLayout.setOnClickListener((View v) -> {
            Intent intent = new Intent(context, CreateTrainActivity.class);
            context.startActivity(intent);
            dialog.dismiss();
        });

        // The content is set before the window is sized because its measured height becomes the
        // window height.
        dialog.setContentView(shareContentView);
        Window mWindow = dialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomDialog);
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        // Full display width with zero offsets makes the sheet span the screen along the bottom
        // edge.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes UNSPECIFIED on both axes, so the height is the content's natural
        // height, counting only the visible entries.
        shareContentView.measure(0, 0);
        layoutParams.height = shareContentView.getMeasuredHeight();
        layoutParams.alpha = 9f;
        mWindow.setAttributes(layoutParams);
        dialog.show();
    }

    @SuppressLint("InflateParams")
    public static void showCompanyBottomMenu(Context context) {
        // Same bottom sheet as showOwnerBottomMenu, built from the company layout with three fixed
        // entries and no permission checks. The window is sized in the same steps.
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View shareContentView = LayoutInflater.from(context).inflate(R.layout.bottom_company_menu_layout, null);

        View mButtonWorkOrderLayout = shareContentView.findViewById(R.id.button_work_order_layout);
        View mButtonReformLayout = shareContentView.findViewById(R.id.button_hidden_danger_layout);
        View mButtonTrainLayout = shareContentView.findViewById(R.id.button_train_drill_layout);

        mButtonWorkOrderLayout.setOnClickListener((View v) -> {
            Intent intent = new Intent(context, CreateWorkOrderActivity.class);
            context.startActivity(intent);
            dialog.dismiss();
        });

        mButtonReformLayout.setOnClickListener((View v) -> {
            Intent intent = new Intent(context, CreateReformActivity.class);
            context.startActivity(intent);
            dialog.dismiss();
        });

        mButtonTrainLayout.setOnClickListener((View v) -> {
            Intent intent = new Intent(context, CreateTrainActivity.class);
            context.startActivity(intent);
            dialog.dismiss();
        });
        dialog.setContentView(shareContentView);
        Window mWindow = dialog.getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.BottomDialog);
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        shareContentView.measure(0, 0);
        layoutParams.height = shareContentView.getMeasuredHeight();
        layoutParams.alpha = 9f;
        mWindow.setAttributes(layoutParams);
        dialog.show();
    }

    public static CharSequence generateCenterSpannableText(Context mContext, String text, String text2) {
        // text fills the first line and text2 the second. The range for text2 is counted back from
        // the end, so the newline stays unstyled.
        SpannableString s = new SpannableString(text + "\n" + text2);
        s.setSpan(new RelativeSizeSpan(2.4f), 0, text.length(), 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), 0);
        s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorText_333)), 0, text.length(), 0);
        // RelativeSizeSpan multiplies the current size, so the two size spans over text combine to
        // 2.4 × 0.8 = 1.92 times the base size.
        s.setSpan(new RelativeSizeSpan(0.8f), 0, text.length(), 0);
        s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorText_7e8)), s.length() - text2.length(), s.length(), 0);
        return s;
    }

    /**
     * @function 将BigDecimal类型转换成String类型
     */
    public static String BigDecimalToStr(BigDecimal param) {
        if (param == null) {
            return "";
        }
        // intValue truncates, so the values compare equal only for whole numbers within int range.
        // 5.00 returns "5", while 3.456 returns "3.46" and 2.5 returns "2.50".
        if (new BigDecimal(param.intValue()).compareTo(param) == 0) {
            return param.intValue() + "";
        } else {
            return param.setScale(2, BigDecimal.ROUND_HALF_UP)+"";
        }
    }

    public static String BigDecimalToIntStr(String param) {
        // Throws NumberFormatException for non-numeric text. HALF_UP rounds ties away from zero:
        // "2.5" gives "3" and "-2.5" gives "-3".
        BigDecimal bigDecimal=new BigDecimal(param);
        return bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static float BigDecimalToFloat(String param) {
        BigDecimal bigDecimal=new BigDecimal(param);
        // "3.25" rounds to 3.3 before the float conversion, so the float is the nearest value at
        // one decimal place.
        return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
     }

    public static BigDecimal getPct(BigDecimal param1,BigDecimal param2){
       // The quotient is rounded to two places before it is scaled, so the percentage has
       // whole-percent precision: 1 and 3 give 0.33, then 33.00. A zero param2 throws
       // ArithmeticException.
       return  param1.divide(param2,2,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
    }

    public static void setTextMarquee(TextView textView) {
        if (textView != null) {
            // A null view is ignored. Marquee scrolling only works on a single line, so
            // setSingleLine goes with the ellipsize mode.
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setSingleLine(true);
            // 设置选中，是因为单行并且运用了跑马灯效果，默认选中才能让文本移动起来：
            textView.setSelected(true);
            // 设置可获取焦点，让跑马灯效果滚动
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
        }
    }

    public static void setProgressLayoutHeight(Activity activity, ProgressLayout progressLayout) {
        Rect r = new Rect();
        // The visible display frame leaves out areas such as an open keyboard, so its bottom is
        // the lowest visible y. The layout is stretched from its own top down to that edge, with
        // 200 px as the floor: a bottom of 1800 and a top of 600 give 1200, while a top of 1700
        // gives 200.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int dispatchBottom = r.bottom;
        int[] location1 = new int[2];
        progressLayout.getLocationInWindow(location1);
        // The cast requires the ProgressLayout's parent to be a LinearLayout, or a
        // ClassCastException is thrown.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) progressLayout.getLayoutParams();
        if (dispatchBottom - location1[1] > 200) {
            linearParams.height = dispatchBottom - location1[1];
            progressLayout.setLayoutParams(linearParams);
        } else {
            linearParams.height = 200;
            progressLayout.setLayoutParams(linearParams);
        }
    }

    public static void restoreProgressLayoutHeight(ProgressLayout progressLayout) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) progressLayout.getLayoutParams();
        // Undoes setProgressLayoutHeight by setting the height back to MATCH_PARENT. The same
        // LinearLayout parent is required.
        linearParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        progressLayout.setLayoutParams(linearParams);
    }

    public static boolean checkIsOpenGps(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts, so network-based location being on still returns false.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            return true;
        }
        return false;
    }

    //去打开 GPS
    public static void toOpenGpsDialog(Context context) {
        // The negative button has no listener. AlertDialog buttons dismiss the dialog on their
        // own, so cancel just closes it.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("开启定位")
                .setNegativeButton("取消", null)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //转到手机设置界面，用户设置GPS
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public static void showSettingDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("需要开启权限才能使用此功能");
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package URI opens this app's details page in system settings, where the user
                // can grant permissions. Permissions are not checked again on return.
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static void callTelPage(Context context, String mobile) {
        // 跳转到拨号界面
        Intent dial = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills in the dialer and leaves the call to the user, so no CALL_PHONE
        // permission is needed. The number is not validated here.
        dial.setData(Uri.parse("tel:" + mobile));
        context.startActivity(dial);
    }
}
