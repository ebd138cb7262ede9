/*
 * Shows a wallet summary: three rows inflated from one item layout are stacked for FIL, USDT and
 * CNY, and the total, usable, withdrawable, frozen and other figures are filled from WalletVM's
 * wallet-assets LiveData. initView builds the views and listeners. doBusiness creates the view
 * models, starts observing and issues the first request, and each later swipe-to-refresh issues
 * another request whose result lands in the same observer. The refresh listener and onResume use
 * walletVM and userVM, so doBusiness must assign them before a refresh gesture or a resume reaches
 * them. Tapping a row opens AssetActivity for that coin, and tapping the title or one of three
 * labels shows a tip popup anchored to it.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.WalletAssetsBean;
import com.quadetix.xj.customize.PopTip;
import com.quadetix.xj.enumtype.CoinType;
import com.quadetix.xj.ui.activity.AssetActivity;
import com.quadetix.xj.vm.UserVM;
import com.quadetix.xj.vm.WalletVM;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.List;

public class GroupBuyFragment extends BaseFragment {

    /**
     * Rows created in initView and kept so updateList and setItemMoney can write amounts into them
     * later.
     */
    private View cnyLayout, usdtLayout, filLayout;
    private TextView walletValueText, usableAssetText, unusableAssetText, otherAssetText,tvDongTai;
    private SwipeRefreshLayout refreshLayout;
    private WalletVM walletVM;
    private UserVM userVM;


    @Override
    public void initView(View mRootView) {

        LinearLayout containerLayout = mRootView.findViewById(R.id.containerLayout);

        // With attachToRoot false, inflate returns the row itself and resolves its layout params
        // against containerLayout; the addView calls below attach the rows, so their order fixes
        // the on-screen order FIL, USDT, CNY.
        filLayout = LayoutInflater.from(getContext()).inflate(R.layout.view_wallet_item, containerLayout, false);
        usdtLayout = LayoutInflater.from(getContext()).inflate(R.layout.view_wallet_item, containerLayout, false);
        cnyLayout = LayoutInflater.from(getContext()).inflate(R.layout.view_wallet_item, containerLayout, false);

        containerLayout.addView(filLayout);
        containerLayout.addView(usdtLayout);
        containerLayout.addView(cnyLayout);

        walletValueText = mRootView.findViewById(R.id.walletValueText);
        usableAssetText = mRootView.findViewById(R.id.usableAssetText);
        tvDongTai=mRootView.findViewById(R.id.tv_dong_tai);
        unusableAssetText = mRootView.findViewById(R.id.unusableAssetText);
        otherAssetText = mRootView.findViewById(R.id.otherAssetText);

        // The CNY row hides its conversion area; setItemMoney still writes convertText for it, but
        // that text is not visible.
        cnyLayout.findViewById(R.id.convertLayout).setVisibility(View.GONE);

        setItemTitle(filLayout, "FIL", R.mipmap.icon_fil);
        setItemTitle(usdtLayout, "USDT", R.mipmap.icon_usdt);
        setItemTitle(cnyLayout, "CNY", R.mipmap.icon_cny);

        filLayout.setOnClickListener(view -> AssetActivity.openActivity(view.getContext(), CoinType.FIL));
        usdtLayout.setOnClickListener(view -> AssetActivity.openActivity(view.getContext(), CoinType.USDT));
        cnyLayout.setOnClickListener(view -> AssetActivity.openActivity(view.getContext(), CoinType.CNY));

        refreshLayout = mRootView.findViewById(R.id.refresh);
        // Only re-requests the data; the spinner is stopped solely by the walletAssetsMLD
        // observer, so it keeps showing until a value is posted.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                walletVM.getWalletAssets();
            }
        });

        TextView textView=mRootView.findViewById(R.id.walletTitle);
        // Each tap builds a new popup; this first tip also dims the background, the tv2 tip opens
        // to the right of its anchor, and the others use the library's default placement.
        textView.setOnClickListener(v -> {
            new XPopup.Builder(getActivity())
                    .atView(textView)
                    .hasShadowBg(true)
                    .asCustom(new PopTip(getActivity(),
                            getString(R.string.zc_tip_1)))
                    .show();
        });
        TextView tv1=mRootView.findViewById(R.id.tv_1);
        tv1.setOnClickListener(v->{
            new XPopup.Builder(getActivity())
                    .atView(tv1)
                    .asCustom(new PopTip(getActivity(),
                            getString(R.string.zc_tip_2)))
                    .show();
        });
        TextView tv2=mRootView.findViewById(R.id.tv_2);
        tv2.setOnClickListener(v->{
            new XPopup.Builder(getActivity())
                    .atView(tv2)
                    .popupPosition(PopupPosition.Right)
                    .asCustom(new PopTip(getActivity(),
                            getString(R.string.zc_tip_3)))
                    .show();
        });
        TextView tv3=mRootView.findViewById(R.id.tv_3);
        tv3.setOnClickListener(v->{
            new XPopup.Builder(getActivity())
                    .atView(tv3)
                    .asCustom(new PopTip(getActivity(),
                            getString(R.string.zc_tip_4)))
                    .show();
        });

    }

    @Override
    public void doBusiness(Context mContext) {
        // Both view models are scoped to this fragment, not to the hosting activity, so they are
        // not shared with other fragments of that activity.
        walletVM = new ViewModelProvider(this).get(WalletVM.class);
        userVM = new ViewModelProvider(this).get(UserVM.class);

        walletVM.walletAssetsMLD.observe(this, new Observer<WalletAssetsBean>() {
            @Override
            public void onChanged(WalletAssetsBean walletAssetsBean) {

                // Stopped before the null check so that a null result still ends the
                // pull-to-refresh animation.
                refreshLayout.setRefreshing(false);

                if (walletAssetsBean == null) {
                    return;
                }

                walletValueText.setText(walletAssetsBean.totalAssets);
                usableAssetText.setText(walletAssetsBean.availableNonWithdraws);
                tvDongTai.setText(walletAssetsBean.availableWithdraws);
                unusableAssetText.setText(walletAssetsBean.totalFrozen);
                otherAssetText.setText(walletAssetsBean.totalOther);
                List<WalletAssetsBean.UserWalletInfoVOListDTO> userWalletInfoVOList = walletAssetsBean.userWalletInfoVOList;
                updateList(userWalletInfoVOList);
            }
        });

        walletVM.getWalletAssets();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-requests user info each time the fragment resumes; no result of it is observed in
        // this class.
        userVM.getUserInfo();
    }

    /**
     * Each item goes to the row matching its type: FIL and USDT by their CoinType codes, and any
     * other type to the CNY row. A later item overwrites an earlier one for the same row, so with
     * two unmatched types only the last shows in the CNY row. A null or empty list leaves the rows
     * with their previous values.
     */
    private void updateList(List<WalletAssetsBean.UserWalletInfoVOListDTO> userWalletInfoVOList) {

        if (userWalletInfoVOList == null || userWalletInfoVOList.isEmpty()) {
            return;
        }

        for (WalletAssetsBean.UserWalletInfoVOListDTO item : userWalletInfoVOList) {

            if (item.type == CoinType.FIL.type()) {
                setItemMoney(filLayout, item);
                continue;
            }

            if (item.type == CoinType.USDT.type()) {
                setItemMoney(usdtLayout, item);
                continue;
            }

            setItemMoney(cnyLayout, item);
        }

    }

    public void setItemTitle(View view, String title, int iconRes) {

        TextView titleText = view.findViewById(R.id.title);
        titleText.setText(title);

        // Index 0 is left, 1 top, 2 right, 3 bottom; only the left icon is replaced and the other
        // three are kept.
        Drawable[] drawables = titleText.getCompoundDrawables();
        Drawable drawable = getResources().getDrawable(iconRes, getContext().getTheme());
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size; without this the icon would have empty bounds and not appear.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        titleText.setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Writes the coin's total and its CNY value into the row's text views exactly as received,
     * with no formatting.
     */
    public void setItemMoney(View view, WalletAssetsBean.UserWalletInfoVOListDTO item) {
        TextView allValueText = view.findViewById(R.id.allText);
        TextView convertText = view.findViewById(R.id.convertText);
        allValueText.setText(item.assets);
        convertText.setText(item.assetsConvertCNY);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_group_buy;
    }

    @Override
    public void widgetClick(View v) {

    }
}
