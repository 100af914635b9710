/*
 * Feedback screen. It sets up the title bar, then handles the submit button: it checks that the
 * content field is not empty and that the phone field passes Utils.isMobileNO. At the first
 * failing check it shows a toast and stops. When both checks pass it shows a success toast and
 * closes the screen. The edit fields and the button are filled in by FeedbackActivity_ViewBinding,
 * which also routes button clicks to onClick.
 */
package com.evvono.nd.xyfirecontrolapp.bizMine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.feedback_content_edit)
    EditText feedback_content_edit;
    @BindView(R.id.feedback_phone_edit)
    EditText feedback_phone_edit;
    Spinner feedback_type_spinner;
    @BindView(R.id.feedback_btn)
    Button feedback_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
    }

    private void initTitle() {
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView back_btn = findViewById(R.id.app_title_left_btn);
        // The back arrow finishes only this activity, which returns to whichever screen started
        // it.
        back_btn.setOnClickListener(v->this.finish());
        TextView title_txt = findViewById(R.id.app_title_txt);
        title_txt.setText("意见反馈");
    }

    @OnClick({R.id.feedback_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_btn:
                // TextUtils.isEmpty is true only for null or zero-length text, so content made of
                // a single space passes this check.
                if (TextUtils.isEmpty(feedback_content_edit.getText())){
                    Utils.shortToast("请填写反馈内容!");
                    return;
                }
                // Content is checked first, so empty content together with a bad phone number
                // shows only the content message.
                if (!Utils.isMobileNO(feedback_phone_edit.getText().toString())){
                    Utils.shortToast("请输入正确的手机号码!");
                    return;
                }
                Utils.shortToast("反馈成功!");
                finish();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }
}
