/*
 * Binds one card per inspection system class from the base adapter's list: the system title, the
 * inspectors, a completion percentage, the total and pending counts, and an overall result. The
 * percentage comes from the completed and uncompleted counts through BigDecimal rounding. The
 * result comes from scanning the state of every task detail under every equipment class of that
 * system. Taps on a card are reported to the host by position through OnItemClickListener.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskDetailBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.InspectTaskEquipClassBean;
import com.evvono.nd.xyfirecontrolapp.bizInspection.resultBean.IspectTaskClassBean;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;

import java.math.BigDecimal;
import java.util.List;

/*
*  巡检系统类型列表
* */
public class InspectTypeListAdapter extends BaseAdapter {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public InspectTypeListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inspect_type_list_item, parent, false);
        return new InspectTypeViewHolder(view);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        final InspectTypeViewHolder viewHolder = (InspectTypeViewHolder) holder;
        // Entries in the inherited list are cast to IspectTaskClassBean, so the list must hold
        // only that type.
        IspectTaskClassBean itemList = (IspectTaskClassBean) list.get(position);

        // Every card uses the same default system icon.
        viewHolder.inspectType_img.setImageResource(R.drawable.icon_sys_default);
        viewHolder.inspectType_title_txt.setText(itemList.getDbSystemProjectShow());

        viewHolder.inspectType_checkPerson_txt.setText(itemList.getInspectionUsersShow());

        BigDecimal completedCount = new BigDecimal(itemList.getCompletedCount());
        BigDecimal unCompletedCount = new BigDecimal(itemList.getUnCompletedCount());

        // The total is completed plus uncompleted. When both are 0, the progress is shown as 0.
        BigDecimal sumNumBig = completedCount.add(unCompletedCount);//总数

        //设置进度
        BigDecimal rate = sumNumBig.signum() == 0 ? BigDecimal.ZERO : completedCount.divide(sumNumBig, 4, BigDecimal.ROUND_UP);//保留4位小数,向上进位
        BigDecimal hundreBig = new BigDecimal(100);
        // Rounding happens in two steps: the ratio is first cut to 4 decimals rounding up, then
        // scaled to a whole percent with mode 4, which is ROUND_HALF_UP. With 1 completed of 3,
        // 0.33333 becomes 0.3334, and 33.34 gives 33%; with 2 of 3, 0.6667 gives 66.67 and then
        // 67%.
        BigDecimal complete = rate.multiply(hundreBig).setScale(0, 4);//保留整数
        viewHolder.inspectType_progress_txt.setText("" + complete.toString() + "%");

        // The total shown is the computed sum, while the pending figure is the raw uncompleted
        // count.
        viewHolder.inspectType_num_txt.setText("" + sumNumBig.toString());
        viewHolder.inspectType_waitNum_txt.setText("" + itemList.getUnCompletedCount());

        //巡检结果,wxwj：未巡检完；ychs：有异常
        int ychsNum = 0;
        int wxwjNum = 0;

        // Nested scan over every detail of every equipment class. State 0 counts as not yet
        // inspected, 20 counts as abnormal, and 10 or any other value adds to neither count.
        List<InspectTaskEquipClassBean> inspectTaskEquipClassBeans = itemList.getInspectTaskEquipClassBeans();
        for (InspectTaskEquipClassBean bean : inspectTaskEquipClassBeans) {
            for (InspectTaskDetailBean detailBean : bean.getInspectionTaskDetails()) {
                int state = detailBean.getInspectionResultsState();
                switch (state) {
                    case 0:
                        wxwjNum++;
                        break;
                    case 10:
                        break;
                    case 20:
                        ychsNum++;
                        break;
                }
            }
        }

        // Not-finished wins over abnormal: a system with one unchecked detail and several abnormal
        // ones still reads "not fully checked" in dark text. Only when nothing is pending do
        // abnormal details turn the result red ("has anomalies"); with neither, it reads "normal"
        // in green.
        if (wxwjNum != 0) {
            viewHolder.inspectType_result_txt.setText("未检查完");
            viewHolder.inspectType_result_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_333));
        } else if (ychsNum != 0) {
            viewHolder.inspectType_result_txt.setText("有异常");
            viewHolder.inspectType_result_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_red));
        } else {
            viewHolder.inspectType_result_txt.setText("正常");
            viewHolder.inspectType_result_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_green));
        }

        // Passes the position from this bind; the host maps it back to its own list.
        viewHolder.inspectType_item_layout.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    public class InspectTypeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout inspectType_item_layout;
        CircleImageView inspectType_img;
        TextView inspectType_title_txt;
        TextView inspectType_progress_txt;
        TextView inspectType_checkPerson_txt;
        TextView inspectType_result_txt;
        TextView inspectType_num_txt;
        TextView inspectType_waitNum_txt;

        public InspectTypeViewHolder(View itemView) {
            super(itemView);

            inspectType_item_layout = itemView.findViewById(R.id.inspectType_item_layout);
            inspectType_img = itemView.findViewById(R.id.inspectType_img);
            inspectType_title_txt = itemView.findViewById(R.id.inspectType_title_txt);
            inspectType_progress_txt = itemView.findViewById(R.id.inspectType_progress_txt);
            inspectType_checkPerson_txt = itemView.findViewById(R.id.inspectType_checkPerson_txt);
            inspectType_result_txt = itemView.findViewById(R.id.inspectType_result_txt);
            inspectType_num_txt = itemView.findViewById(R.id.inspectType_num_txt);
            inspectType_waitNum_txt = itemView.findViewById(R.id.inspectType_waitNum_txt);
        }
    }

    /**
     * Reports which card was tapped by its adapter position.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
