/*
 * Displays the balances of one coin and opens the deposit or withdrawal screens for it.
 * openActivity stores CoinType.value() in the intent, and onCreate reads that string back. For
 * FIL, USDT or CNY it chooses which views show which figures and which sections are hidden. It
 * then observes WalletVM.walletAssetsDetailsMLD and asks WalletVM to load the details, so the
 * observer fills the text views when data arrives. The same string later decides whether the
 * buttons open the CNY screens or the per-coin screens, and tipInit attaches a pop-up explanation
 * to four labels.
 */
package com.quadetix.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.WalletAssetsDetailsBean;
import com.quadetix.xj.customize.PopTipTwo;
import com.quadetix.xj.enumtype.CoinType;
import com.quadetix.xj.ui.widget.MyTitleBar;
import com.quadetix.xj.vm.WalletVM;
import com.lxj.xpopup.XPopup;

/**
 * 资产
 */
public class AssetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds CoinType.value(); onCreate and the button handlers also pass this string to
     * CoinType.valueOf, which throws IllegalArgumentException when it equals no constant name.
     */
    public static final String INTENT_KEY_COIN_TYPE = "INTENT_KEY_COIN_TYPE";

    private String coinType;

    private TextView allText;
    /**
     * Not looked up by id: onCreate points this and usableAssetText at value2Text and value3Text
     * only for FIL, USDT or CNY, and both stay null for any other coin, which the observer checks.
     */
    private TextView convertAssetText;//折合资产
    private TextView usableAssetText;//可用资产
    private TextView unableAssetText;//冻结资产
    private TextView otherAssetText;//其他资产
    private TextView revenueText;

    public static void openActivity(Context context, CoinType coinType) {
        context.startActivity(new Intent(context, AssetActivity.class)
                .putExtra(INTENT_KEY_COIN_TYPE, coinType.value()));
    }

    private WalletVM walletVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset);
        walletVM=new ViewModelProvider(this).get(WalletVM.class);

        MyTitleBar titleBar = findViewById(R.id.titleBar);
        TextView titleText = findViewById(R.id.titleText);
        allText = findViewById(R.id.allText);
        TextView title2Text = findViewById(R.id.title2Text);
        TextView value2Text = findViewById(R.id.value2Text);
        TextView title3Text = findViewById(R.id.title3Text);
        TextView value3Text = findViewById(R.id.value3Text);
        LinearLayout ll_dj = findViewById(R.id.ll_dj);
        TextView tv_dong_v = findViewById(R.id.tv_dong_v);

        unableAssetText = findViewById(R.id.unableAssetText);
        otherAssetText = findViewById(R.id.otherAssetText);
        revenueText = findViewById(R.id.revenueText);
        View revenueLayout = findViewById(R.id.revenueLayout);
        findViewById(R.id.lastItemLayout);
        findViewById(R.id.chargeBtn).setOnClickListener(this);
        findViewById(R.id.withdrawBtn).setOnClickListener(this);

        // This string drives the title, the icon, the layout branch, the load request and both
        // button targets.
        coinType = getIntent().getStringExtra(INTENT_KEY_COIN_TYPE);
        titleBar.setTitle(coinType + ' ' + getString(R.string.zc1));
        titleText.setText(coinType);
        Drawable drawable = null;
        // FIL keeps every section. USDT hides revenueLayout. CNY hides both revenueLayout and the
        // frozen block ll_dj. Each branch also picks that coin's icon.
        if (TextUtils.equals(coinType, CoinType.FIL.value())) {
            convertAssetText = value2Text;
            usableAssetText = value3Text;
            drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_fil, getTheme());
        } else if (TextUtils.equals(coinType, CoinType.USDT.value())) {
            convertAssetText = value2Text;
            usableAssetText = value3Text;
            revenueLayout.setVisibility(View.GONE);
            drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_usdt, getTheme());
        } else if (TextUtils.equals(coinType, CoinType.CNY.value())) {
            revenueLayout.setVisibility(View.GONE);
            ll_dj.setVisibility(View.GONE);
            convertAssetText = value2Text;
            usableAssetText = value3Text;
            drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_cny, getTheme());
        }

        // setCompoundDrawables draws nothing sized unless bounds are set, so the intrinsic size is
        // applied first; for an unmatched coin the drawable stays null and no icon is shown.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            titleText.setCompoundDrawables(drawable, null, null, null);
        }

        //观察数据变化
        walletVM.walletAssetsDetailsMLD.observe(this, new Observer<WalletAssetsDetailsBean>() {
            @Override
            public void onChanged(WalletAssetsDetailsBean walletAssetsDetailsBean) {
                if (walletAssetsDetailsBean!=null)
                {
                    allText.setText(walletAssetsDetailsBean.assets);
                    if (convertAssetText!=null)
                        convertAssetText.setText(walletAssetsDetailsBean.assetsConvertCNY);
                    if (usableAssetText!=null)
                        usableAssetText.setText(walletAssetsDetailsBean.availableNonWithdraws);
                    if (unableAssetText!=null)
                        unableAssetText.setText(walletAssetsDetailsBean.frozen);
                    if (otherAssetText!=null)
                        otherAssetText.setText(walletAssetsDetailsBean.other);
                    if (revenueText!=null)
                        revenueText.setText(walletAssetsDetailsBean.poolTotalProfits);
                    if (tv_dong_v!=null)
                        tv_dong_v.setText(walletAssetsDetailsBean.availableWithdraws);

                }
            }
        });

        // The load starts after the observer is registered; the coin name is converted to the
        // request type through the enum's type().
        walletVM.getWalletAssetsDetails(CoinType.valueOf(coinType).type());
        tipInit();
    }

    /**
     * Each of tv_1 to tv_4 opens an XPopup anchored at that label showing PopTipTwo with the
     * matching zc_tip string; a new pop-up is built on every tap.
     */
    private void tipInit() {
        TextView tipTextView1 = findViewById(R.id.tv_1);
        tipTextView1.setOnClickListener(v -> new XPopup.Builder(this)
                .atView(tipTextView1)
                .asCustom(new PopTipTwo(this, getString(R.string.zc_tip_1)))
                .show());
        TextView tipTextView2 = findViewById(R.id.tv_2);
        tipTextView2.setOnClickListener(v -> new XPopup.Builder(this)
                .atView(tipTextView2)
                .asCustom(new PopTipTwo(this, getString(R.string.zc_tip_2)))
                .show());
        TextView tipTextView3 = findViewById(R.id.tv_3);
        tipTextView3.setOnClickListener(v -> new XPopup.Builder(this)
                .atView(tipTextView3)
                .asCustom(new PopTipTwo(this, getString(R.string.zc_tip_3)))
                .show());
        TextView tipTextView4 = findViewById(R.id.tv_4);
        tipTextView4.setOnClickListener(v -> new XPopup.Builder(this)
                .atView(tipTextView4)
                .asCustom(new PopTipTwo(this, getString(R.string.zc_tip_4)))
                .show());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.chargeBtn) {
            toChargeActivity();
        } else if (v.getId() == R.id.withdrawBtn) {
            toWithdraw();
        }
    }


    /**
     * CNY opens ChargeActivity with no coin argument; every other coin opens ChargeCoinActivity
     * with its enum constant.
     */
    private void toChargeActivity() {
        if (TextUtils.equals(coinType, CoinType.CNY.value())) {
            ChargeActivity.openActivity(this);
        } else {
            ChargeCoinActivity.openActivity(this, CoinType.valueOf(coinType));
        }
    }

    /**
     * Mirrors toChargeActivity: CNY goes to WithdrawActivity, any other coin to
     * WithdrawCoinActivity.
     */
    public void toWithdraw() {
        if (TextUtils.equals(coinType, CoinType.CNY.value())) {
            WithdrawActivity.openActivity(this);
        } else {
            WithdrawCoinActivity.openActivity(this, CoinType.valueOf(coinType));
        }
    }

}
