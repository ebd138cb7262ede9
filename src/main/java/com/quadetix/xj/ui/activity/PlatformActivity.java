/*
 * Lists the platform's information pages and opens the one the user taps. onCreate binds the
 * RecyclerView and requests the page list; when the reply is valid it becomes a PlatformAdapter
 * whose item clicks call getAnnouncement with the item's title and id. getAnnouncement fetches
 * that page's content and opens it in WebViewActivity. A second click path, onClick with fixed
 * view ids, maps each id to a page name and is the listener that initSetting attaches.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.PlatformAdapter;
import com.quadetix.xj.adapteritem.holder.MyHolder;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.AnnouncementBean;
import com.quadetix.xj.bean.PlatformInfoBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 平台信息界面
 */
public class PlatformActivity extends BaseActivity implements View.OnClickListener {

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PlatformActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_platform);
        adaptVirtualBar();
        initEvent();
    }

    /**
     * Bound in initEvent before getInfoList runs, because the list callback sets its adapter.
     */
    RecyclerView rv;

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        titleName.setText(R.string.platform);

        rv = findViewById(R.id.rv_platform);

        rv.setLayoutManager(new LinearLayoutManager(this));

        getInfoList();

    }

    /**
     * Puts the setting string on the holder's label and sends clicks on the holder's view to this
     * activity's onClick.
     */
    private void initSetting(MyHolder holder, int icon, int setting) {
        holder.tv_name.setText(setting);
        holder.view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each known view id pairs a localized title with the page name used in the request path;
        // any other id does nothing.
        switch (v.getId()) {
            case R.id.ic_introduction://平台介绍
                getAnnouncement(getString(R.string.pingtai_1), "index");
                break;

            case R.id.ic_help://新手帮助
                getAnnouncement(getString(R.string.pingtai_2), "xinshoubangzhu");
                break;
            case R.id.ic_problem://常见问题
                getAnnouncement(getString(R.string.pingtai_3), "changjianwenti");
                break;
            case R.id.ic_safety://平台安全
                getAnnouncement(getString(R.string.pingtai_4), "anquanbaozhang");
                break;
            case R.id.ic_reward://推荐奖励
                getAnnouncement(getString(R.string.pingtai_5), "tuijianjiangli");
                break;
            case R.id.ic_club://会员星级
                getAnnouncement(getString(R.string.pingtai_6), "huiyuanxingji");
                break;
        }

    }

    /**
     * Requests pictetx/app/PageDetail/ followed by the name. WebViewActivity opens only for a code
     * 0 reply whose content is non-empty; any other reply, or a network failure, shows nothing.
     */
    private void getAnnouncement(String title, String name) {
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(),
                "pictetx/app/PageDetail/" + name).enqueue(new Callback<ResponseBody>() {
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
                    String json = new String(response.body().bytes());
                    AnnouncementBean bean = GsonUtil.GsonToBean(json, AnnouncementBean.class);
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getContent() != null && !bean.getData().getContent().isEmpty()) {
                        // The content field is used as the address handed to WebViewActivity, with
                        // the caller's title.
                        String h5Url = bean.getData().getContent();
                        WebViewActivity.openAction(PlatformActivity.this, h5Url, title, true);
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

    PlatformAdapter adapter;

    /**
     * A non-zero code shows the server's msg as a toast. Otherwise the list data becomes the
     * adapter, replacing any earlier one.
     */
    private void getInfoList() {
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(),
                "pictetx/app/pageList").enqueue(new Callback<ResponseBody>() {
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
                    String json = new String(response.body().bytes());
                    PlatformInfoBean bean = GsonUtil.GsonToBean(json, PlatformInfoBean.class);
                    if (bean.code != 0) {
                        ToastUtils.show(bean.msg);
                        return;
                    }

                    adapter = new PlatformAdapter(bean.data);
                    // The item's id is sent as the page name, so it ends up as the last part of
                    // the PageDetail path.
                    adapter.iClickItem = dto -> getAnnouncement(dto.title, dto.id);

                    rv.setAdapter(adapter);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LCApp.getInstance().finishSingle(this);
    }
}
