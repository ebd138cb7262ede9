/*
 * Lists bank cards in swipeable rows. Each row shows the bank name, the card number and a remark
 * over a background that BankUtil picks from the bank name. Dragging from the right edge reveals a
 * bottom wrapper; tapping it reports the card id and the current adapter position to the delete
 * listener, while tapping the row reports the id, bank name and card number to BankClickListener.
 * The delete callback only reports the tap, so removing the row is left to the caller through
 * setDelete.
 */
package com.quadetix.xj.adapteritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.holder.ItemBaseHolder;
import com.quadetix.xj.bean.BankListBean;
import com.quadetix.xj.utils.BankUtil;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<ItemBaseHolder> {
    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * These view fields are overwritten on every bind, so they hold the most recently bound row
     * and are only meaningful inside onBindViewHolder.
     */
    private SwipeLayout mSwipeLayout;
    private LinearLayout bottomWrapper;

    private final List<BankListBean.DataBean> data;
    private OnItemDeleterListener listener;
    private BankClickListener bankItemClick;
    private ConstraintLayout clayout_root;

    public BankListAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
    }

    /**
     * Replaces the whole list. Null or empty input is ignored, so this call can never empty the
     * list.
     */
    public void setData(List<BankListBean.DataBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The new card goes to the top. With 3 rows, the old rows 0 to 2 move to 3 to 3... the old
     * rows 0, 1 and 2 become 1, 2 and 3, and only the inserted row gets a targeted notification.
     */
    public void setInsert(BankListBean.DataBean bankBean) {
        if (data == null || bankBean == null) {
            return;
        }
        data.add(0, bankBean);
        //刷新指定view
        notifyItemInserted(0);
    }

    /**
     * Out-of-range positions are ignored. With 3 rows, pos 3 or -1 does nothing. After a removal
     * every row is rebound.
     */
    public void setDelete(int pos) {
        if (pos < 0 || pos >= data.size()) {
            return;
        }
        data.remove(pos);
        notifyDataSetChanged();
    }

    @Override
    public ItemBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemBaseHolder(inflater.inflate(R.layout.item_bank_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemBaseHolder holder, int position) {
        BankListBean.DataBean itemData = data.get(position);
        View view = holder.getView();
        mSwipeLayout = view.findViewById(R.id.swipe_layout);
        bottomWrapper = view.findViewById(R.id.bottom_wrapper);
        // In PullOut mode the hidden wrapper slides in alongside the row instead of lying beneath
        // it.
        mSwipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        // 添加右侧的，还可以用addDrag（DragEdge.Left，bottomView）添加左侧的
        // 如果你需要两侧都有，重新添加一次就行了
        mSwipeLayout.setRightSwipeEnabled(true);
        // Binds the right edge to the bottom wrapper. This runs on every bind, including when a
        // recycled view is reused.
        mSwipeLayout.addDrag(SwipeLayout.DragEdge.Right, bottomWrapper);

        TextView bankNameText = view.findViewById(R.id.tv_name);
        bankNameText.setText(itemData.getBankName());


        TextView cardNoText = view.findViewById(R.id.tv_num);
        cardNoText.setText(itemData.getCardNo());

        TextView subBankText = view.findViewById(R.id.tv_sub_bank_name);
        subBankText.setText(itemData.getRemark());
        clayout_root = view.findViewById(R.id.clayout_root);

        //根据银行名返回对应背景色
        int backgroundRes = BankUtil.getNameMatchBankBg(mContext, itemData.getBankName());
        clayout_root.setBackgroundResource(backgroundRes);

        bottomWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it reflects inserts and deletes made since
                // binding. It can be -1 for a detached holder, which setDelete ignores. The
                // listener must already be set with setItemDelete.
                listener.onClick(itemData.getId(), holder.getBindingAdapterPosition());
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回传银行id、银行名和卡号
                bankItemClick.onBankMessage(itemData.getId(), itemData.getBankName(), itemData.getCardNo());
            }
        });
    }

    public void setItemDelete(OnItemDeleterListener listener) {
        this.listener = listener;
    }

    public void setBankItemClick(BankClickListener listener) {
        this.bankItemClick = listener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemDeleterListener {
        void onClick(int id, int postion);
    }

    public interface BankClickListener {

        void onBankMessage(int id, String bankName, String bankCarId);
    }

}
