/*
 * Lists the user's saved addresses and lets the user delete one, add a new one, or, in picker
 * mode, return one to the caller. getAddress loads the list into a SimpleListAdapter on creation
 * and again on each onRestart, which covers returning from AddressEditActivity. Row clicks act
 * only when the intent's order flag is set. Delete taps go through deleteAddress, which removes
 * the row locally only after the server answers with code 0.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.SimpleListAdapter;
import com.quadetix.xj.application.LCAction;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.AddressListBean;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.utils.statusbar.StatusBarUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressListActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView rc_view;
    private TextView tv_address;
    private LinearLayout ll_empty;
    /**
     * Read once in initEvent; it is false when the screen is started by the one-argument
     * openActivity, which sets no extra.
     */
    private boolean order;
    private SimpleListAdapter adapter;

    /**
     * Browse mode: no "order" extra and no result expected.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Picker mode with request code OrderDetailActivity.SELECT_ADDRESS. The result carries the extras name, phone, address and
     * addressId.
     */
    public static void openActivity(Activity activity, boolean order) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra("order", order);
        activity.startActivityForResult(intent, OrderDetailActivity.SELECT_ADDRESS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_addredd_list);
        adaptVirtualBar();
        StatusBarUtil.setOlderTitleBar(AddressListActivity.this, R.color.white, true);
        initEvent();
    }

    @Override
    protected void onRestart() {
        // onRestart does not run on first launch. Together with the call in initEvent, the list
        // loads once at start and again each time the user returns from another screen such as
        // AddressEditActivity.
        super.onRestart();
        getAddress();
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        titleBackBtn.setImageResource(R.drawable.icon_left_black);
        titleName.setTextColor(getResources().getColor(R.color.black));
        titleName.setText(R.string.address);
        titleView.setBackgroundColor(getResources().getColor(R.color.white));
        order = getIntent().getBooleanExtra("order", false);
        rc_view = findViewById(R.id.rc_view);
        ll_empty = findViewById(R.id.ll_empty);
        tv_address = findViewById(R.id.tv_address);
        tv_address.setOnClickListener(this);
        rc_view.setLayoutManager(new LinearLayoutManager(this));
        // ADDRESS_ITEM selects the address row mode of the shared adapter, which reports row
        // clicks and delete taps through the two listeners set below.
        adapter = new SimpleListAdapter(this, LCAction.ADDRESS_ITEM);
        rc_view.setAdapter(adapter);
        adapter.setOnClickListener(new SimpleListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, Object obj) {
                // In browse mode a row click does nothing. In picker mode the tapped item is cast
                // to AddressListBean.DataBean, so the adapter must hand over objects of that type.
                if (order) {
                    AddressListBean.DataBean bean = (AddressListBean.DataBean) obj;
                    Intent intent = new Intent();
                    intent.putExtra("name", bean.getContacts());
                    intent.putExtra("phone", bean.getPhone());
                    intent.putExtra("address", bean.getAddress());
                    intent.putExtra("addressId", bean.getId());
                    setResult(RESULT_OK, intent);
                    // Finishing right after setResult returns the choice at once; backing out
                    // instead leaves the default cancelled result.
                    finish();
                }
            }
        });
        adapter.setOnDeleteListener(new SimpleListAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position, int addressId) {
                deleteAddress(position, addressId);
            }
        });
        getAddress();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                // Opens the add form; the list reloads through onRestart once the form closes.
                AddressEditActivity.openActivity(this);
                break;
        }
    }

    private void getAddress() {
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/AddressList").enqueue(new Callback<ResponseBody>() {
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
                    AddressListBean addressListBean = GsonUtil.GsonToBean(new String(response.body().bytes()), AddressListBean.class);
                    // Only code 1 counts as an error and shows the server message; every other
                    // code, not just 0, replaces the adapter's data with the response's data.
                    if (addressListBean.getCode() == 1) {
                        ToastUtils.showCenter(addressListBean.getMsg());
                    } else {
                        adapter.updateData(addressListBean.getData());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Shows the throwable's toString, which includes the exception class name.
                ToastUtils.showCenter(t.toString());
            }
        });
    }

    /**
     * Passes the address id under the key "id" to the service's get call. position is the row
     * index captured when delete was tapped and is reused when the response arrives, so the local
     * removal assumes the list has not changed in between.
     */
    private void deleteAddress(int position, int addressId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", addressId);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/DeleteAddress", params).enqueue(new Callback<ResponseBody>() {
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
                    CodeBean codeBean = GsonUtil.GsonToBean(new String(response.body().bytes()), CodeBean.class);
                    // Code 0 removes just that row from the adapter without reloading; any other
                    // code leaves the list as it is and shows the server message.
                    if (codeBean.getCode() == 0) {
                        ToastUtils.showCenter(getString(R.string.address3));
                        adapter.deleteData(position);
                    } else {
                        ToastUtils.showCenter(codeBean.getMsg());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showCenter(t.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LCApp.getInstance().finishSingle(this);
    }
}
