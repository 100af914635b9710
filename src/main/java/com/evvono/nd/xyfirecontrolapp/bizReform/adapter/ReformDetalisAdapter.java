/*
 * Renders a timeline of rectification steps in a RecyclerView. createView inflates one row layout
 * per item, and convert reads the ReformDetailsItem at the position from the inherited list. It
 * fills the shared header and content text, then switches on the item's data type to reveal only
 * the sections that step needs. Every optional section is hidden first, so each case only turns on
 * what it uses. The side line runs downward on every row but the last, and is stretched to the
 * row's measured height once layout finishes.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizReform.resultBean.ReformDetailsItem;
import com.evvono.nd.xyfirecontrolapp.bizWorkOrder.adapter.ShowImgAdapter;
import com.evvono.nd.xyfirecontrolapp.util.Utils;

/**
 * Rows are bound from the inherited list and mContext, which both convert and the inner view
 * holder read.
 */
public class ReformDetalisAdapter extends BaseAdapter {
    public ReformDetalisAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reform_detalis_list_item, parent, false);
        return new ReformDetailsViewHolder(view);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        final ReformDetailsViewHolder viewHolder = (ReformDetailsViewHolder) holder;

        // Marks this holder so RecyclerView does not reuse it for other positions, keeping the
        // layout listener added below and the holder's image list tied to this one row.
        viewHolder.setIsRecyclable(false);

        // The inherited list must hold ReformDetailsItem objects here; any other element type
        // fails this cast with a ClassCastException.
        ReformDetailsItem reformDetailsItem = (ReformDetailsItem) list.get(position);

        viewHolder.reformDetails_name_txt.setText(reformDetailsItem.getDataTypeShow());
        viewHolder.reformDetails_time_txt.setText(reformDetailsItem.getData().getInputTimeShow());
        viewHolder.reformDetails_operatorType_txt.setText(reformDetailsItem.getDataTypePerson());
        viewHolder.reformDetails_operator_txt.setText(reformDetailsItem.getData().getOperatorShow());
        viewHolder.reformDetails_operatorPhone_txt.setText(reformDetailsItem.getData().getOperatorPhone());
        // The listener reads the phone from the item when tapped and hands it to Utils.callTelPage
        // with the adapter's context.
        viewHolder.reformDetails_operatorPhone_txt.setOnClickListener(v ->
                Utils.callTelPage(mContext, reformDetailsItem.getData().getOperatorPhone()));
        viewHolder.reformDetails_contentType_txt.setText(reformDetailsItem.getContentType());


        viewHolder.reformDetails_content_txt.setText(reformDetailsItem.getData().getContent());

        // Baseline before the switch: the card and content are shown and every optional section is
        // hidden. Each case below flips only what its step needs, and any unmatched type falls to
        // default.
        viewHolder.reformDetails_card.setVisibility(View.VISIBLE);
        viewHolder.reformDetails_content_layout.setVisibility(View.VISIBLE);
        viewHolder.reformDetails_img_layout.setVisibility(View.GONE);
        viewHolder.reformDetails_safe_layout.setVisibility(View.GONE);
        viewHolder.reformDetails_unit_layout.setVisibility(View.GONE);
        viewHolder.reformDetails_reTime_layout.setVisibility(View.GONE);
        viewHolder.reformDetails_plannedTime_layout.setVisibility(View.GONE);
        viewHolder.reformDetails_colink_layout.setVisibility(View.GONE);
        viewHolder.reformDetails_review_layout.setVisibility(View.GONE);

        // The data type picks the sections. For example, type 4 with two after-photos shows the
        // image block with the after-rectification caption and loads both into the grid, while
        // type 4 with a null or empty list leaves the image block hidden.
        switch (reformDetailsItem.getDataType()) {
            case 1:
                // Before-rectification photos appear only when the list is non-null and non-empty;
                // otherwise the image block stays hidden from the baseline.
                if (reformDetailsItem.getData().getRectificationBeforeImgList() != null && reformDetailsItem.getData().getRectificationBeforeImgList().size() > 0) {
                    viewHolder.reformDetails_img_layout.setVisibility(View.VISIBLE);
                    viewHolder.reformDetails_imgType_txt.setText("整改前照片");
                    viewHolder.reformImgAdapter.updateImgList(reformDetailsItem.getData().getRectificationBeforeImgList());
                }

                break;
            case 2:
                //分配整改单位
                if (reformDetailsItem.getData().isNeedCo()) {
                    // When a co-organizer is needed, the title gains a suffix and the unit section
                    // shows the co-organizer. Otherwise the safety leader's name and phone are
                    // shown instead, so exactly one of the two sections appears.
                    viewHolder.reformDetails_name_txt.setText(reformDetailsItem.getDataTypeShow() + "(维保整改)");
                    viewHolder.reformDetails_unit_layout.setVisibility(View.VISIBLE);
                    viewHolder.reformDetails_unit_txt.setText(reformDetailsItem.getData().getCoOrganizerShow());
                } else {
                    viewHolder.reformDetails_safe_layout.setVisibility(View.VISIBLE);
                    viewHolder.reformDetails_safe_txt.setText(reformDetailsItem.getData().getSafeLeaderShow());
                    viewHolder.reformDetails_safePhone_txt.setText(reformDetailsItem.getData().getSafeLeaderPhone());
                }
                break;

            case 3:

                // The colink and planned-time sections appear only when the safety leader's
                // display name is non-null and non-empty. The planned time shown is the safety
                // rectification start time.
                if (reformDetailsItem.getData().getSafeLeaderShow() != null && !reformDetailsItem.getData().getSafeLeaderShow().equals("")) {
                    viewHolder.reformDetails_colink_layout.setVisibility(View.VISIBLE);

                    viewHolder.reformDetails_colink_txt.setText(reformDetailsItem.getData().getSafeLeaderShow());
                    viewHolder.reformDetails_colinkPhone_txt.setText(reformDetailsItem.getData().getSafeLeaderPhone());
                    viewHolder.reformDetails_colinkPhone_txt.setOnClickListener(v ->
                            Utils.callTelPage(mContext, reformDetailsItem.getData().getSafeLeaderPhone()));
                    viewHolder.reformDetails_plannedTime_layout.setVisibility(View.VISIBLE);
                    viewHolder.reformDetails_plannedTime_txt.setText(reformDetailsItem.getData().getSafetyRectificationStartTime());
                } else {
                    viewHolder.reformDetails_colink_layout.setVisibility(View.GONE);
                    viewHolder.reformDetails_plannedTime_layout.setVisibility(View.GONE);
                }
                break;

            case 4:
                if (reformDetailsItem.getData().getRectificationAfterImgList() != null && reformDetailsItem.getData().getRectificationAfterImgList().size() > 0) {
                    viewHolder.reformDetails_img_layout.setVisibility(View.VISIBLE);
                    viewHolder.reformDetails_imgType_txt.setText("整改后照片");
                    viewHolder.reformImgAdapter.updateImgList(reformDetailsItem.getData().getRectificationAfterImgList());
                }
                break;
            case 5:
                // For this type the review section is always shown; its text and its green or red
                // colour follow isConfirmAudit.
                viewHolder.reformDetails_review_layout.setVisibility(View.VISIBLE);
                if (reformDetailsItem.getData().isConfirmAudit()) {
                    viewHolder.reformDetails_review_txt.setText("审核通过");
                    viewHolder.reformDetails_review_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_green));
                } else {
                    viewHolder.reformDetails_review_txt.setText("审核未通过");
                    viewHolder.reformDetails_review_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_red));
                }
                break;

            case 8:
                // This type drops the content block and instead shows a planned time, taken from
                // the start-time field.
                viewHolder.reformDetails_content_layout.setVisibility(View.GONE);
                viewHolder.reformDetails_plannedTime_layout.setVisibility(View.VISIBLE);
                viewHolder.reformDetails_plannedTime_txt.setText(reformDetailsItem.getData().getSafetyRectificationStartTime());
                break;

            case 9:
                // Hides the whole card, leaving only the row's timeline line views for this type.
                viewHolder.reformDetails_card.setVisibility(View.GONE);
                break;

            case 30:
                // The co-operator name fills the colink section only when it is non-null and
                // non-empty.
                if (reformDetailsItem.getData().getCoOperatorShow() != null && !reformDetailsItem.getData().getCoOperatorShow().equals("")) {
                    viewHolder.reformDetails_colink_layout.setVisibility(View.VISIBLE);

                    viewHolder.reformDetails_colink_txt.setText(reformDetailsItem.getData().getCoOperatorShow());
                } else {
                    viewHolder.reformDetails_colink_layout.setVisibility(View.GONE);
                }
                break;
            case 80:
                    // Shows the start time in the re-time section, while content stays visible
                    // from the baseline.
                    viewHolder.reformDetails_reTime_layout.setVisibility(View.VISIBLE);
                    viewHolder.reformDetails_reTime_txt.setText(reformDetailsItem.getData().getSafetyRectificationStartTime());


                break;
            default:
                // Unknown types keep the content block's space with INVISIBLE rather than
                // collapsing it, and leave every optional section hidden.
                viewHolder.reformDetails_content_layout.setVisibility(View.INVISIBLE);
                viewHolder.reformDetails_safe_layout.setVisibility(View.GONE);
                viewHolder.reformDetails_unit_layout.setVisibility(View.GONE);
                viewHolder.reformDetails_colink_layout.setVisibility(View.GONE);
                viewHolder.reformDetails_review_layout.setVisibility(View.GONE);
                break;

        }

        // The last row shows only the upper line segment; every other row shows the lower segment
        // that continues toward the next row.
        if (position == list.size() - 1) {
            viewHolder.reformDetails_upline_view.setVisibility(View.VISIBLE);
            viewHolder.reformDetails_downline_view.setVisibility(View.GONE);
        } else {
            viewHolder.reformDetails_upline_view.setVisibility(View.GONE);
            viewHolder.reformDetails_downline_view.setVisibility(View.VISIBLE);

            // The row's height is unknown until layout, so a global layout listener copies the row
            // layout's measured height onto the lower line. For example, a row measured at 320 px
            // gets a 320 px line.
            viewHolder.reformDetails_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The lower line's parent must be a RelativeLayout, because its layout params
                    // are cast to RelativeLayout.LayoutParams.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.reformDetails_downline_view.getLayoutParams();
                    params.height = viewHolder.reformDetails_layout.getMeasuredHeight();

                    viewHolder.reformDetails_downline_view.setLayoutParams(params);

                    // Unregisters itself after setting the height, so later layout passes do not
                    // keep resetting the params.
                    viewHolder.reformDetails_downline_view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

    }


    /**
     * Holds the row's views, looked up once by id, plus a per-holder image adapter. It is an inner
     * class so it can use the outer adapter's mContext.
     */
    public class ReformDetailsViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout reformDetails_layout;
        View reformDetails_upline_view, reformDetails_downline_view;
        LinearLayout reformDetails_top_layout, reformDetails_safe_layout, reformDetails_unit_layout, reformDetails_review_layout, reformDetails_reTime_layout, reformDetails_colink_layout, reformDetails_content_layout, reformDetails_img_layout, reformDetails_plannedTime_layout;
        TextView reformDetails_name_txt, reformDetails_time_txt, reformDetails_operatorType_txt, reformDetails_operator_txt, reformDetails_operatorPhone_txt, reformDetails_safe_txt, reformDetails_safePhone_txt,
                reformDetails_unit_txt, reformDetails_colink_txt, reformDetails_colinkPhone_txt, reformDetails_contentType_txt, reformDetails_content_txt,reformDetails_review_txt,reformDetails_reTime_txt;

        TextView reformDetails_plannedTime_txt,reformDetails_imgType_txt;
        CardView reformDetails_card;

        ShowImgAdapter reformImgAdapter;
        RecyclerView reformDetails_img_recycler;
        public ReformDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            reformDetails_layout = itemView.findViewById(R.id.reformDetails_layout);
            reformDetails_upline_view = itemView.findViewById(R.id.reformDetails_upline_view);
            reformDetails_top_layout = itemView.findViewById(R.id.reformDetails_top_layout);
            reformDetails_downline_view = itemView.findViewById(R.id.reformDetails_downline_view);
            reformDetails_card = itemView.findViewById(R.id.reformDetails_card);

            reformDetails_name_txt = itemView.findViewById(R.id.reformDetails_name_txt);
            reformDetails_time_txt = itemView.findViewById(R.id.reformDetails_time_txt);
            reformDetails_operatorType_txt = itemView.findViewById(R.id.reformDetails_operatorType_txt);
            reformDetails_operator_txt = itemView.findViewById(R.id.reformDetails_operator_txt);
            reformDetails_operatorPhone_txt = itemView.findViewById(R.id.reformDetails_operatorPhone_txt);
            reformDetails_safe_layout = itemView.findViewById(R.id.reformDetails_safe_layout);
            reformDetails_safe_txt = itemView.findViewById(R.id.reformDetails_safe_txt);
            reformDetails_safePhone_txt = itemView.findViewById(R.id.reformDetails_safePhone_txt);

            reformDetails_unit_layout = itemView.findViewById(R.id.reformDetails_unit_layout);
            reformDetails_unit_txt = itemView.findViewById(R.id.reformDetails_unit_txt);

            reformDetails_review_layout = itemView.findViewById(R.id.reformDetails_review_layout);
            reformDetails_review_txt = itemView.findViewById(R.id.reformDetails_review_txt);

            reformDetails_reTime_layout = itemView.findViewById(R.id.reformDetails_reTime_layout);
            reformDetails_reTime_txt = itemView.findViewById(R.id.reformDetails_reTime_txt);

            reformDetails_plannedTime_layout = itemView.findViewById(R.id.reformDetails_plannedTime_layout);
            reformDetails_plannedTime_txt = itemView.findViewById(R.id.reformDetails_plannedTime_txt);
            reformDetails_colink_layout = itemView.findViewById(R.id.reformDetails_colink_layout);
            reformDetails_colink_txt = itemView.findViewById(R.id.reformDetails_colink_txt);
            reformDetails_colinkPhone_txt = itemView.findViewById(R.id.reformDetails_colinkPhone_txt);

            reformDetails_content_layout = itemView.findViewById(R.id.reformDetails_content_layout);
            reformDetails_contentType_txt = itemView.findViewById(R.id.reformDetails_contentType_txt);
            reformDetails_content_txt = itemView.findViewById(R.id.reformDetails_content_txt);

            reformDetails_img_layout = itemView.findViewById(R.id.reformDetails_img_layout);
            reformDetails_imgType_txt = itemView.findViewById(R.id.reformDetails_imgType_txt);
            // Each holder gets its own ShowImgAdapter, so updateImgList in convert changes only
            // this row's grid.
            reformImgAdapter = new ShowImgAdapter(mContext);
            reformDetails_img_recycler = itemView.findViewById(R.id.reformDetails_img_recycler);


            // The images lay out in a grid of four columns.
            reformDetails_img_recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
            reformDetails_img_recycler.setAdapter(reformImgAdapter);
        }
    }
}
