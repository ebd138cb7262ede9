/*
 * A form for adding a delivery address: contact name, phone, address text and a default-address
 * checkbox are checked on tap and posted as JSON. onClick runs the checks and calls addAddress
 * only once they pass; addAddress trims the fields, sends them, and closes the screen on a success
 * code. AddressListActivity reloads its list in onRestart, so closing this screen refreshes that
 * list.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.AddressBodyBean;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.InputCheckUtil;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.utils.statusbar.StatusBarUtil;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressEditActivity extends BaseActivity implements View.OnClickListener {
    private EditText ed_name, ed_phone, ed_address;
    private CheckBox iv_setting;
    private TextView tv_commit;

    /**
     * Started without expecting a result; the list screen picks up the new address by reloading,
     * not from a returned intent.
     */
    public static void openActivity(Activity activity) {
        Intent intent = new Intent(activity, AddressEditActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_address_edit);
        adaptVirtualBar();
        StatusBarUtil.setOlderTitleBar(AddressEditActivity.this, R.color.white, true);
        initEvent();
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        titleBackBtn.setImageResource(R.drawable.icon_left_black);
        titleName.setTextColor(getResources().getColor(R.color.black));
        titleName.setText(R.string.address_add);
        titleView.setBackgroundColor(getResources().getColor(R.color.white));
        ed_name = findViewById(R.id.ed_name);
        ed_phone = findViewById(R.id.ed_phone);
        ed_address = findViewById(R.id.ed_address);
        iv_setting = findViewById(R.id.iv_setting);
        tv_commit = findViewById(R.id.tv_commit);
        // Only the commit button gets a listener; the checkbox is read once, at submit time.
        tv_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // The empty check uses trimmed text, matching the values sent in the request
                // body.
                if (ed_name.getText().toString().trim().isEmpty() || ed_phone.getText().toString().trim().isEmpty() || ed_address.getText().toString().trim().isEmpty()) {
                    ToastUtils.showCenter(getString(R.string.address1));
                    return;
                }
                // The phone format check sees the untrimmed text.
                if (!InputCheckUtil.isMobileNO(ed_phone.getText().toString())) {
                    ToastUtils.showCenter(getString(R.string.address2));
                    return;
                }
                // Reached only when all three trimmed fields are non-empty and the phone passes
                // InputCheckUtil.isMobileNO.
                addAddress();
                break;
        }
    }

    private void addAddress() {
        AddressBodyBean addressBodyBean = new AddressBodyBean();
        // The checkbox state maps one-to-one onto the body's isDefault flag.
        if (iv_setting.isChecked()) {
            addressBodyBean.setIsDefault(true);
        } else {
            addressBodyBean.setIsDefault(false);
        }
        // Trimmed values are sent, so an address typed as "  Room 5 " is posted as "Room 5".
        addressBodyBean.setContacts(ed_name.getText().toString().trim());
        addressBodyBean.setPhone(ed_phone.getText().toString().trim());
        addressBodyBean.setAddress(ed_address.getText().toString().trim());
        Gson gson = new Gson();
        String str = gson.toJson(addressBodyBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), str);
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/AddAddress", requestBody).enqueue(new Callback<ResponseBody>() {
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
                    // Code 0 closes the screen; any other code leaves the form filled and shows no
                    // message.
                    CodeBean codeBean = GsonUtil.GsonToBean(new String(response.body().bytes()), CodeBean.class);
                    if (codeBean.getCode() == 0) {
                        finish();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Falls back to toString when the throwable has no message, so the toast at least
                // names the exception class.
                ToastUtils.showCenter(t.getMessage() != null ? t.getMessage() : t.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LCApp.getInstance().finishSingle(this);
    }
}
