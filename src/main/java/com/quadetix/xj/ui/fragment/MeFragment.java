/*
 * Builds the profile page: a header with avatar, name, code and level, a team summary, and a
 * four-column grid of shortcut items that each open another screen. initView finds the views,
 * builds the item list and subscribes to TeamVM team data, and doBusiness then binds the grid
 * adapter. Every onResume and every pull-to-refresh calls getData. For a logged-out user getData
 * opens login; otherwise it requests team info through TeamVM and user info over the network. The
 * user-info reply is stored in static fields and AppConfig, drawn by setData and announced on
 * EventBus. requestCount and endRefreshAnimation decide when the spinner stops with a success
 * toast.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.MePageRvAdapter;
import com.quadetix.xj.adapteritem.base.RvBaseAdapter;
import com.quadetix.xj.adapteritem.base.RvBaseViewHolder;
import com.quadetix.xj.application.AppConfig;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.AnnouncementBean;
import com.quadetix.xj.bean.ResponseBean;
import com.quadetix.xj.bean.TeamInfoBean;
import com.quadetix.xj.bean.UserInfoBean;
import com.quadetix.xj.enumtype.CoinType;
import com.quadetix.xj.enumtype.MePageItem;
import com.quadetix.xj.imHelper.custom.ImHelper;
import com.quadetix.xj.imHelper.event.RefreshUserInfoEvent;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.network.GsonCallBack;
import com.quadetix.xj.ui.activity.AccountActivity;
import com.quadetix.xj.ui.activity.AstralCollegeActivity;
import com.quadetix.xj.ui.activity.BankManagerActivity;
import com.quadetix.xj.ui.activity.MainActivity;
import com.quadetix.xj.ui.activity.ChargeCoinActivity;
import com.quadetix.xj.ui.activity.ChargeDetailsActivity;
import com.quadetix.xj.ui.activity.CommitIdentityActivity;
import com.quadetix.xj.ui.activity.CustomerActivity;
import com.quadetix.xj.ui.activity.FundRecordsActivity;
import com.quadetix.xj.ui.activity.HelperActivity;
import com.quadetix.xj.ui.activity.HotActivity;
import com.quadetix.xj.ui.activity.InviteFriendsActivity;
import com.quadetix.xj.ui.activity.LevelActivity;
import com.quadetix.xj.ui.activity.LightningExchangeActivity;
import com.quadetix.xj.ui.activity.LoginActivity;
import com.quadetix.xj.ui.activity.MillActivity;
import com.quadetix.xj.ui.activity.TeamListActivity;
import com.quadetix.xj.ui.activity.WebViewActivity;
import com.quadetix.xj.ui.activity.WithdrawCoinActivity;
import com.quadetix.xj.ui.activity.WithdrawDetailsActivity;
import com.quadetix.xj.utils.ClipboardUtils;
import com.quadetix.xj.utils.DataUtils;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GlideUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.StringUtils;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.utils.VerifyUtil;
import com.quadetix.xj.vm.TeamVM;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeFragment extends BaseFragment implements RvBaseAdapter.OnItemClickListener<MePageItem> {
    /**
     * Last user data set by setData; it is public and static, so it outlives this instance and can
     * be read from elsewhere.
     */
    public static UserInfoBean.DataBean userBean;
    private ImageView iv_head;
    private TextView tv_title, tv_name, uidText, tv_club;
    private SwipeRefreshLayout refreshLayout;
    private NestedScrollView scroll_view;

    private View avatarLayout;
    /**
     * Counts outstanding replies before the refresh spinner may stop; getData resets it to 1, and
     * each getUserInfo callback decrements it via endRefreshAnimation.
     */
    private AtomicInteger requestCount = new AtomicInteger(2);
    private RecyclerView rvIntegral;
    private TextView teamAchievementText;
    private TextView teamNumText;
    private TeamVM teamVM;

    private MePageRvAdapter integralAdapter;
    private List<MePageItem> moreItems, integralItems;

    @Override
    public void initView(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // Built before the views are found, so doBusiness can attach it together with
        // integralItems.
        integralAdapter = new MePageRvAdapter(context);
        initIntegralItems();
        scroll_view = view.findViewById(R.id.scroll_view);
        tv_title = view.findViewById(R.id.tv_title);
        iv_head = view.findViewById(R.id.iv_head);
        tv_name = view.findViewById(R.id.tv_name);
        uidText = view.findViewById(R.id.uidText);
        tv_club = view.findViewById(R.id.tv_club);
        avatarLayout = view.findViewById(R.id.avatarLayout);
        refreshLayout = view.findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        rvIntegral = view.findViewById(R.id.rvIntegral);
        teamAchievementText = view.findViewById(R.id.teamAchievementText);
        teamNumText = view.findViewById(R.id.teamNumText);
        // Four columns: the 17 items from initIntegralItems fill four full rows plus one item on a
        // fifth.
        rvIntegral.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The fragment itself is the click listener for these views; widgetClick switches on their
        // ids.
        tv_club.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        uidText.setOnClickListener(this);
        view.findViewById(R.id.teamLayout).setOnClickListener(this);
        view.findViewById(R.id.rl_mill).setOnClickListener(this);
        view.findViewById(R.id.rl_income).setOnClickListener(this);
        view.findViewById(R.id.inviteBtn).setOnClickListener(this);
        // Only logs the current vertical offset to standard output; scrolling changes nothing on
        // screen.
        scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //（参数oldScrollX和oldScrollY表示的是当我们的滚动视图在执行滚动前，原先的水平方向和垂直方向滚动的距离）
                //（scrollX和sxrollY表示的是当前的滚动的view的水平方向和垂直方向已经滚动的距离）
                System.out.println("dev.tag" + "   " + scrollY);
            }
        });
        // Scoped to this fragment, so the same TeamVM survives configuration changes for as long
        // as the fragment does.
        teamVM = new ViewModelProvider(this).get(TeamVM.class);
        // With the fragment as lifecycle owner, updates reach these views only while it is active;
        // a null reply or null data leaves the previous team numbers shown.
        teamVM.teamInfoMLD.observe(this, new Observer<ResponseBean<TeamInfoBean>>() {
            @Override
            public void onChanged(ResponseBean<TeamInfoBean> bean) {
                if (bean != null && bean.data != null) {
                    teamNumText.setText(bean.data.teamSize);
                    teamAchievementText.setText(bean.data.totalResultsWithUSDT);
                }
            }
        });
    }

    private void initIntegralItems() {
        // A new list on each call; the order added here is the order passed to the adapter, and
        // each Type is what onItemClick switches on. Some entries share an icon: a9 and a10, a13
        // and a16, a5 and a17.
        integralItems = new ArrayList<>();
        integralItems.add(new MePageItem(getString(R.string.me_1), R.mipmap.icon_mine_realname, MePageItem.Type.a1));
        integralItems.add(new MePageItem(getString(R.string.me_2), R.mipmap.icon_mine_widthdraw_coin, MePageItem.Type.a2));
        integralItems.add(new MePageItem(getString(R.string.me_3), R.mipmap.icon_mine_charge_coin, MePageItem.Type.a3));
        integralItems.add(new MePageItem(getString(R.string.me_4), R.mipmap.icon_mine_convert, MePageItem.Type.a4));
        integralItems.add(new MePageItem(getString(R.string.me_5), R.mipmap.icon_mine_cny, MePageItem.Type.a5));
        integralItems.add(new MePageItem(getString(R.string.me_6), R.mipmap.icon_mine_usdt, MePageItem.Type.a6));
        integralItems.add(new MePageItem(getString(R.string.me_7), R.mipmap.icon_mine_fil, MePageItem.Type.a7));
        integralItems.add(new MePageItem(getString(R.string.me_8), R.mipmap.icon_mine_bankcard, MePageItem.Type.a8));
        integralItems.add(new MePageItem(getString(R.string.me_9), R.mipmap.icon_mine_charge_record, MePageItem.Type.a9));
        integralItems.add(new MePageItem(getString(R.string.me_10), R.mipmap.icon_mine_charge_record, MePageItem.Type.a10));
        integralItems.add(new MePageItem(getString(R.string.me_11), R.mipmap.icon_mine_institute, MePageItem.Type.a11));
        integralItems.add(new MePageItem(getString(R.string.me_12), R.mipmap.icon_mine_notice, MePageItem.Type.a12));
        integralItems.add(new MePageItem(getString(R.string.me_13), R.mipmap.icon_mine_service, MePageItem.Type.a13));
        integralItems.add(new MePageItem(getString(R.string.me_14), R.mipmap.icon_mine_help, MePageItem.Type.a14));
        integralItems.add(new MePageItem(getString(R.string.me_15), R.mipmap.icon_mine_setting, MePageItem.Type.a15));
        integralItems.add(new MePageItem(getString(R.string.me_16), R.mipmap.icon_mine_service, MePageItem.Type.a16));
        integralItems.add(new MePageItem(getString(R.string.waller_sun), R.mipmap.icon_mine_cny, MePageItem.Type.a17));
    }

    @Override
    public void doBusiness(Context mContext) {
        rvIntegral.setAdapter(integralAdapter);
        // Runs after initView has filled integralItems; this fragment is also the item click
        // handler.
        integralAdapter.initList(integralItems);
        integralAdapter.setOnItemClickListener(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_me_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the page after the user returns from any screen
        // opened here, including login.
        getData();
    }

    private void getData() {
        // A logged-out user is sent to login and the spinner is stopped at once; nothing is
        // requested. The null check guards against refreshLayout not being set yet.
        if (!AppConfig.getInstance().isLogin()) {
            LoginActivity.openActivity(getActivity(), false);
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            return;
        }
        // Reset to 1 before both requests start; only getUserInfo's callbacks count it down, and
        // team info arrives separately through the teamInfoMLD observer.
        requestCount.set(1);
        teamVM.getTeamInfo();
        getUserInfo();
    }

    private void endRefreshAnimation() {
        // Returns while replies are still outstanding. Example: after getData sets 1, the first
        // user-info callback brings it to 0 and passes on.
        if (requestCount.decrementAndGet() > 0) return;
        // The toast appears only for a pull-to-refresh, because on a plain resume the spinner is
        // not showing. This runs before the caller's own setRefreshing(false), which is why
        // isRefreshing can still be true here.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
            ToastUtils.showCenter(getString(R.string.refresh_success));
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Sends the logged-in header from Api.getLoginRearHead with no query parameters.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/user/info").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Counted down first, before any early return, so every reply, good or bad,
                // settles the counter.
                endRefreshAnimation();
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Returns before the try, so the finally below does not run; on this path only
                    // endRefreshAnimation can stop the spinner.
                    return;
                }
                try {
                    String str = new String(response.body().bytes());
                    UserInfoBean userBean = GsonUtil.GsonToBean(str, UserInfoBean.class);
                    // Any code other than 1 is taken as success here; a code of 1 shows the server
                    // message instead.
                    if (userBean.getCode() != 1) {
                        // The data is kept in DataUtils, and through setData in
                        // MeFragment.userBean and AppConfig, before other listeners are told via
                        // RefreshUserInfoEvent.
                        DataUtils.userBean = userBean.getData();
                        setData(userBean.getData());
                        //通知更新用户信息
                        EventBus.getDefault().post(new RefreshUserInfoEvent());
                    } else {
                        ToastUtils.show(userBean.getMsg());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Stops the spinner whatever the parse outcome, as long as a body was present.
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                endRefreshAnimation();
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Per-instance copy of the last user data drawn by setData, next to the static userBean.
     */
    private UserInfoBean.DataBean bean;

    private void setData(UserInfoBean.DataBean userBean) {
        MeFragment.userBean = userBean;
        // Stored in the static field and AppConfig before drawing, so both match what is shown on
        // screen.
        AppConfig.getInstance().setSPUserIdentity(userBean);
        //加载头像
        GlideUtils.getInstance().loadCircleImage(getActivity(), userBean.getAvatar(), iv_head);
        bean = userBean;
        // Money falls back to "0" when the server sends an empty value, so AppConfig gets "0"
        // rather than an empty one.
        String money = "0";
        if (!StringUtils.isStrEmpty(userBean.getMoney())) {
            money = userBean.getMoney();
        }
        AppConfig.getInstance().setCurrentMoney(money);
        //名字
        tv_name.setText(ImHelper.showName(userBean.getNickname(), userBean.getUserName(), userBean.getMobile()));
        //uid
        uidText.setText(userBean.getCode() + "");
        //会员等级
        tv_club.setText(userBean.levelName);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            //账户信息
            case R.id.avatarLayout:
            // Avatar and name share one case by falling through to the account screen.
            case R.id.tv_name:
                AccountActivity.openActivity(getActivity());
                break;
            case R.id.teamLayout:
                TeamListActivity.openActivity(getActivity());
                break;
            case R.id.inviteBtn:
                // Checked at tap time; a logged-out user gets the login screen instead.
                if (AppConfig.getInstance().isLogin()) {
                    InviteFriendsActivity.openActivity(getActivity());
                } else {
                    LoginActivity.openActivity(getActivity(), false);
                }
                break;
            case R.id.rl_income:
                // The same screen opens with 1 for this row and with 0 for rl_mill below.
                MillActivity.openActivity(getActivity(), 1);
                break;
            //矿机挖矿
            case R.id.rl_mill:
                MillActivity.openActivity(getActivity(), 0);
                break;
            case R.id.uidText:
                //复制UID
                String inviteCode = uidText.getText().toString();
                ClipboardUtils.copyText(getContext(), inviteCode);
                break;
            case R.id.tv_club:
                startActivity(new Intent(getActivity(), LevelActivity.class));
                break;
        }
    }

    private String getName(int resId) {
        return getString(resId);
    }

    @Override
    public void onItemClick(RvBaseViewHolder<MePageItem> holder) {
        MePageItem myData = holder.getItemData();
        // Dispatches on the item's Type from initIntegralItems; the case order differs from the
        // grid order, and any Type without a case is ignored. Cases a16 and a17 cast the host to
        // MainActivity and switch it to tab 5 and tab 6, so this fragment must be hosted by
        // MainActivity or those taps throw ClassCastException.
        switch (myData.getType()) {
            //实名认证
            case a1:
                CommitIdentityActivity.openActivity(getActivity());
                break;
            // 充币到零钱
            case a3:
                // Charging and withdrawing (a3, a2) use USDT, while the two record screens a9 and
                // a10 below use CNY.
                ChargeCoinActivity.openActivity(getActivity(), CoinType.USDT);
                break;
            //提币
            case a2:
                WithdrawCoinActivity.openActivity(getActivity(), CoinType.USDT);
                break;
            //设置
            case a15:
                AccountActivity.openActivity(getActivity());
                break;
            //闪兑中心
            case a4:
                LightningExchangeActivity.openActivity(getActivity());
                break;
            //人民币记录
            case a5:
                FundRecordsActivity.openActivity(getActivity(), CoinType.CNY);
                break;
            //USDT记录
            case a6:
                FundRecordsActivity.openActivity(getActivity(), CoinType.USDT);
                break;
            //FIL记录
            case a7:
                FundRecordsActivity.openActivity(getActivity(), CoinType.FIL);
                break;
            //充币记录
            case a9:
                ChargeDetailsActivity.openActivity(getActivity(), CoinType.CNY);
                break;
            //提币记录
            case a10:
                WithdrawDetailsActivity.openActivity(getActivity(), CoinType.CNY);
                break;
            //绑定银行卡
            case a8:
                // The bank-card screen needs a verified identity; otherwise a guide dialog is
                // shown through the child fragment manager with an empty string argument.
                if (AppConfig.getInstance().isReal()) {
                    BankManagerActivity.openActivity(getActivity());
                } else {
                    VerifyUtil.showRealNameGuideDialog(getActivity(), getChildFragmentManager(), "");
                }
                break;
            //帮助中心
            case a14:
                startActivity(new Intent(getContext(), HelperActivity.class));
                break;
            //在线客服
            case a13:
                CustomerActivity.openActivity(getActivity());
                break;
            //公告
            case a12:
                HotActivity.openActivity(getActivity(), 2);
                break;
            //消息（IM 首页）
            case a16:
                ((MainActivity) getActivity()).selectTab(5);
                break;
            //我的钱包（资产总览）
            case a17:
                ((MainActivity) getActivity()).selectTab(6);
                break;
            //宇宙学院
            case a11:
                AstralCollegeActivity.openActivity(getActivity());
                break;
        }
    }
    ///帮助中心详情接口
    public void getHelperDetails() {
        // Fetches the page detail with id 6 from the path; GsonCallBack hands over the body as a
        // JSON string.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "/pictetx/app/page/detail/6").enqueue(new GsonCallBack() {
            @Override
            public void onResponse(String json) {
                AnnouncementBean helperBeans = GsonUtil.GsonToBean(json, AnnouncementBean.class);
                // Here a code of 0 plus non-empty content counts as success, unlike the code-1
                // failure test used for user info. Anything else, like any network failure, shows
                // the same tip_10 message.
                if (helperBeans.getCode() == 0 && !helperBeans.getData().getContent().isEmpty()) {
                    // The content and title open in WebViewActivity with a final flag of true.
                    WebViewActivity.openAction(getActivity(), helperBeans.getData().getContent(), helperBeans.getData().getTitle(), true);
                } else {
                    ToastUtils.show(getString(R.string.tip_10));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.show(getString(R.string.tip_10));
            }


        });
    }
}
