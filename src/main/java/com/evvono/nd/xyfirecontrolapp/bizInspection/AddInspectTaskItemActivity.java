/*
 * Builds one inspection point for a project and hands it back to the caller as the
 * "choiceTaskPonit" extra with RESULT_OK. Data loads in a chain: onCreate asks the presenter for
 * the system list, picking a system requests its equipment list, and picking equipment requests
 * its inspection items, each arriving through a view callback below. The radio group switches
 * between ticking items from that loaded list and typing custom items in a dialog, and the
 * isNormal flag it sets decides which adapter supplies the result. The spinner listeners and the
 * confirm button fill ponitBean step by step.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseActivity;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.adapter.AddInspectTaskItemAdapter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.adapter.AddInspectTaskItemNotNormalAdapter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.presenter.AddInspectTaskItemPresenter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.AddInspectTaskPonitBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.requestBean.CreatInspectTaskItemBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.view.IAddInspectTaskItemView;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.MapBeanSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddInspectTaskItemActivity extends BaseActivity implements IAddInspectTaskItemView {

    @BindView(R.id.InspectTask_rg)
    RadioGroup InspectTask_rg;
    @BindView(R.id.InspectTask_system_spinner)
    Spinner InspectTask_system_spinner;
    @BindView(R.id.InspectTask_equip_spinner)
    Spinner InspectTask_equip_spinner;
    @BindView(R.id.inspect_item_choice_btn)
    Button inspect_item_choice_btn;
    @BindView(R.id.add_inspect_normal_layout)
    LinearLayout add_inspect_normal_layout;
    @BindView(R.id.add_inspect_notNormal_layout)
    LinearLayout add_inspect_notNormal_layout;
    @BindView(R.id.add_inspect_notNormal_recycler)
    RecyclerView add_inspect_notNormal_recycler;
    @BindView(R.id.inspect_taskItem_recycler)
    RecyclerView inspect_taskItem_recycler;

    AddInspectTaskItemPresenter addInspectTaskItemPresenter;

    /**
     * Set from the "projectId" extra in onCreate, which overwrites this default with null when the
     * extra is absent.
     */
    String projectId = "";
    /**
     * Starts true, so the confirm button takes the pick-from-list path until the custom radio
     * button is checked.
     */
    boolean isNormal = true;//是正常型？

    /**
     * Collects the system name, equipment name and item list, and is then sent back whole through
     * the result intent.
     */
    AddInspectTaskPonitBean ponitBean;

    AddInspectTaskItemAdapter addInspectTaskItemAdapter;
    AddInspectTaskItemNotNormalAdapter addInspectTaskItemNotNormalAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_inspect_task_item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity itself is the view the presenter reports back to through the get...Success
        // callbacks.
        addInspectTaskItemPresenter = new AddInspectTaskItemPresenter(this,this);
        projectId = getIntent().getStringExtra("projectId");
        ponitBean = new AddInspectTaskPonitBean();
        initTitle();
        initLayout();
        // Must run after initLayout, because the callback chain it starts ends in
        // getTaskItemListSuccess, which writes to an adapter created there.
        addInspectTaskItemPresenter.getInspectSystemList(projectId);
    }

    private void initTitle(){
        setStatusBarHight(findViewById(R.id.status_bar_view));
        ImageView backBtn = findViewById(R.id.app_title_left_btn);
        backBtn.setOnClickListener(v -> finish());
        TextView titleTxt = findViewById(R.id.app_title_txt);
        titleTxt.setText("新增检查项");
    }

    private void initLayout(){
        InspectTask_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known button ids are handled; any other id leaves the flag and both
                // layouts as they are.
                switch (checkedId){
                    case R.id.InspectTask_isnormal_rg:
                        isNormal = true;
                        // Exactly one of the two layouts is shown, matching the mode stored in
                        // isNormal.
                        add_inspect_normal_layout.setVisibility(View.VISIBLE);
                        add_inspect_notNormal_layout.setVisibility(View.GONE);
                        break;
                    case R.id.InspectTask_isnotnormal_rg:
                        isNormal = false;
                        add_inspect_notNormal_layout.setVisibility(View.VISIBLE);
                        add_inspect_normal_layout.setVisibility(View.GONE);
                        break;
                }
            }
        });

        addInspectTaskItemAdapter = new AddInspectTaskItemAdapter(this);
        inspect_taskItem_recycler.setLayoutManager(new LinearLayoutManager(this));
        inspect_taskItem_recycler.setAdapter(addInspectTaskItemAdapter);

        addInspectTaskItemNotNormalAdapter = new AddInspectTaskItemNotNormalAdapter(this);
        add_inspect_notNormal_recycler.setLayoutManager(new LinearLayoutManager(this));
        add_inspect_notNormal_recycler.setAdapter(addInspectTaskItemNotNormalAdapter);

        //添加自定义检查点
        addInspectTaskItemNotNormalAdapter.setOnTaskItemAddClickListener(() -> showAddNotNormalDialog());
    }

    //添加非正常布控检查项弹窗
    AlertDialog addNotNormalItemDialog;
    /**
     * The early return stops a second dialog opening over a visible one; otherwise each call
     * inflates a fresh view and replaces the dialog field.
     */
    private void showAddNotNormalDialog(){
        if(addNotNormalItemDialog != null && addNotNormalItemDialog.isShowing()){
            return;
        }
        View view = View.inflate(this,R.layout.dialog_add_task_notnormal_layout,null);
        TextView dialog_title_txt = view.findViewById(R.id.dialog_title_txt);
        EditText dialog_itemTitle_edit = view.findViewById(R.id.dialog_itemTitle_edit);
        EditText dialog_itemContent_edit = view.findViewById(R.id.dialog_itemContent_edit);
        Button dialog_OK_btn = view.findViewById(R.id.dialog_OK_btn);
        Button dialog_CANCEL_btn = view.findViewById(R.id.dialog_CANCEL_btn);
        dialog_title_txt.setText("新增自定义检查项");
        // Both fields are required and the title is checked first; on either failure only a toast
        // appears and the dialog stays open.
        dialog_OK_btn.setOnClickListener(v -> {
            //确认按钮
            if(TextUtils.isEmpty(dialog_itemTitle_edit.getText())){
                Utils.shortToast("请填写检查项名称!");
            }else if(TextUtils.isEmpty(dialog_itemContent_edit.getText())){
                Utils.shortToast("请填写检查项内容!");
            }else{
                CreatInspectTaskItemBean inspectTaskItemBean = new CreatInspectTaskItemBean();
                inspectTaskItemBean.setDbInspectionItemShow(dialog_itemTitle_edit.getText().toString());
                inspectTaskItemBean.setInspectionItemContent(dialog_itemContent_edit.getText().toString());
                // The new item is appended to the custom adapter, whose list becomes the result
                // when the custom mode is confirmed.
                addInspectTaskItemNotNormalAdapter.addData(inspectTaskItemBean);
                addNotNormalItemDialog.dismiss();
            }
        });
        dialog_CANCEL_btn.setOnClickListener(v -> addNotNormalItemDialog.dismiss());

        // The click lambdas read this field when clicked, so they dismiss the dialog created here
        // and not an older one.
        addNotNormalItemDialog = new AlertDialog.Builder(this,R.style.MyDialog).create();
        addNotNormalItemDialog.setView(view);
        addNotNormalItemDialog.show();
        // Width is widened to the full screen on the window obtained after show().
        WindowManager.LayoutParams params =  addNotNormalItemDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        addNotNormalItemDialog.getWindow().setAttributes(params);
    }

    @OnClick({R.id.inspect_item_choice_btn})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.inspect_item_choice_btn://选择检查项之后点击事件
                if(isNormal){//正常布控
                    // The selection map is keyed by row position in the adapter's list; with no
                    // entry the user gets a toast and stays on the screen.
                    if(addInspectTaskItemAdapter.getSelectMap().size()<=0){//当前没有选择检查项
                        Utils.shortToast("请至少选择一项检查项!");
                    }else{
                        ArrayList<CreatInspectTaskItemBean> taskItemBeans = new ArrayList<>();
                        // Each selected key is used as an index into getBaseMapBeans, and the item
                        // order follows the map's key iteration. For example, keys 0 and 2 produce
                        // two items built from rows 0 and 2.
                        for(Integer selectI:addInspectTaskItemAdapter.getSelectMap().keySet()){
                            CreatInspectTaskItemBean taskItemBean = new CreatInspectTaskItemBean();
                            // The row's key becomes the item id and its value becomes the display
                            // text.
                            taskItemBean.setDbInspectionItem_Id(addInspectTaskItemAdapter.getBaseMapBeans().get(selectI).getKey());
                            taskItemBean.setDbInspectionItemShow(addInspectTaskItemAdapter.getBaseMapBeans().get(selectI).getValue());
                            taskItemBeans.add(taskItemBean);
                        }
                        ponitBean.setInspectTaskItemBeans(taskItemBeans);
                        // The launching intent is reused as the result, so its extras, such as
                        // projectId, go back to the caller along with the point.
                        Intent inspectTaskIntent = getIntent();
                        inspectTaskIntent.putExtra("choiceTaskPonit",ponitBean);
                        setResult(Activity.RESULT_OK, inspectTaskIntent);
                        finish();
                    }
                }else{//自定义
                    // Fixed labels replace any system or equipment names stored by the spinners,
                    // because custom items belong to no loaded system.
                    ponitBean.setSysName("自定义检查");
                    ponitBean.setEquipName("自定义");
                    // No count check is made here, so the custom list is returned whatever its
                    // size.
                    ponitBean.setInspectTaskItemBeans(addInspectTaskItemNotNormalAdapter.getCreatInspectTaskItemBeans());
                    Intent inspectTaskIntent = getIntent();
                    inspectTaskIntent.putExtra("choiceTaskPonit",ponitBean);
                    setResult(Activity.RESULT_OK, inspectTaskIntent);
                    finish();
                }
                break;



        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void getProjectSystemListSuccess(List<BaseMapBean> baseMapBeans) {
        MapBeanSpinnerAdapter spinnerAdapter = new MapBeanSpinnerAdapter(this,baseMapBeans);
        InspectTask_system_spinner.setAdapter(spinnerAdapter);
        InspectTask_system_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String systemId = spinnerAdapter.getItem(position).getKey();
                // The system name is stored before the equipment request so that ponitBean names
                // the system chosen most recently.
                ponitBean.setSysName(spinnerAdapter.getItem(position).getValue());
                addInspectTaskItemPresenter.getEquipClassList(systemId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void getEquipListSuccess(List<BaseMapBean> baseMapBeans) {
        MapBeanSpinnerAdapter spinnerAdapter = new MapBeanSpinnerAdapter(this,baseMapBeans);
        InspectTask_equip_spinner.setAdapter(spinnerAdapter);
        InspectTask_equip_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The count check keeps getItem from being called on an empty equipment list.
                if(parent.getCount()>0){
                    String equipId = spinnerAdapter.getItem(position).getKey();
                    ponitBean.setEquipName(spinnerAdapter.getItem(position).getValue());
                    // Each equipment change triggers a new item request, whose reply replaces the
                    // checklist through getTaskItemListSuccess.
                    addInspectTaskItemPresenter.getInspectItemByEquipClassId(equipId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void getTaskItemListSuccess(List<BaseMapBean> baseMapBeans) {
        // Replaces the checklist that the confirm button reads positions from.
        addInspectTaskItemAdapter.updateList(baseMapBeans);
    }
}
