/*
 * Lists the user's bank cards. The user can delete a card after a confirmation dialog, or add one
 * once real-name status allows it. When launched with the "tag" extra set to true, tapping a card
 * returns its id, name and number to the caller and closes the screen. onCreate binds the views,
 * then initData wires the adapter callbacks and loads the list. onRestart reloads the list, and so
 * does each successful deletion.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.BankListAdapter;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.BankListBean;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.dialog.NoticeDialogFragment;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.RealNameUtil;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.utils.VerifyUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankManagerActivity extends BaseActivity implements View.OnClickListener {

    private SwipeRecyclerView sr_view;
    private BankListAdapter adapter;
    /**
     * True only when the caller wants a card picked. It is read from the "tag" extra and defaults
     * to false.
     */
    private boolean tag;

    private LinearLayout ll_empty;

    public static final String INTENT_KEY_IS_SELECTED = "INTENT_KEY_IS_SELECTED";

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BankManagerActivity.class));
    }

    /**
     * With value true, a card tap comes back to the caller's onActivityResult under requestCode.
     */
    public static void openActivity(Activity activity, boolean value, int requestCode) {
        Intent intent = new Intent(activity, BankManagerActivity.class);
        intent.putExtra("tag", value);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts without asking for a result. If value is true, a card tap still calls setResult and
     * finishes.
     */
    public static void openActivity(Activity activity, Boolean value) {
        Intent intent = new Intent(activity, BankManagerActivity.class);
        intent.putExtra("tag", value);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_bank_manager);
        adaptVirtualBar();

        initEvent();
        initData();

    }

    /**
     * Reloads whenever the screen comes back from being stopped, so a card added on another screen
     * shows up on return.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getBankList();
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        titleName.setText(R.string.bank10);
        tag = getIntent().getBooleanExtra("tag", false);
        sr_view = findViewById(R.id.sr_view);
        ll_empty = findViewById(R.id.ll_empty);
        titleRightImgFun.setOnClickListener(this);
        findViewById(R.id.ll_add_bank).setOnClickListener(this);

        sr_view.setLayoutManager(new LinearLayoutManager(this));
        // All cards come in one request, so loading more is reported as finished with no further
        // pages. The listener below reports the same on any load-more trigger.
        sr_view.loadMoreFinish(false, true);
        sr_view.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                sr_view.loadMoreFinish(true, false);
            }
        });
        titleRightImgFun.setOnClickListener(this);
        titleRightImgFun.setVisibility(View.VISIBLE);
        titleRightImgFun.setImageResource(R.drawable.im_add);

    }

    private void initData() {
        adapter = new BankListAdapter(this);
        sr_view.setAdapter(adapter);

        // The callback passes the card id and its adapter position. Deletion happens only after
        // the user confirms in the notice dialog.
        adapter.setItemDelete(new BankListAdapter.OnItemDeleterListener() {
            @Override
            public void onClick(int id, int pos) {
                NoticeDialogFragment noticeDialogFragment = NoticeDialogFragment.newInstance(getString(R.string.tip2), getString(R.string.bank12));
                noticeDialogFragment.setOnOkListener(new NoticeDialogFragment.OnDialogClickOkListener() {
                    @Override
                    public void ok() {
                        deleteBank(id, pos);
                    }
                });
                noticeDialogFragment.show(getSupportFragmentManager(), "notice");


            }
        });

        adapter.setBankItemClick(new BankListAdapter.BankClickListener() {
            @Override
            public void onBankMessage(int id, String bankName, final String number) {
                // Outside picking mode a card tap does nothing here. In picking mode the card is
                // returned under the extras bankId, bankName and bankNo.
                if (tag) {
                    Intent intent = new Intent();
                    intent.putExtra("bankId", id);
                    intent.putExtra("bankName", bankName);
                    intent.putExtra("bankNo", number);

                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        getBankList();


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both ids lead to the same real-name check. The loading shown here is dismissed only
            // when the status sets dismiss.
            case R.id.iv_send:
            case R.id.ll_add_bank:
                showLoading(true);
                RealNameUtil.getRealNameStatus(status -> {
                    if (status.dismiss){
                        dismissLoading();
                    }
                    // Three outcomes: a verified user goes to the add-card screen, a user who
                    // needs verification gets the guide dialog, and otherwise the status tip is
                    // shown.
                    if (status.hasReal) {
                        // 已实名认证跳转绑定银行卡界面
                        AddBankCardActivity.openActivity(BankManagerActivity.this);
                    } else {
                        if (status.showRealDialog) {
                            VerifyUtil.showRealNameGuideDialog(BankManagerActivity.this, getSupportFragmentManager(), "");
                        } else {
                            ToastUtils.showCenter(status.tip);
                        }
                    }
                });
                break;
        }
    }


    private void getBankList() {
        // No loading indicator is shown. A network failure is ignored and the current rows stay as
        // they are.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/BankCardList").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {

                    String str = new String(response.body().bytes());
                    BankListBean bean = GsonUtil.GsonToBean(str, BankListBean.class);
                    // The empty view is hidden and the adapter refilled for a non-empty list.
                    // A null or empty list clears the adapter and shows the empty view.
                    if (bean.getData() != null && !bean.getData().isEmpty()) {
                        ll_empty.setVisibility(View.GONE);
                        adapter.setData(bean.getData());
                        // Keeps the title add button visible whenever cards exist.
                        titleRightImgFun.setVisibility(View.VISIBLE);
                    } else {
                        ll_empty.setVisibility(View.VISIBLE);
                        // setData ignores an empty list, so the rows are removed one by one.
                        while (adapter.getItemCount() > 0) {
                            adapter.setDelete(0);
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


    /**
     * 删除银行卡
     */
    private void deleteBank(int id, int pos) {
        // The card id goes in a query map on a GET request.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/DeleteBankCard", map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    String str = new String(response.body().bytes());
                    CodeBean bean = GsonUtil.GsonToBean(str, CodeBean.class);
                    // On code 0 the row is removed at once, then the list is reloaded so positions
                    // match the server. If that was the last card, the reload takes the empty
                    // branch and shows the empty view.
                    if (bean.getCode() == 0) {
                        adapter.setDelete(pos);
                        getBankList();
                    } else {
                        ToastUtils.showCenter(bean.getMsg());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Shows the throwable's message, or its toString when the message is null.
                ToastUtils.showCenter(t.getMessage() != null ? t.getMessage() : t.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and pairs with the addActivity call in onCreate.
        LCApp.getInstance().finishSingle(this);
    }
}
