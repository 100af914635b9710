/*
 * Shows a fixed list of three menu cards, each built in the constructor from a TestMenuBean. A
 * bean holds a title, an icon drawable, a logo drawable, a count string and a count colour.
 * onBindViewHolder copies those fields onto the card views and parses the colour string at bind
 * time. Tapping any card invokes the single registered callback, which takes no arguments.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.bean.TestMenuBean;

import java.util.ArrayList;
import java.util.List;

public class MainMenuAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private OnItemMenuClickListener onItemMenuClickListener;
    /**
     * Package-private data list, filled once in the constructor; its size is the item count.
     */
    List<TestMenuBean> list = null;

    public void setOnItemMenuClickListener(OnItemMenuClickListener onItemMenuClickListener) {
        this.onItemMenuClickListener = onItemMenuClickListener;
    }

    public MainMenuAdapter(Context mContext) {
        this.mContext = mContext;
        // Each card's values are hard-coded: the count is a display string and the colour is a hex
        // string in #RRGGBB form, the form that Color.parseColor accepts.
        list = new ArrayList<>();
        TestMenuBean net = new TestMenuBean();
        net.setTitle("联网项目");
        net.setIconId(R.drawable.icon_menu_net);
        net.setNum("16");
        net.setNumColor("#08CDBB");
        net.setLogoId(R.drawable.logo_menu_net);

        TestMenuBean task = new TestMenuBean();
        task.setTitle("代办任务");
        task.setIconId(R.drawable.icon_menu_task);
        task.setNum("31");
        task.setNumColor("#59CB70");
        task.setLogoId(R.drawable.logo_menu_task);

        TestMenuBean alert = new TestMenuBean();
        alert.setTitle("实时报警");
        alert.setIconId(R.drawable.icon_menu_alert);
        alert.setNum("24");
        alert.setNumColor("#F54A4A");
        alert.setLogoId(R.drawable.logo_menu_alert);

        // Insertion order sets display order, so the cards appear in the order they are added
        // here.
        list.add(net);
        list.add(task);
        list.add(alert);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_menu_item, parent, false);
        return new MainMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MainMenuViewHolder viewHolder = (MainMenuViewHolder) holder;
        TestMenuBean testMenuBean = list.get(position);
        viewHolder.menu_icon_img.setImageResource(testMenuBean.getIconId());
        viewHolder.menu_title_txt.setText(testMenuBean.getTitle());
        viewHolder.menu_num_txt.setText(testMenuBean.getNum());
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so every
        // bean's numColor must be a valid colour string like the ones set in the constructor.
        viewHolder.menu_num_txt.setTextColor(Color.parseColor(testMenuBean.getNumColor()));
        viewHolder.menu_logo_img.setImageResource(testMenuBean.getLogoId());
        // The click is bound on the whole card layout, and the callback carries no position or
        // bean, so the same action runs for all three cards.
        viewHolder.menu_layout.setOnClickListener(v -> {
            if (onItemMenuClickListener != null)
                onItemMenuClickListener.onItemMenuClick();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MainMenuViewHolder extends RecyclerView.ViewHolder {

        LinearLayout menu_layout;
        ImageView menu_icon_img, menu_logo_img;
        TextView menu_title_txt, menu_num_txt;

        public MainMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            menu_layout = itemView.findViewById(R.id.menu_layout);
            menu_icon_img = itemView.findViewById(R.id.menu_icon_img);
            menu_title_txt = itemView.findViewById(R.id.menu_title_txt);
            menu_num_txt = itemView.findViewById(R.id.menu_num_txt);
            menu_logo_img = itemView.findViewById(R.id.menu_logo_img);

        }
    }

    public interface OnItemMenuClickListener {
        void onItemMenuClick();
    }
}
