/*
 * Shows one mall item the user is about to exchange, lets them pick a delivery address and posts
 * the exchange request. The item bean arrives through openActivity, either as a parcel in the
 * Intent or through the static field, and setOrderData copies its image, title, points and freight
 * into the views while keeping its id as giftId. Each onResume with no address chosen calls
 * getAddress, which takes the user's default or first address, or shows the bind layout when the
 * list is empty. onActivityResult can replace that address with a picked one. commit needs a
 * non-zero addressId, posts giftId, addressId and a count of one, and finishes on a code of 0.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.AddressListBean;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.bean.ExchangeBodyBean;
import com.quadetix.xj.bean.MallDetailBean;
import com.quadetix.xj.bean.OrderDetailBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GlideUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.utils.statusbar.StatusBarUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener{


    /**
     * View references looked up once in initEvent; they are null until initEvent has run after
     * setContentView.
     */
    private TextView tv_name,tv_number,tv_address,tv_shop_name,tv_time,tv_integral,tv_integral_num,tv_shipping_num,tv_commit;
    private ImageView iv_head;
    /**
     * giftId is set by setOrderData from the bean's id and sent by commit; it stays 0 when no bean
     * is found.
     */
    private int shopId,giftId;
    /**
     * Static, so the bean from the last openActivity call outlives the Activity; setOrderData
     * prefers the parcel in the Intent and falls back to this field. The no-argument openActivity
     * shows whatever bean is still here.
     */
    private static MallDetailBean mallDetailBean;
    private ConstraintLayout cs_address;
    /**
     * Request code that onActivityResult matches before reading a picked address from the reply
     * extras.
     */
    public static final int SELECT_ADDRESS = 0x3E9;
    /**
     * Zero means no address is chosen: commit refuses to post, and onResume fetches the address
     * list again.
     */
    private int addressId;
    /**
     * True from just before the exchange POST is enqueued until either callback runs, so repeated
     * taps on the commit view send only one request.
     */
    private boolean committing;
    private LinearLayout ll_bind_layout;

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, OrderDetailActivity.class));
    }

    /**
     * The bean is both stored statically and put in the Intent under "shopDetail", the key
     * initEvent reads first, along with the boolean under "tag".
     */
    public static void openActivity(Activity activity, MallDetailBean detailBean,boolean tag) {
        mallDetailBean=detailBean;
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        Bundle b=new Bundle();
        b.putParcelable("shopDetail", detailBean);
        b.putBoolean("tag",tag);
        intent.putExtras(b);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with LCApp here and removed through finishSingle in onDestroy.
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_oreder_detail);
        adaptVirtualBar();
        StatusBarUtil.setOlderTitleBar(this, R.color.white, true);
        // initEvent must follow setContentView because every findViewById in it needs the inflated
        // layout.
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so an address picked there sets addressId first
        // and is not overwritten by a refetch. Coming back from the edit screen with nothing
        // chosen, addressId is still 0 and the list is loaded again.
        if (addressId==0){
            getAddress();
        }
    }

    private void initEvent() {
        View title = findViewById(R.id.title_layout);
        initTitleView(title);
        titleName.setText(R.string.order_detail);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shopId = bundle.getInt("shopId", 0);
        }
        tv_name=(TextView)findViewById(R.id.tv_name);
        tv_number=(TextView)findViewById(R.id.tv_number);
        tv_address=(TextView)findViewById(R.id.tv_address);
        iv_head=(ImageView)findViewById(R.id.iv_head);
        tv_shop_name=(TextView)findViewById(R.id.tv_shop_name);
        tv_time=(TextView)findViewById(R.id.tv_publish_name);
        tv_integral=(TextView)findViewById(R.id.tv_integral);
        tv_integral_num=(TextView)findViewById(R.id.tv_integral_num);
        tv_shipping_num=(TextView)findViewById(R.id.tv_shipping_num);
        tv_commit=(TextView)findViewById(R.id.tv_commit);
        cs_address=(ConstraintLayout)findViewById(R.id.cs_address);
        ll_bind_layout=(LinearLayout)findViewById(R.id.ll_bind_layout);
        cs_address.setOnClickListener(this);
        ll_bind_layout.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        // A null bean leaves the views empty and giftId at 0. The Intent copy survives a restore.
        MallDetailBean fromIntent = getIntent().getParcelableExtra("shopDetail");
        setOrderData(fromIntent != null ? fromIntent : mallDetailBean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cs_address:
                // Any RESULT_OK reply to SELECT_ADDRESS is read by onActivityResult through its
                // name, phone, address and addressId extras.
                AddressListActivity.openActivity(this, true);
                break;
            case R.id.ll_bind_layout:
                // Shown only when the address list is empty; on return onResume refetches because
                // addressId is still 0.
                AddressEditActivity.openActivity(this);
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    /**
     * Every field comes from getData(), so a bean whose data is null fails here. Points are shown
     * twice with the mall_jf suffix; for example, an integral of 500 becomes "500" followed by
     * that string, and freight is prefixed with the yuan sign.
     */
    private void setOrderData(MallDetailBean mallDetailBean){
        if (mallDetailBean!=null){
            GlideUtils.getInstance().loadImage(this, mallDetailBean.getData().getImage(), iv_head);
            tv_shop_name.setText(mallDetailBean.getData().getTitle());
            tv_integral.setText(String.valueOf(mallDetailBean.getData().getIntegral())+getString(R.string.mall_jf));
            tv_integral_num.setText(String.valueOf(mallDetailBean.getData().getIntegral())+getString(R.string.mall_jf));
            tv_shipping_num.setText("￥"+String.valueOf(mallDetailBean.getData().getFreight()));
            giftId=mallDetailBean.getData().getId();
        }
    }

    private void setData(OrderDetailBean bean) {
    }

    /**
     * GETs the exchange detail for id. A null body goes to ErrorUtils; otherwise the parsed bean's
     * message is toasted when its code is 1, and any other code passes the bean to setData.
     */
    private void getOrderDetail(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/manager/exchange/ExDetail",params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body()==null){
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        // bytes() can throw IOException, which the catch below absorbs, leaving
                        // the screen unchanged.
                        OrderDetailBean bean= GsonUtil.GsonToBean(new String(response.body().bytes()), OrderDetailBean.class);
                        if (bean.getCode()==1){
                            ToastUtils.showCenter(bean.getMsg());
                        }else {
                            setData(bean);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the user's addresses and chooses which one to show, toggling between the address card
     * and the bind layout.
     */
    private  void  getAddress(){
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/AddressList").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body()==null){
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        AddressListBean bean= GsonUtil.GsonToBean(new String(response.body().bytes()), AddressListBean.class);
                        // Only a code of 0 with at least one entry counts as having addresses;
                        // anything else takes the empty branch.
                        if (bean.getCode()==0&&bean.getData().size()>0){
                            // The loop does not stop at the first match, so with several default
                            // entries the last one is shown.
                            for (int i=0;i<bean.getData().size();i++){
                                if (bean.getData().get(i).isIsDefault()){
                                    AddressListBean.DataBean dataBean=bean.getData().get(i);
                                    setAddress(dataBean);
                                }
                            }
                            // no default address: fall back to the first one
                            if (addressId==0){
                                setAddress(bean.getData().get(0));
                            }
                            cs_address.setVisibility(View.VISIBLE);
                            ll_bind_layout.setVisibility(View.GONE);
                        }else {
                            // Cleared so that commit refuses to post while the bind layout is
                            // visible.
                            addressId=0;
                            ll_bind_layout.setVisibility(View.VISIBLE);
                            cs_address.setVisibility(View.GONE);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
    /**
     * Copies contact, phone and address text into the card and records the id that commit sends.
     */
    private void setAddress(AddressListBean.DataBean dataBean){
        tv_name.setText(dataBean.getContacts());
        tv_number.setText(dataBean.getPhone());
        tv_address.setText(dataBean.getAddress());
        addressId=dataBean.getId();
    }

    /**
     * The address check comes before the in-flight check, so a tap with no address always shows
     * the prompt toast.
     */
    private void commit(){
        if (addressId==0){
            ToastUtils.showCenter(getString(R.string.shdz));
            return;
        }
        if (committing){
            return;
        }
        ExchangeBodyBean exchangeBodyBean=new ExchangeBodyBean();
        exchangeBodyBean.setAddressId(addressId);
        // One unit per exchange; the remark is a fixed string resource.
        exchangeBodyBean.setCnt(1);
        exchangeBodyBean.setGiftId(giftId);
        exchangeBodyBean.setRemark(getString(R.string.duihuan));
        // The bean is serialized with Gson and sent as a JSON request body with
        // Api.MEDIA_TYPE_JSON.
        String jsonStr = new Gson().toJson (exchangeBodyBean);
        final  MediaType JSON = MediaType.parse(Api.MEDIA_TYPE_JSON);
        RequestBody body = RequestBody.create(JSON, jsonStr);
        committing=true;
        ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/ExchangeGift",body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Cleared before parsing so that a failed parse or an error body still allows
                // another tap.
                committing=false;
                if (response.body()==null){
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        CodeBean bean= GsonUtil.GsonToBean(new String(response.body().bytes()), CodeBean.class);
                        // Here 0 means success, unlike getOrderDetail, which treats 1 as the error
                        // code.
                        if (bean.getCode()==0){
                            ToastUtils.showCenter(R.string.sd_2);
                            finish();
                        }else {
                            ToastUtils.showCenter(bean.getMsg());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure also clears the flag and toasts the throwable's message, or
                // "null" when it has none.
                committing=false;
                ToastUtils.showCenter(String.valueOf(t.getMessage()));
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed replies keep the current address.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_ADDRESS:
                String name=data.getStringExtra("name");
                String phone=data.getStringExtra("phone");
                String address=data.getStringExtra("address");
                // A reply without addressId gives 0, which leaves commit blocked and makes the
                // next onResume refetch.
                addressId=data.getIntExtra("addressId",0);
                tv_name.setText(name);
                tv_number.setText(phone);
                tv_address.setText(address);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LCApp.getInstance().finishSingle(this);
    }
}
