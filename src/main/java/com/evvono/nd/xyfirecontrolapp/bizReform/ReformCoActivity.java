/*
 * Lets the user accept or decline helping with a rectification task, then sends the choice through
 * ReformCoPresenter. onCreate builds a CoOrganinzerConfirmBean that every later step fills in: the
 * radio group sets its yes/no flag, the person picker and date picker fill the on-screen fields,
 * and the OK handler copies those fields into the bean after checking the ones the chosen branch
 * needs. The presenter reports back through the IReformCoView callbacks, which close the loading
 * dialog and, on success, end the activity with RESULT_OK.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.MantenanceInspectUserListActivity;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean.InspectUserBaen;
import com.evvono.nd.xyfirecontrolapp.bizReform.presenter.ReformCoPresenter;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.CoOrganinzerConfirmBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.view.IReformCoView;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

import java.util.Date;

public class ReformCoActivity extends BaseActivity implements IReformCoView {
    /**
     * Request code for the user-list screen, checked again in onActivityResult so that only that
     * screen's result fills the co-worker field.
     */
    private static final int GETPERSON = 2102;
    /**
     * Taken from the "reformId" extra and used only as the parent id of the request bean.
     */
    String reformId;
    /**
     * Forwarded to the user-list screen so it can scope its list; it is replaced by the intent
     * extra, which may be null if the caller did not set one.
     */
    String projectId = "";

    ReformCoPresenter reformCoPresenter;
    /**
     * The single request object for this screen, built in onCreate before initLayout so that the
     * radio listener and OK handler always have a bean to write into.
     */
    CoOrganinzerConfirmBean  coOrganinzerConfirmBean;
    @BindView(R.id.coReform_co_rg)
    RadioGroup coReform_co_rg;
    @BindView(R.id.coReform_coPerson_layout)
    LinearLayout coReform_coPerson_layout;
    @BindView(R.id.coReform_coPerson_txt)
    TextView coReform_coPerson_txt;
    @BindView(R.id.coReform_time_txt)
    TextView coReform_time_txt;
    @BindView(R.id.coReform_content_edit)
    EditText coReform_content_edit;
    @BindView(R.id.coReform_OK_btn)
    Button coReform_OK_btn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before any listener can fire, because the OK handler calls straight into this
        // presenter.
        reformCoPresenter = new ReformCoPresenter(this,this);
        reformId = getIntent().getStringExtra("reformId");
        projectId = getIntent().getStringExtra("projectId");
        coOrganinzerConfirmBean = new CoOrganinzerConfirmBean();
        coOrganinzerConfirmBean.setParentId(reformId);
        initTitle();
        initLayout();
    }
    private void initTitle(){
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v->{finish();});
        ((TextView)findViewById(R.id.app_title_txt)).setText("接收确认");
    }

    private void initLayout(){
        // The listener runs only when the checked button changes, so the bean's flag reflects the
        // last tap and not any state before it.
        coReform_co_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.coReform_yes_rb:{
                        coReform_coPerson_layout.setVisibility(View.VISIBLE);
                        // Accepting shows the co-worker row and makes the OK handler ask for a
                        // person and a date; declining hides the row and asks only for a refusal
                        // note.
                        coOrganinzerConfirmBean.setConfirmCo(true);
                        break;
                    }
                    case R.id.coReform_no_rb:{
                        coReform_coPerson_layout.setVisibility(View.GONE);
                        coOrganinzerConfirmBean.setConfirmCo(false);
                        break;
                    }
                }
            }
        });
    }

    @OnClick({R.id.coReform_coPerson_txt,R.id.coReform_time_txt,R.id.coReform_OK_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.coReform_OK_btn:{
                // The flag set by the radio listener picks which fields must be filled before the
                // request goes out; a failed check only shows a toast and sends nothing.
                if(coOrganinzerConfirmBean.isConfirmCo()){
                    if(TextUtils.isEmpty(coReform_coPerson_txt.getText())){
                        Utils.shortToast("请选择协办人员!");
                    }else{
                        if(TextUtils.isEmpty(coReform_time_txt.getText())){
                            Utils.shortToast("请选择计划完成时间!");
                        }else{
                            coOrganinzerConfirmBean.setContent(coReform_content_edit.getText().toString());
                            // The chosen date text is stored as the start time exactly as it is
                            // shown.
                            coOrganinzerConfirmBean.setSafetyRectificationStartTime(coReform_time_txt.getText().toString());
                            reformCoPresenter.coOrganizerConfirm(coOrganinzerConfirmBean);
                        }
                    }
                }else{
                    // On refusal, only the note is required; the person and date fields are
                    // neither checked nor copied.
                    if(TextUtils.isEmpty(coReform_content_edit.getText())){
                        Utils.shortToast("请填写拒绝协办的说明!");
                    }else{
                        coOrganinzerConfirmBean.setContent(coReform_content_edit.getText().toString());
                        reformCoPresenter.coOrganizerConfirm(coOrganinzerConfirmBean);
                    }
                }
                break;
            }
            case R.id.coReform_coPerson_txt:{
                Intent intent = new Intent(this, MantenanceInspectUserListActivity.class);
                intent.putExtra("projectId",projectId);
                // The picked user comes back in onActivityResult under the GETPERSON request code.
                startActivityForResult(intent, GETPERSON);
                break;
            }
            case R.id.coReform_time_txt:{
                // The picker returns a timestamp in milliseconds, which is wrapped in a Date and
                // formatted before display; the OK handler later reads this text back.
                DateChoiceUtils.showChocieYMDialog(this, (timestamps) -> {
                    coReform_time_txt.setText(DateChoiceUtils.getDateToYMD(new Date(timestamps)));
                });
                break;
            }
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_reform_co;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored, so the co-worker field keeps its earlier
        // value.
        if(resultCode == RESULT_OK){
            if(GETPERSON == requestCode){
                InspectUserBaen inspectUserBaen = (InspectUserBaen)data.getSerializableExtra("userInspect");
                coReform_coPerson_txt.setText(inspectUserBaen.getUsersShow());
                // The label goes on screen and the user id goes into the bean, so the OK handler's
                // emptiness check on the text stands in for a check on the id.
                coOrganinzerConfirmBean.setCoOperator_Id(inspectUserBaen.getUser_Id());
            }
        }
    }

    @Override
    public void coOrganzierConfirmSuccess() {
        // The dialog is closed before finish so that it does not outlive the activity, and
        // RESULT_OK tells the caller that the confirmation was stored.
        loadingDialog.dismiss();
        Utils.shortToast("确认成功!");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String message) {
        // Failure messages from the presenter arrive here too, so the dialog is closed before the
        // message is shown.
        loadingDialog.dismiss();
        Utils.shortToast(message);
    }
}
