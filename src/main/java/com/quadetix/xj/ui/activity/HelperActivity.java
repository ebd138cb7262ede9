/*
 * Builds a help list screen: on creation it fetches the help page titles, adds one inflated text
 * row per item to a vertical container, and a tap on a row requests that page's detail. When the
 * detail has content it is opened in WebViewActivity with the item's title; otherwise a toast is
 * shown.
 */
package com.quadetix.xj.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.AnnouncementBean;
import com.quadetix.xj.bean.HelpItemBean;
import com.quadetix.xj.bean.ResponseBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.network.GsonCallBack;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class HelperActivity extends BaseActivity {

    private LinearLayout containerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helper);
        containerLayout = (LinearLayout) findViewById(R.id.containerLayout);
        getHelpList();
    }

    public void getHelpList(){
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "/pictetx/app/page/list").enqueue(new GsonCallBack() {
            @Override
            public void onResponse(String json) {
                Gson gson = new Gson();
                // A TypeToken keeps the generic list type that erasure would drop, so Gson builds
                // HelpItemBean objects instead of maps.
                Type type = new TypeToken<ResponseBean<List<HelpItemBean>>>(){}.getType();
                ResponseBean<List<HelpItemBean>> responseBean = gson.fromJson(json,type);
                // Rows are added only for code 0 with a non-empty list; any other response, like a
                // failed request, leaves the container empty with no message.
                if (responseBean.code ==0 && responseBean.data != null && !responseBean.data.isEmpty()){
                    for (HelpItemBean itemInfo : responseBean.data) {
                        // Inflated with attachToRoot false so the container's layout params apply,
                        // then added explicitly below.
                        TextView textView = (TextView) LayoutInflater.from(HelperActivity.this).inflate(R.layout.view_helper_item,containerLayout,false);
                        textView.setText(itemInfo.title);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each row's listener keeps its own item, so the detail request
                                // uses that item's id and title.
                                getHelperDetails(itemInfo);
                            }
                        });
                        containerLayout.addView(textView);
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
    public void getHelperDetails(HelpItemBean item){
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "/pictetx/app/page/detail/" + item.id).enqueue(new GsonCallBack() {
            @Override
            public void onResponse(String json) {
                AnnouncementBean responseBean = GsonUtil.GsonToBean(json, AnnouncementBean.class);
                // Content must be non-null and non-empty to open the web page; every other
                // successful response falls to the empty-content toast.
                if (responseBean.getCode() == 0 && responseBean.getData() != null && responseBean.getData().getContent() != null && !responseBean.getData().getContent().isEmpty()){
                    WebViewActivity.openAction(HelperActivity.this,responseBean.getData().getContent(), item.title,true);
                }else{
                    //没有内容时给出提示
                    ToastUtils.show(getString(R.string.tip_10));
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure uses a different toast from the empty-content case.
                ToastUtils.show(getString(R.string.tip11));
            }
        });
    }
}
