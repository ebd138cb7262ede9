/*
 * Provides a full-width drop-down list of items. The constructor builds a PopupWindow around a
 * RecyclerView whose adapter receives the pick listener, addData fills the adapter, and show
 * anchors the popup under a view. Each row shows its item's getText value in white, and tapping it
 * passes the item to onPick. The popup does not close itself on a pick, so callers call dismiss.
 * Items extend SelectItemBean so the adapter can read their label.
 */
package com.quadetix.xj.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.quadetix.xj.R;
import com.quadetix.xj.ui.widget.MyListView;

import java.util.List;

public class SelectPopup<T extends SelectPopup.SelectItemBean> {
    PopupWindow popupWindow;
    private SelectListPopAdapter<T> adapter;
    private Activity activity;
    private IPickListener listener;
    public SelectPopup(Activity act, IPickListener<T> listener) {
        // createContentView reads popupWindow, activity and listener, so all three are set before
        // the setContentView call that invokes it.
        popupWindow=new PopupWindow(act);
        this.activity = act;
        this.listener = listener;
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(createContentView());
        // Color 0 is fully transparent, so only the list rows draw.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Creates the adapter that addData fills. The 16dp left and right padding insets the rows,
     * e.g. 48px on each side at density 3.
     */
    public View createContentView(){
        RecyclerView listView = new RecyclerView(activity);
        listView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter = new SelectListPopAdapter<>();
        adapter.setOnItemClickListener(listener);
        listView.setAdapter(adapter);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        int dp16 = ConvertUtils.dp2px(16);
        listView.setPadding(dp16, 0, dp16, 0);
        return listView;
    }

    /**
     * Delegates to the adapter, and since the popup height wraps its content, more rows make it
     * taller.
     */
    public void addData(List<T> list){
        adapter.addData(list);
    }

    public void show(View showView){
        popupWindow.showAsDropDown(showView);
    }

    public void dismiss(){
        // Guarded so that calling dismiss on a hidden popup does nothing.
        if (popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    public static class SelectListPopAdapter<T extends SelectItemBean> extends MyListView.MyAdapter<T, MyListView.MyViewHolder> {
        private IPickListener listener;

        @Override
        public MyListView.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_select_pop,null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MyListView.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyListView.MyViewHolder holder, int position) {
            // Captured per binding, so the click reports the item that was at this position when
            // it was bound.
            T selectItemBean = getData().get(position);
            // The cast assumes the root of item_select_pop is a TextView.
            TextView itemView = (TextView) holder.itemView;
            itemView.setText(selectItemBean.getText());
            itemView.setTextColor(Color.WHITE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPick(selectItemBean);
                }
            });

        }

        public void setOnItemClickListener(IPickListener listener) {
            this.listener = listener;
        }
    }

    public static abstract class SelectItemBean {
        public abstract String getText();
    }

    public interface IPickListener<T extends SelectItemBean> {
        void onPick(T item);
    }
}
