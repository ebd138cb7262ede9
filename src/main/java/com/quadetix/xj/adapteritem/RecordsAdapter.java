/*
 * A RecyclerView adapter that shows one kind of financial record per instance, fixed by the
 * itemType given at construction: 1 investment, 2 charge, 3 income, 4 withdraw, 5 wallet.
 * onCreateViewHolder picks a layout and onBindViewHolder casts each list element to the bean class
 * for that same itemType, so callers must fill the list only with that class. setData appends a
 * page, updateData replaces the contents and clearData empties them; each redraws the whole list.
 * On investment rows the look button passes the record id to the listener given to
 * setLookClickListener.
 */
package com.quadetix.xj.adapteritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.holder.ItemBaseHolder;
import com.quadetix.xj.bean.FundsRecorBean;
import com.quadetix.xj.bean.IncomeRecordBean;
import com.quadetix.xj.bean.InvestmentRecordBean;
import com.quadetix.xj.bean.WalletDetailsBean;
import com.quadetix.xj.bean.WithdrawRecordBean;
import com.quadetix.xj.enumtype.CoinType;

import java.util.ArrayList;
import java.util.List;

public class RecordsAdapter extends RecyclerView.Adapter<ItemBaseHolder> {
  private final Context mContext;
  private final LayoutInflater inflater;
  /**
   * Untyped list created once and never reassigned; an element of the wrong bean class for
   * itemType fails with a ClassCastException at bind time.
   */
  private final List data;
  private lookClickListener listener;
  /**
   * Fixed for the adapter's life, so every row uses the same layout and the viewType argument is
   * never consulted.
   */
  private final int itemType;
  private CoinType coinType;

  /**
   * Same as the three-argument constructor with a null coin type.
   */
  public RecordsAdapter(Context content, int itemType) {
    this(content, itemType, null);
  }

  public RecordsAdapter(Context content, int itemType, CoinType coinType) {
    this.mContext = content;
    this.inflater = LayoutInflater.from(mContext);
    this.data = new ArrayList();
    this.itemType = itemType;
    this.coinType = coinType;
  }

  /**
   * Appends rather than replaces, so pages accumulate: 10 rows plus a page of 10 gives 20. Null or
   * empty input returns early without a redraw.
   */
  public void setData(List data) {
    if (data == null || data.isEmpty()) {
      return;
    }
    this.data.addAll(data);
    notifyDataSetChanged();
  }

  /**
   * Null or empty input is ignored and the old rows stay, so emptying the list needs clearData.
   */
  public void updateData(List data) {
    if (data == null || data.isEmpty()) {
      return;
    }
    this.data.clear();
    this.data.addAll(data);
    notifyDataSetChanged();
  }

  /**
   * The only method here that can leave the list empty.
   */
  public void clearData() {
    this.data.clear();
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public ItemBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Charge (2), Withdraw (4), Wallet (5) and any unknown type all use the
    // funds layout, but unknown types bind no text.
    if (this.itemType == 1) {
      return new ItemBaseHolder(inflater.inflate(R.layout.item_investment_layout, parent, false));
    } else if (this.itemType == RecordType.Charge.value || this.itemType == RecordType.Withdraw.value || this.itemType == RecordType.Wallet.value) {
      return new ItemBaseHolder(inflater.inflate(R.layout.item_funds_layout, parent, false));
    } else if (this.itemType == 3) {
      return new ItemBaseHolder(inflater.inflate(R.layout.item_income_layout, parent, false));
    } else {
      return new ItemBaseHolder(inflater.inflate(R.layout.item_funds_layout, parent, false));
    }
  }

  @Override
  public void onBindViewHolder(@NonNull ItemBaseHolder holder, final int position) {
    // The branches mirror onCreateViewHolder, so each bean's fields go to view ids that exist in
    // the layout inflated for the same itemType.
    if (this.itemType == 1) {
      final InvestmentRecordBean.DataBean.RecordsBean bean = (InvestmentRecordBean.DataBean.RecordsBean) this.data.get(position);
      ((TextView) holder.getView().findViewById(R.id.tv_name)).setText(bean.getPjName());
      ((TextView) holder.getView().findViewById(R.id.tv_amount)).setText(String.valueOf(bean.getAmount()));
      TextView tv_status = holder.getView().findViewById(R.id.tv_status);
      TextView tv_type = holder.getView().findViewById(R.id.tv_type);
      tv_status.setText(bean.getCloseStatus());
      // A new listener is attached on every bind, so a recycled row reports the id of the bean now
      // bound. The adapter's listener field is read only at tap time, so it may be set after
      // binding but must be set before a tap.
      holder.getView().findViewById(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          RecordsAdapter.this.listener.onLookId(bean.getId());
        }
      });
      tv_type.setText(bean.type);
    } else if (this.itemType == RecordType.Charge.value) {
      // Amount and wallet title are joined with no separator, for example "100" and "X" show as
      // "100X".
      FundsRecorBean.DataBean.RecordsBean bean = (FundsRecorBean.DataBean.RecordsBean) this.data.get(position);
      ((TextView) holder.getView().findViewById(R.id.textView)).setText(bean.amount + bean.walletTypeTitle);
      ((TextView) holder.getView().findViewById(R.id.textView2)).setText(bean.getCreatedAt());
      ((TextView) holder.getView().findViewById(R.id.textView3)).setText(bean.auditStatus);
    } else if (this.itemType == 3) {
      IncomeRecordBean.DataBean.RecordsBean bean = (IncomeRecordBean.DataBean.RecordsBean) this.data.get(position);
      ((TextView) holder.getView().findViewById(R.id.tv_name)).setText(bean.getPjName());
      ((TextView) holder.getView().findViewById(R.id.tv_publish_name)).setText(bean.getCreatedDate());
      ((TextView) holder.getView().findViewById(R.id.tv_amount)).setText(String.valueOf(bean.getMoney()));
      ((TextView) holder.getView().findViewById(R.id.tv_type)).setText(bean.issue);
    } else if (this.itemType == RecordType.Withdraw.value) {
      // Withdraw rows are WithdrawRecordBean itself rather than a nested records bean.
      WithdrawRecordBean bean = (WithdrawRecordBean) this.data.get(position);
      ((TextView) holder.getView().findViewById(R.id.textView)).setText(bean.amount + bean.walletTypeTitle);
      ((TextView) holder.getView().findViewById(R.id.textView2)).setText(bean.createdAt);
      ((TextView) holder.getView().findViewById(R.id.textView3)).setText(bean.settleStatus);
    } else if (this.itemType == RecordType.Wallet.value) {
      // The amount shown for wallet rows comes from the happen field.
      WalletDetailsBean bean = (WalletDetailsBean) this.data.get(position);
      ((TextView) holder.getView().findViewById(R.id.textView)).setText(bean.happen + bean.walletTypeTitle);
      ((TextView) holder.getView().findViewById(R.id.textView2)).setText(bean.createdAt);
      ((TextView) holder.getView().findViewById(R.id.textView3)).setText(bean.typeTitle);
    }
  }

  @Override
  public int getItemCount() {
    // data is final and set in the constructor, so this returns its size.
    return this.data == null ? 0 : this.data.size();
  }

  public void setLookClickListener(lookClickListener listener) {
    this.listener = listener;
  }

  /**
   * Callback for the look button on investment rows; it receives the record id.
   */
  public interface lookClickListener {
    public void onLookId(int id);
  }

  /**
   * Named item types; their values are compared with itemType, while types 1 and 3 are written as
   * literals.
   */
  public enum RecordType {
    Charge(2),
    Withdraw(4),
    Wallet(5);

    public int value;

    RecordType(int value) {
      this.value = value;
    }
  }
}
