/*
 * Lets the user confirm a rectification either by handing it to a linked maintenance unit or by
 * handling it in-house with a chosen person and a start date, then sends one ConfirmReformBean
 * through ReformConfirmPresenter. The radio group sets the bean's needCo flag, shows the matching
 * section and, for the hand-over branch, asks the presenter for the linked units. The returned
 * list fills the unit picker and preselects its first entry. OK checks the fields that branch
 * needs, copies them into the bean and submits it. The presenter answers through the
 * IReformConfirmView callbacks, which close the loading dialog and finish with RESULT_OK on
 * success.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.OwnerInspectUserListActivity;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean.InspectUserBaen;
import com.evvono.nd.xyfirecontrolapp.bizReform.presenter.ReformConfirmPresenter;
import com.evvono.nd.xyfirecontrolapp.bizReform.requestBean.ConfirmReformBean;
import com.evvono.nd.xyfirecontrolapp.bizReform.view.IReformConfirmView;
import com.evvono.nd.xyfirecontrolapp.util.DateChoiceUtils;
import com.evvono.nd.xyfirecontrolapp.util.PopWindowUtils;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

import java.util.Date;
import java.util.List;

public class ReformConfirmActivity extends BaseActivity implements IReformConfirmView {
    /**
     * Request code for the owner user-list screen, matched in onActivityResult.
     */
    private static final int GETPERSON = 2102;
    String projectId = "";
    ReformConfirmPresenter reformConfirmPresenter;
    ConfirmReformBean confirmReformBean;
    /**
     * Null until getLinkInspectUnitListSuccess runs, which first happens after the yes option is
     * picked; the unit picker checks for null and for an empty list.
     */
    private List<BaseMapBean> inspectUnitMapBeans;
    /**
     * Holds the selected unit's key, with "" meaning none is selected; the OK handler refuses to
     * submit the hand-over branch while it is still "".
     */
    private String coInspectUnitId = "";

    @BindView(R.id.confirmReform_co_rg)
    RadioGroup confirmReform_co_rg;
    @BindView(R.id.confirmReform_yes_rb)
    RadioButton confirmReform_yes_rb;
    @BindView(R.id.confirmReform_no_rb)
    RadioButton confirmReform_no_rb;
    @BindView(R.id.confirmReform_owner_layout)
    LinearLayout confirmReform_owner_layout;
    @BindView(R.id.confirmReform_person_txt)
    TextView confirmReform_person_txt;
    @BindView(R.id.confirmReform_time_txt)
    TextView confirmReform_time_txt;
    @BindView(R.id.confirmReform_coUnit_layout)
    LinearLayout confirmReform_coUnit_layout;
    @BindView(R.id.confirmReform_coUnit_txt)
    TextView confirmReform_coUnit_txt;
    @BindView(R.id.confirmReform_content_edit)
    EditText confirmReform_content_edit;
    @BindView(R.id.confirmReform_OK_btn)
    Button confirmReform_OK_btn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initLayout, because the radio listener calls the presenter as soon as the
        // yes option is picked.
        reformConfirmPresenter = new ReformConfirmPresenter(this,this);
        confirmReformBean = new ConfirmReformBean();
        // The reform id becomes the bean's parent id once, before any user input.
        confirmReformBean.setParentId(getIntent().getStringExtra("reformId"));
        projectId = getIntent().getStringExtra("projectId");
        initTitle();
        initLayout();
    }

    private void initTitle(){
        setStatusBarHight(findViewById(R.id.status_bar_view));
        findViewById(R.id.app_title_left_btn).setOnClickListener(v->{finish();});
        ((TextView)findViewById(R.id.app_title_txt)).setText("安改确认");
    }

    /**
     * Each time yes is picked the unit list is requested again, and its result overwrites both the
     * list and the current selection.
     */
    private void initLayout(){
        confirmReform_co_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.confirmReform_yes_rb:{
                        confirmReform_coUnit_layout.setVisibility(View.VISIBLE);
                        confirmReformBean.setNeedCo(true);
                        reformConfirmPresenter.getLinkInspectUnitList(projectId);
                        // The in-house person row is hidden while the hand-over section is shown,
                        // and the no option reverses both.
                        confirmReform_owner_layout.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.confirmReform_no_rb:{
                        confirmReform_coUnit_layout.setVisibility(View.GONE);
                        confirmReformBean.setNeedCo(false);
                        confirmReform_owner_layout.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        });
    }

    @OnClick({R.id.confirmReform_person_txt,R.id.confirmReform_time_txt,R.id.confirmReform_coUnit_txt,R.id.confirmReform_OK_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.confirmReform_person_txt:{
                Intent intent = new Intent(this, OwnerInspectUserListActivity.class);
                intent.putExtra("projectId",projectId);
                startActivityForResult(intent, GETPERSON);
                break;
            }
            case R.id.confirmReform_time_txt:{
                DateChoiceUtils.showChocieYMDialog(this, (timestamps) -> {
                    confirmReform_time_txt.setText(DateChoiceUtils.getDateToYMD(new Date(timestamps)));
                });
                break;
            }
            case R.id.confirmReform_coUnit_txt:{
                // An empty or not yet loaded list shows a toast instead of an empty picker.
                if(inspectUnitMapBeans!=null && inspectUnitMapBeans.size()>0){
                    // The current key is passed to the picker, and a choice updates both the label
                    // and coInspectUnitId, the value that is later sent.
                    PopWindowUtils.showScreenSinglePopWindow(this, confirmReform_owner_layout, inspectUnitMapBeans, coInspectUnitId, baseMapBean -> {
                        confirmReform_coUnit_txt.setText(baseMapBean.getValue());
                        coInspectUnitId = baseMapBean.getKey();
                    });
                }else{
                    Utils.shortToast("没有关联的维保单位");
                }
                break;
            }
            case R.id.confirmReform_OK_btn:{
                if(confirmReformBean.isNeedCo()){
                    // Only the unit is required on this branch; the note and date are copied as
                    // they are, even when they are empty.
                    if(coInspectUnitId.equals("")){
                        Utils.shortToast("请选择签约的维保单位");
                    }else{
                        // The unit key comes from the field rather than from the label, so the
                        // text shown and the id sent can differ only if one is changed without the
                        // other.
                        confirmReformBean.setCoOrganizer_Id(coInspectUnitId);
                        confirmReformBean.setContent(confirmReform_content_edit.getText().toString());
                        confirmReformBean.setSafetyRectificationStartTime(confirmReform_time_txt.getText().toString());
                        reformConfirmPresenter.confirmReform(confirmReformBean);
                    }
                }else{
                    //自行处理
                    if(TextUtils.isEmpty(confirmReform_person_txt.getText())){
                        Utils.shortToast("请选择整改人员");
                    }else{
                        if(TextUtils.isEmpty(confirmReform_time_txt.getText())){
                            Utils.shortToast("请选择整改时间");
                        }else{
                            confirmReformBean.setContent(confirmReform_content_edit.getText().toString());
                            confirmReformBean.setSafetyRectificationStartTime(confirmReform_time_txt.getText().toString());
                            reformConfirmPresenter.confirmReform(confirmReformBean);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reform_confirm;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            if(GETPERSON == requestCode){
                // Only a successful result for GETPERSON gets here; the user object is read from
                // the "userInspect" extra.
                InspectUserBaen inspectUserBaen = (InspectUserBaen)data.getSerializableExtra("userInspect");
                confirmReform_person_txt.setText(inspectUserBaen.getUsersShow());
                // The user id goes into the bean right away, while the OK handler checks only the
                // displayed label.
                confirmReformBean.setSafetyRectificationPerson(inspectUserBaen.getUser_Id());
            }
        }
    }

    @Override
    public void getLinkInspectUnitListSuccess(List<BaseMapBean> baseMapBeans) {
        inspectUnitMapBeans = baseMapBeans;
        // A non-empty result selects its first entry, so a single linked unit can be submitted
        // without opening the picker; an empty result leaves the earlier selection as it was.
        if(inspectUnitMapBeans.size()>0){
            BaseMapBean baseMapBean = baseMapBeans.get(0);
            confirmReform_coUnit_txt.setText(baseMapBean.getValue());
            coInspectUnitId = baseMapBean.getKey();
        }
    }

    @Override
    public void confirmReformSuccess() {
        loadingDialog.dismiss();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showToast(String message) {
        // This doubles as the error path for the presenter, so the loading dialog is closed along
        // with showing the message.
        Utils.shortToast(message);
        loadingDialog.dismiss();
    }
}
