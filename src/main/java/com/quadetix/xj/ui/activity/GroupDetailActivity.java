/*
 * Shows the details of one group order. onCreate reads the integer "id" extra, and init finds the
 * views and calls getTuanMessage. That method sends a GET for the order detail with login headers,
 * parses the raw body with Gson into GroupInfoBean and passes its data to setData. setData fills
 * the header views and builds title/content rows for GroupDetailInfoAdapter in the RecyclerView.
 * Error responses go to ErrorUtils or a toast, and setData is not called for them.
 */
package com.quadetix.xj.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.GroupDetailInfoAdapter;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.GroupInfoBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.ProjectPeriodUtil;
import com.quadetix.xj.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupDetailActivity extends BaseActivity {
    private RecyclerView rv_info;
    private GroupDetailInfoAdapter adapter;
    /**
     * Order id from the intent. It is -1 when the extra is absent and is still sent in the query.
     */
    private int id;
    private TextView tvStatus;
    private TextView tvSy;
    private TextView tvTime;
    private TextView tvName;
    private TextView tv_amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_group_detail);
        initTitleView(findViewById(R.id.layout_title));
        id =getIntent().getIntExtra("id",-1);
        init();
    }

    private void init() {
        rv_info =findViewById(R.id.rv_info);
        rv_info.setLayoutManager(new LinearLayoutManager(this));
        tvStatus =findViewById(R.id.tv_status);
        tvSy =findViewById(R.id.tv_sy);
        tvTime =findViewById(R.id.tv_time);
        tvName =findViewById(R.id.tv_fund_title);
        tv_amount =findViewById(R.id.tv_amount);
        getTuanMessage();

    }

    private void setData(GroupInfoBean.DataDTO data) {
        tvName.setText(data.pjName);
        try{
            // Per-share amount is total money divided by share count, truncated to int. Example:
            // money "1000" and count 3 give 333.33, shown as 333. Money that doesn't parse throws
            // and is caught, leaving the amount text as it was.
            int minAmount = (int)(Double.valueOf(data.money)/data.count);
            tv_amount.setText(getString(R.string.sl10)+ minAmount +getString(R.string.yuan));
        }catch (Exception e){
            e.printStackTrace();
        }


        List<PDInfo> list = new ArrayList<>();
        // Type 0 orders get four extra rows (maxVip, additionRate, founderVip, buyVip) ahead of
        // the rows every order gets.
        if (data.type==0){
            list.add(new PDInfo(getString(R.string.gd1), "" + data.maxVip));
            list.add(new PDInfo(getString(R.string.gd2), data.additionRate + "%"));
            list.add(new PDInfo(getString(R.string.gd3), data.founderVip));
            list.add(new PDInfo(getString(R.string.gd4), data.buyVip));
        }


        list.add(new PDInfo(getString(R.string.gd5), data.orderType));
        list.add(new PDInfo(getString(R.string.gd6), "" + data.faqiren));
        list.add(new PDInfo(getString(R.string.gd7), data.allCount +getString(R.string.fen)));
        // Progress row: shares taken are count minus left, shown over allCount. Example: count 10,
        // left 4 and allCount 10 give "6/10" plus the unit string.
        list.add(new PDInfo(getString(R.string.gd8), "" + (data.count - data.left) + "/" + data.allCount+getString(R.string.fen)));
        list.add(new PDInfo(getString(R.string.gd9), "" + data.orderCreatedAt));
        list.add(new PDInfo(getString(R.string.gd10), "" + data.createdAt));
        list.add(new PDInfo(getString(R.string.gd11), "" + data.orderNo));

        // Builds a new adapter on each call, replacing any previous one.
        adapter = new GroupDetailInfoAdapter(list);
        rv_info.setAdapter(adapter);
        tvStatus.setText(data.status);
        tvSy.setText(data.ruleRate + "%");
        tvTime.setText(ProjectPeriodUtil.getDateDesc(data.rulePeriodType, data.ruleperiodlen));
    }

    //获取订单详情数据
    private void getTuanMessage() {
        showLoading(true);
        // The id is appended as a query parameter. The response is taken as a raw body and parsed
        // by hand below.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/order/orderDetail?id="+id)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Loading is dismissed on every outcome, here and in onFailure.
                        dismissLoading();
                        // Retrofit gives no body for an unsuccessful status, so the response is
                        // handed to ErrorUtils instead.
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                                // The body bytes are read once into a string; an IOException from
                                // reading is only logged.
                                GroupInfoBean infoBean = GsonUtil.GsonToBean(new String(response.body().bytes()), GroupInfoBean.class);
                            // Code 1 is treated as failure: the message is toasted and no data is
                            // shown.
                            if(infoBean.code==1){
                                ToastUtils.showLocCenter(infoBean.msg);
                                return;
                            }
                            setData(infoBean.data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure only hides the loading indicator; nothing else is
                        // shown.
                        dismissLoading();
                    }
                });
    }

    /**
     * One label/value row of the info list.
     */
    public static class PDInfo {
        public String title, content;

        public PDInfo(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }
}
