/*
 * Shows one of two paged order lists in a SwipeRecyclerView, chosen by the "type" argument: type 1
 * loads from "pictetx/ExchangeListD" and any other value from "pictetx/ExchangeListY". newInstance
 * stores the type in the fragment arguments, initView reads it back and points load-more at the
 * matching loader, and doBusiness creates the adapter and makes the first call. Both loaders share
 * page and size and move page forward only after a full page. Each keeps its own running count of
 * loaded rows, current or alreadyCount, to tell an empty list from the end of a list. Both
 * endpoints are parsed into WaitDeliveryBean.
 */
package com.quadetix.xj.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.SimpleListAdapter;
import com.quadetix.xj.application.LCAction;
import com.quadetix.xj.base.BaseFragment;
import com.quadetix.xj.bean.WaitDeliveryBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderListChildFragment extends BaseFragment {

    private int page = 1;
    private int size = 10;
    private LinearLayout ll_empty;
    private SwipeRecyclerView rc_view;
    private SimpleListAdapter adapter;
    private int type;
    private int alreadyCount = 0;
    private int current;

    /**
     * The type travels in the arguments Bundle under "type", so it is still available after the
     * fragment is recreated and is read back in initView.
     */
    public static OrderListChildFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        OrderListChildFragment fragment = new OrderListChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View mContentView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments type stays 0, which, like any value other than 1, selects the
            // ExchangeListY loader.
            type = bundle.getInt("type", 0);
        }
        ll_empty = mContentView.findViewById(R.id.ll_empty);
        rc_view = mContentView.findViewById(R.id.rc_view);
        // Marking the list as not empty with more to come before the default footer is installed
        // lets the footer trigger the first load-more.
        rc_view.loadMoreFinish(false, true);
        rc_view.useDefaultLoadMore();
        rc_view.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more uses the same type test as doBusiness, so every page after the first
                // comes from the endpoint that served page 1.
                if (type == 1) {
                    getWaitDelivery();
                } else {
                    getAlreadyDelivery();
                }
            }
        });
        rc_view.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void doBusiness(Context mContext) {
        adapter = new SimpleListAdapter(getActivity(), LCAction.ORDER_ITEM);
        rc_view.setAdapter(adapter);
        adapter.setOnClickListener(new SimpleListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, Object bean) {
                WaitDeliveryBean.DataBean.RecordsBean record = (WaitDeliveryBean.DataBean.RecordsBean) bean;
            }
        });
        if (type == 1) {
            getWaitDelivery();
        } else {
            getAlreadyDelivery();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_order_list_layout;
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Requests page number page with size rows from ExchangeListD. A full page moves page forward
     * for the next load-more, a short or empty page ends load-more, and current is used to decide
     * whether the empty view is shown.
     */
    private void getWaitDelivery() {
        //为完成 1 ,已完成2
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", size);
        ApiManager.getInstence().getDailyService()
                .get(Api.getLoginRearHead(), "pictetx/ExchangeListD", map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Retrofit gives a null body for unsuccessful HTTP responses; the error
                        // body goes to ErrorUtils and the method returns without touching page or
                        // the footer.
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            // bytes() reads the whole body; if reading fails, the IOException is
                            // only printed and the list, page and footer stay as they were.
                            String result = new String(response.body().bytes());
                            WaitDeliveryBean bean = GsonUtil.GsonToBean(result, WaitDeliveryBean.class);

                            // Code 1, or a body without data, returns without changing any view.
                            // The footer is released so load-more can try again.
                            if (bean == null || bean.getCode() == 1 || bean.getData() == null
                                    || bean.getData().getRecords() == null) {
                                rc_view.loadMoreFinish(false, true);
                                return;
                            }

                            if (!bean.getData().getRecords().isEmpty()) {
                                ll_empty.setVisibility(View.GONE);
                                // current adds up every row loaded so far, so it stays above zero
                                // once any page has had rows.
                                current += bean.getData().getRecords().size();
                                if (page == 1) {
                                    adapter.updateData(bean.getData().getRecords());
                                } else {
                                    adapter.setData(bean.getData().getRecords());
                                }
                                // A full page means another page is requested; a shorter one is the end.
                                boolean isRemainFuture = bean.getData().getRecords().size() >= size;
                                rc_view.loadMoreFinish(false, isRemainFuture);
                                if (isRemainFuture) {
                                    page++;
                                }
                            } else {
                                // Example: if page 1 is empty, current is 0, so the empty view
                                // shows and the footer reports an empty list. If page 3 is empty
                                // after two full pages, current is 20, so the rows stay and the
                                // footer just reports no more data.
                                if (current == 0) {
                                    ll_empty.setVisibility(View.VISIBLE);
                                }
                                rc_view.loadMoreFinish(current == 0, false);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // On a network failure page and current are untouched, and the footer
                        // keeps has-more true so the same page can be requested again.
                        rc_view.loadMoreFinish(false, true);
                    }
                });

    }

    /**
     * Same flow as getWaitDelivery against ExchangeListY, but rows are counted in alreadyCount, so
     * the two lists never share a running total.
     */
    private void getAlreadyDelivery() {
        //为完成 1 ,已完成2
        Map<String, Object> map = new HashMap<>();
        map.put("current", page);
        map.put("size", size);
        ApiManager.getInstence().getDailyService()
                .get(Api.getLoginRearHead(), "pictetx/ExchangeListY", map)
                .enqueue(new Callback<ResponseBody>() {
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
                            String result = new String(response.body().bytes());
                            WaitDeliveryBean bean = GsonUtil.GsonToBean(result, WaitDeliveryBean.class);
                            if (bean == null || bean.getCode() == 1 || bean.getData() == null
                                    || bean.getData().getRecords() == null) {
                                rc_view.loadMoreFinish(false, true);
                                return;
                            }

                            if (!bean.getData().getRecords().isEmpty()) {
                                // alreadyCount is added before the views change; it is what the
                                // empty-page branch below compares with zero.
                                alreadyCount += bean.getData().getRecords().size();
                                ll_empty.setVisibility(View.GONE);
                                if (page == 1) {
                                    adapter.updateData(bean.getData().getRecords());
                                } else {
                                    adapter.setData(bean.getData().getRecords());
                                }
                                // A shorter page ends load-more and keeps page where it is.
                                boolean isRemainFuture = bean.getData().getRecords().size() >= size;
                                rc_view.loadMoreFinish(false, isRemainFuture);
                                if (isRemainFuture) {
                                    page++;
                                }
                            } else {
                                // Example: an empty first reply leaves alreadyCount at 0 and shows
                                // the empty view, while an empty later reply after 10 rows only
                                // stops load-more.
                                if (alreadyCount == 0) {
                                    ll_empty.setVisibility(View.VISIBLE);
                                }
                                rc_view.loadMoreFinish(alreadyCount == 0, false);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Failure keeps page and alreadyCount as they were and keeps has-more
                        // true, so load-more retries the same page.
                        rc_view.loadMoreFinish(false, true);
                    }
                });

    }

}
