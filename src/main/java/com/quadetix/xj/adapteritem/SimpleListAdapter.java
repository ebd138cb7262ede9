/*
 * A RecyclerView adapter shared by several list screens: the itemType given at construction,
 * matched against LCAction constants, picks the layout, the bean class each element is cast to and
 * the set* helper that fills the row. It keeps the same append, replace and clear methods as the
 * other record adapters, plus deleteData for removing one row. Some rows act on taps by
 * themselves, opening a HintDialog or WebViewActivity through the host Activity. Other rows report
 * taps to the OnClickListener or OnDeleteListener the caller registers, and the caller can then
 * call deleteData.
 */
package com.quadetix.xj.adapteritem;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.holder.ItemBaseHolder;
import com.quadetix.xj.application.LCAction;
import com.quadetix.xj.bean.AddressListBean;
import com.quadetix.xj.bean.FundDetailBean;
import com.quadetix.xj.bean.MessageBean;
import com.quadetix.xj.bean.TeamListBean;
import com.quadetix.xj.bean.UserCenterAdvertisingBean;
import com.quadetix.xj.bean.WaitDeliveryBean;
import com.quadetix.xj.bean.WithdrawBean;
import com.quadetix.xj.dialog.HintDialog;
import com.quadetix.xj.ui.activity.WebViewActivity;
import com.quadetix.xj.utils.GlideUtils;
import com.quadetix.xj.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SimpleListAdapter extends RecyclerView.Adapter<ItemBaseHolder> {
  /**
   * Kept as an Activity because it serves both for resources and as the host passed to HintDialog,
   * GlideUtils and WebViewActivity.openAction.
   */
  private final Activity mContext;
  private final LayoutInflater inflater;
  private final List data;
  private OnClickListener listener;
  private final int itemType;
  private OnDeleteListener deleteListener;
  private TextView tv_name;

  public SimpleListAdapter(Activity content, int itemType) {
    this.mContext = content;
    this.inflater = LayoutInflater.from(mContext);
    this.data = new ArrayList();
    this.itemType = itemType;
  }

  /**
   * Appends without clearing; null or empty input returns early without a redraw.
   */
  public void setData(List data) {
    if (data == null || data.isEmpty()) {
      return;
    }
    this.data.addAll(data);
    notifyDataSetChanged();
  }

  /**
   * Replaces the contents, but null or empty input leaves the old rows in place; use clearData to
   * empty.
   */
  public void updateData(List data) {
    if (this.data == null || data == null || data.isEmpty()) {
      return;
    }
    this.data.clear();
    this.data.addAll(data);
    notifyDataSetChanged();
  }

  public void clearData() {
    this.data.clear();
    notifyDataSetChanged();
  }

  /**
   * Out-of-range positions are ignored, so with 3 rows deleteData(3) changes nothing. The full
   * redraw rebinds every row, so click handlers that captured a position get the shifted positions
   * after a removal.
   */
  public void deleteData(int position) {
    if (this.data == null || this.data.size() <= 0 || position >= this.data.size() || position < 0) {
      return;
    }
    this.data.remove(position);
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public ItemBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Layout depends only on itemType; an itemType with no branch here has no holder created.
    if (itemType == LCAction.ANNOUNCEMENT_ITEM) {
      return new ItemBaseHolder(inflater.inflate(R.layout.item_message_layout, parent, false));
    } else if (itemType == LCAction.WALLER_ITEM) {
      return new ItemBaseHolder(inflater.inflate(R.layout.item_waller_layout, parent, false));
    } else if (itemType == LCAction.TEAM_ITEM) {
      return new ItemBaseHolder(inflater.inflate(R.layout.item_team_list_layout, parent, false));
    } else if (itemType == LCAction.ORDER_ITEM) {
      return new ItemBaseHolder(inflater.inflate(R.layout.item_orderlist_layout, parent, false));
    } else if (itemType == LCAction.ADDRESS_ITEM) {
      return new ItemBaseHolder(inflater.inflate(R.layout.item_address_detail, parent, false));
    } else if (itemType == LCAction.USER_CENTER) {
      return new ItemBaseHolder(inflater.inflate(R.layout.item_user_centrer_layout, parent, false));
    } else if (itemType == LCAction.FUND_PROTOCOL) {
      return new ItemBaseHolder(inflater.inflate(R.layout.item_protocol_layout, parent, false));
    } else {
      return null;
    }
  }

  @Override
  public void onBindViewHolder(@NonNull ItemBaseHolder holder, final int position) {
    // Each case casts to the bean class that the matching onCreateViewHolder branch expects, so
    // the list must hold only that class (plain strings are also allowed for announcements).
    switch (itemType) {
      case LCAction.ANNOUNCEMENT_ITEM:
        // AnnouncementActivity fills this type with plain strings: they go to the message line.
        if (this.data.get(position) instanceof String) {
          ((TextView) holder.getView().findViewById(R.id.tv_msg)).setText((String) this.data.get(position));
          break;
        }
        // Elements that are not strings must be message records.
        MessageBean.DataBean.RecordsBean messageBean = (MessageBean.DataBean.RecordsBean) this.data.get(position);
        setMessageData(position, holder.getView(), messageBean);
        break;
      case LCAction.WALLER_ITEM:
        WithdrawBean.DataBean.RecordsBean waller = (WithdrawBean.DataBean.RecordsBean) this.data.get(position);
        setWallerData(position, holder.getView(), waller);
        break;
      case LCAction.TEAM_ITEM:
        TeamListBean.ItemBean teamListBean = (TeamListBean.ItemBean) this.data.get(position);
        setTeamData(position, holder.getView(), teamListBean);
        break;
      case LCAction.ORDER_ITEM:
        WaitDeliveryBean.DataBean.RecordsBean recordsBean = (WaitDeliveryBean.DataBean.RecordsBean) data.get(position);
        setOrderData(position, holder.getView(), recordsBean);
        break;
      case LCAction.ADDRESS_ITEM:
        AddressListBean.DataBean dataBean = (AddressListBean.DataBean) this.data.get(position);
        setAddressData(position, holder.getView(), dataBean);
        break;
      case LCAction.USER_CENTER:
        UserCenterAdvertisingBean.DataBean.ContentBean contentBean = (UserCenterAdvertisingBean.DataBean.ContentBean) data.get(position);
        setUserAdvertising(position, holder.getView(), contentBean);
        break;
      case LCAction.FUND_PROTOCOL:
        FundDetailBean.DataBean.ContentsBean contentsBean = (FundDetailBean.DataBean.ContentsBean) data.get(position);
        setFundProtocol(position, holder.getView(), contentsBean);
        break;
    }
  }

  private void setMessageData(int position, View convertView, final MessageBean.DataBean.RecordsBean bean) {
    TextView tv_amount = convertView.findViewById(R.id.tv_amount);
    // The sign of the money text picks the color: "-5.00" gets color_FF22962B, while "5.00" gets
    // color_D6292C.
    if (bean.getMoney().startsWith("-")) {
      tv_amount.setTextColor(mContext.getResources().getColor(R.color.color_FF22962B));
    } else {
      tv_amount.setTextColor(mContext.getResources().getColor(R.color.color_D6292C));
    }
    tv_amount.setText(bean.getMoney());
    ((TextView) convertView.findViewById(R.id.tv_publish_name)).setText(bean.getCreatedAt());
    ((TextView) convertView.findViewById(R.id.tv_msg)).setText(bean.getTitle());
    // Tapping a message row shows its full content in a dialog; no listener is involved.
    convertView.setOnClickListener(v -> {
      new HintDialog(mContext, bean.content).show();
    });

  }

  /**
   * Resolves a string resource so audit statuses can be compared with localized text.
   */
  private String getText(int resId) {
    return mContext.getString(resId);
  }

  private void setWallerData(int position, View convertView, final WithdrawBean.DataBean.RecordsBean bean) {
    TextView tv_type = convertView.findViewById(R.id.tv_type);
    // On the first bind the layout's own ColorStateList is saved in the tag, and every bind
    // restores it first. A color set for one row then does not carry over when the view is
    // recycled for a row whose status sets no color.
    if (tv_type.getTag() == null) {
      tv_type.setTag(tv_type.getTextColors());
    }
    tv_type.setTextColor((ColorStateList) tv_type.getTag());
    tv_type.setText(bean.getAuditStatus());
    // With no audit status, the numeric settle status picks label and color: 1 gives s1 and cz_1,
    // 0 gives s2 and cz_2, -1 gives s3 and cz_3. Any other value keeps the empty text and the
    // default color.
    if (bean.getAuditStatus() == null || bean.getAuditStatus().isEmpty()) {
      switch (bean.getSettleStatus()) {
        case 1:
          tv_type.setText(R.string.s1);
          tv_type.setTextColor(mContext.getResources().getColor(R.color.cz_1));
          break;
        case 0:
          tv_type.setText(R.string.s2);
          tv_type.setTextColor(mContext.getResources().getColor(R.color.cz_2));
          break;
        case -1:
          tv_type.setText(R.string.s3);
          tv_type.setTextColor(mContext.getResources().getColor(R.color.cz_3));
          break;
      }
      // Every branch replaces the row's click listener, so a recycled view never shows the reason
      // of an earlier row. Here a tap shows the settle reason, and nothing happens when it is
      // empty.
      convertView.setOnClickListener(v -> {
        if (!TextUtils.isEmpty(bean.getSettleReason())) {
          new HintDialog(mContext, bean.getSettleReason()).show();
        }
      });
    } else {
      // Audit text equal to s1 keeps its text and is only recolored, s4 and s5 are replaced by s6
      // and s7, and any other status is shown as received in the default color.
      if (getText(R.string.s1).equals(bean.getAuditStatus())) {
        tv_type.setTextColor(mContext.getResources().getColor(R.color.cz_1));
      } else if (getText(R.string.s4).equals(bean.getAuditStatus())) {
        tv_type.setText(R.string.s6);
        tv_type.setTextColor(mContext.getResources().getColor(R.color.red));
      } else if (getText(R.string.s5).equals(bean.getAuditStatus())) {
        tv_type.setText(R.string.s7);
        tv_type.setTextColor(mContext.getResources().getColor(R.color.color_FFBF4E));
      }
      // A tap shows the audit reason when it is present.
      convertView.setOnClickListener(v -> {
        if (!TextUtils.isEmpty(bean.getAuditReason())) {
          new HintDialog(mContext, bean.getAuditReason()).show();
        }
      });
    }
    ((TextView) convertView.findViewById(R.id.tv_single)).setText(String.format("%1$s%2$s", mContext.getString(R.string.s8), bean.getOrderNo()));
    ((TextView) convertView.findViewById(R.id.tv_publish_name)).setText(bean.getCreatedAt());
    ((TextView) convertView.findViewById(R.id.tv_amount)).setText(String.valueOf(bean.getAmount()));
    ((TextView) convertView.findViewById(R.id.tv_failure)).setText("");
    // The failure line was cleared just above and the audit reason takes precedence; the settle
    // reason is shown only when there is no audit reason.
    if (bean.getAuditReason() == null || bean.getAuditReason().isEmpty()) {
      if (bean.getSettleReason() != null && !StringUtils.isStrEmpty(bean.getSettleReason())) {
        ((TextView) convertView.findViewById(R.id.tv_failure)).setText(bean.getSettleReason());
      }
    } else {
      ((TextView) convertView.findViewById(R.id.tv_failure)).setText(bean.getAuditReason());
    }
  }

  /**
   * Address row; both taps pass the bound bean, and the delete tap also passes its server id.
   */
  private void setAddressData(final int position, View convertView, final AddressListBean.DataBean bean) {
    ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getContacts());
    ((TextView) convertView.findViewById(R.id.tv_number)).setText(bean.getPhone());
    ((TextView) convertView.findViewById(R.id.tv_address)).setText(bean.getAddress());
    // The status icon reflects whether this address is the default one.
    if (bean.isIsDefault()) {
      ((ImageView) convertView.findViewById(R.id.iv_status)).setImageResource(R.drawable.svg_icon_open);
    } else {
      ((ImageView) convertView.findViewById(R.id.iv_status)).setImageResource(R.drawable.svg_icon_down);
    }
    // The row tap is dropped when no OnClickListener has been set.
    convertView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (SimpleListAdapter.this.listener != null) {
          SimpleListAdapter.this.listener.onClick(position, bean);
        }
      }
    });
    // The delete listener is read only at tap time, so setOnDeleteListener must be called before a
    // delete button is tapped. The caller gets the position for deleteData and the id for the
    // server.
    convertView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SimpleListAdapter.this.deleteListener.onDelete(position, bean.getId());
      }
    });
  }

  private void setOrderData(final int position, View convertView, final WaitDeliveryBean.DataBean.RecordsBean bean) {
    // The gift image is loaded asynchronously into iv_head through GlideUtils.
    GlideUtils.getInstance().loadRoundCircleImage(mContext, bean.getImage(), ((ImageView) convertView.findViewById(R.id.iv_head)), 10);
    ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getGiftName());
    ((TextView) convertView.findViewById(R.id.tv_integral)).setText(String.format("%1$s%2$s", bean.getIntegral(), mContext.getString(R.string.s9)));
    ((TextView) convertView.findViewById(R.id.tv_publish_name)).setText(bean.getCreatedAt());
    ((TextView) convertView.findViewById(R.id.address)).setText(String.format("%1$s%2$s", mContext.getString(R.string.s10), bean.getAddress()));
    // The tap passes the order bean to the listener, which is read at tap time and must already be
    // set.
    convertView.setOnClickListener(v -> {
      listener.onClick(position, bean);
    });
  }

  /**
   * Team totals are shown as received, and the level is followed by the s11 suffix.
   */
  private void setTeamData(int position, View convertView, final TeamListBean.ItemBean bean) {
    ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.username);
    ((TextView) convertView.findViewById(R.id.tv_withdraw)).setText(bean.totalWithdraws);
    ((TextView) convertView.findViewById(R.id.tv_recharge)).setText(bean.totalRecharge);
    ((TextView) convertView.findViewById(R.id.buyText)).setText(bean.totalInputs);
    ((TextView) convertView.findViewById(R.id.levelText)).setText(bean.level + mContext.getString(R.string.s11));
  }

  /**
   * Protocol rows show only a title; a tap hands the bean to the listener when one is set.
   */
  private void setFundProtocol(int position, View convertView, final FundDetailBean.DataBean.ContentsBean bean) {
    ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getTitle());
    convertView.setOnClickListener(v -> {
      if (listener != null) {
        listener.onClick(position, bean);
      }
    });
  }

  /**
   * Banner row: the image is loaded from the bean's URL, and a tap opens its link and title in
   * WebViewActivity.
   */
  private void setUserAdvertising(final int position, View convertView, final UserCenterAdvertisingBean.DataBean.ContentBean bean) {
    GlideUtils.getInstance().loadImage(mContext, bean.getImage(), (ImageView) convertView.findViewById(R.id.iv_img));
    convertView.setOnClickListener(v -> {
      WebViewActivity.openAction(mContext, bean.getUrl(), bean.getTitle(), true);
    });
  }

  @Override
  public int getItemCount() {
    // data is final and never null, so this is simply its size.
    return this.data == null ? 0 : this.data.size();
  }

  public void setOnClickListener(OnClickListener listener) {
    this.listener = listener;
  }

  public void setOnDeleteListener(OnDeleteListener deleteListener) {
    this.deleteListener = deleteListener;
  }

  /**
   * Receives the adapter position and the address id from the delete button.
   */
  public interface OnDeleteListener {
    void onDelete(int position, int id);
  }

  /**
   * item is the bound bean, so its class depends on itemType and the receiver must cast
   * accordingly.
   */
  public interface OnClickListener {
    void onClick(int position, Object item);
  }
}
