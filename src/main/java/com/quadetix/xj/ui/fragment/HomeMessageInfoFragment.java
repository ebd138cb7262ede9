/*
 * Shows either a list of hot articles or a list of notices, chosen by the "type" argument: 1
 * selects the article endpoints and any other value the notice endpoints. doBusiness, and loadData
 * when called, fetch the list. When it arrives the adapter is updated, and 200 ms later the
 * RecyclerView's measured height is posted on EventBus as a ViewPagerEvent so a container can size
 * itself to it. Tapping an item fetches its detail and opens it in WebViewActivity.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.HotListAdapter;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.ArticleDetailBean;
import com.quadetix.xj.bean.HotListBean;
import com.quadetix.xj.eventBus.ViewPagerEvent;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.activity.WebViewActivity;
import com.quadetix.xj.utils.ClickUtils;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeMessageInfoFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private int type;
    private HotListAdapter adapter;

    public void loadData() {
        getHotList();
    }

    /**
     * The type travels in the arguments bundle under "type", so it is restored with the fragment;
     * initView reads it back.
     */
    public static HomeMessageInfoFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        HomeMessageInfoFragment fragment = new HomeMessageInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View mRootView) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments type stays 0, which selects notices.
            type = arguments.getInt("type");
        }
        recyclerView = mRootView.findViewById(R.id.rv_home_info);
        // Vertical scrolling is turned off, so the list does not scroll by itself and its measured
        // height is what gets reported to the container.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        // The adapter mode is 1 for type 1 and 3 for every other value, so 0 and any unexpected
        // value both give 3.
        int type;
        if (this.type == 0) {
            type = 3;
        } else {
            if (this.type == 1) {
                type = 1;
            } else {
                type = 3;
            }
        }
        adapter = new HotListAdapter(getActivity(), type);
        recyclerView.setAdapter(adapter);

        // ClickUtils.isClick gates repeated taps, and the value the adapter passes is sent as the
        // detail id.
        adapter.setOnItemClickListener((position) -> {
            if (ClickUtils.isClick())
                getArticleDetail(position, isHot());
        });
    }

    /**
     * Shows the loading view and requests the detail from ArticleDetail when ishot, otherwise from
     * DetailNotice; the loading view is hidden on both response and failure. A body-less response
     * goes to ErrorUtils, and otherwise the page opens only when the code is not 1 and data is
     * present.
     */
    private void getArticleDetail(int id, boolean ishot) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        showLoading(true);
        ApiManager.getInstence().getDailyService().get("Basic YOUR_BASIC_AUTH_TOKEN", ishot ? "pictetx/app/ArticleDetail" : "pictetx/app/DetailNotice", map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideLoading();
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // new String(bytes) decodes with the platform default charset.
                        String body = new String(response.body().bytes());
                        ArticleDetailBean detailBean = GsonUtil.GsonToBean(body, ArticleDetailBean.class);
                        if (detailBean.getCode() != 1 && null != detailBean.getData()) {
                            WebViewActivity.openAction(getActivity(), detailBean.getData().getContent(), detailBean.getData().getTitle(), true);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideLoading();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

        getHotList();
    }

    private boolean isHot() {
        return type == 1;
    }

    /**
     * Uses the same request pattern without a loading view, and a failure leaves the list as it
     * was. The list is replaced only when the code is 0, but the height is posted for any body
     * that parses.
     */
    private void getHotList() {
        String key = isHot() ? "pictetx/app/ArticleIndex" : "pictetx/app/noticeIndex";
        ApiManager.getInstence().getDailyService().get("Basic YOUR_BASIC_AUTH_TOKEN", key).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        String body = new String(response.body().bytes());
                        HotListBean hotListBean = GsonUtil.GsonToBean(body, HotListBean.class);
                        Log.d("HomeMessageInfoFragment", JSON.toJSONString(hotListBean));
                        if (hotListBean.getCode() == 0) {
                            adapter.updateData(hotListBean.getData());
                        }
                        // The 200 ms delay gives the RecyclerView time to lay out the new data
                        // before its height is read; the event's second value is 1 for the hot
                        // list and 0 for notices.
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int measuredHeight = recyclerView.getMeasuredHeight();
                                EventBus.getDefault().post(new ViewPagerEvent(measuredHeight, isHot() ? 1 : 0));
                            }
                        }, 200);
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

    @Override
    public int bindLayout() {
        return R.layout.fragment_home_message;
    }

    @Override
    public void widgetClick(View v) {

    }
}
