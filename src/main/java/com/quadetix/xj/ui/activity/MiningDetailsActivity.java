/*
 * Builds a detail screen for one item named by the integer id given to openAction. The screen
 * holds a fixed five-step stage timeline, a looping bundled video, platform coin figures and the
 * item's own details. initEvent binds every view, then starts two network requests whose callbacks
 * each fill their own views; the detail data flows through setData into the text views and through
 * initAdapter into the list. The video view follows the activity lifecycle, resuming, pausing and
 * releasing with it. Tapping the payment view opens AstralMillDetailActivity with the same id.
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

import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.MiningDetailAdapter;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.AstralMillBuyDetailBean;
import com.quadetix.xj.bean.CoinInfoBean;
import com.quadetix.xj.bean.HotMillBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.DataUtil;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.StringUtils;
import com.quadetix.xj.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类的功能描述: 挖矿详情
 **/
public class MiningDetailsActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvTotalCircul, tvCalculForce, tvLatestPrice;
    private IjkVideoView ijk_video;
    /**
     * Starts at -1, then initEvent replaces it with the intent extra, or with 0 when the extra is
     * absent; it is used in the detail request path and in the payment click.
     */
    private int id = -1;
    private TextView miningType, numText, tv_mill_hashrate, tvTOutPut, tvDayOutput,
            tvCalculForceDayOut, tvCalculForceTatolOut, tvMillDate, tvProductPrice, tvMiningOutput, tvReturnInterval, tvPayment;
    private RecyclerView rv;
    private MiningDetailAdapter mAdapter;

    public static void openAction(Activity activity, int id) {
        Intent it = new Intent(activity, MiningDetailsActivity.class);
        it.putExtra("id", id);
        activity.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.activity_mining_details);
        adaptVirtualBar();
        initEvent();
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        titleName.setText(R.string.xj_1);
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getIntExtra("id", 0);
        }
        tvTotalCircul = findViewById(R.id.tv_total_circul);
        tvCalculForce = findViewById(R.id.tv_calcul_force);
        tvLatestPrice = findViewById(R.id.tv_latest_price);
        ijk_video = findViewById(R.id.ijk_video);
        miningType = findViewById(R.id.miningType);
        numText = findViewById(R.id.numText);
        tv_mill_hashrate = findViewById(R.id.tv_mill_hashrate);
        tvTOutPut = findViewById(R.id.tv_t_output);
        tvDayOutput = findViewById(R.id.tv_day_output);
        tvCalculForceDayOut = findViewById(R.id.tv_calcul_force_day_out);
        tvCalculForceTatolOut = findViewById(R.id.tv_calcul_force_tatol_out);
        tvMillDate = findViewById(R.id.tv_mill_date);
        tvProductPrice = findViewById(R.id.tv_product_price);
        tvMiningOutput = findViewById(R.id.tv_mining_output);
        tvReturnInterval = findViewById(R.id.tv_return_interval);
        rv = findViewById(R.id.rv);
        tvPayment = findViewById(R.id.tv_payment);
        tvPayment.setOnClickListener(this);
        // Must be bound before addStage runs, because addStage clears and fills this layout.
        stageLayout = findViewById(R.id.stageLayout);
        // The five stages come only from string resources, not from the server, so they are the
        // same for every id.
        List<StageBean> stages = new ArrayList<>();
        stages.add(new StageBean(getString(R.string.xj_2), getString(R.string.xj_3)));
        stages.add(new StageBean(getString(R.string.xj_4), getString(R.string.xj_5)));
        stages.add(new StageBean(getString(R.string.xj_6), getString(R.string.xj_7)));
        stages.add(new StageBean(getString(R.string.xj_8), getString(R.string.xj_9)));
        stages.add(new StageBean(getString(R.string.xj_10), getString(R.string.xj_11)));
        addStage(stages);
        // Each request calls showLoading, and each of its callbacks calls dismissLoading, on both
        // success and failure.
        getPlatformCoinInfo();
        getVideoInfo();
        getProjectDetail();
    }

    private LinearLayout stageLayout;

    /**
     * Pairs a stage title with its description for one row of the timeline.
     */
    public static class StageBean {
        public StageBean(String name, String desc) {
            stage = name;
            this.desc = desc;
        }

        public String stage;
        public String desc;
    }

    /**
     * Inflates one view_mining_stage row for each entry, in list order, then hides connector lines
     * at the ends. The first row loses top1LineView and the last row loses top2LineView and
     * mainLineView. With a single entry, that one row loses all three lines.
     */
    public void addStage(List<StageBean> stageList) {
        // Cleared first so that a second call replaces the rows instead of adding to them.
        stageLayout.removeAllViews();
        for (int i = 0; i < stageList.size(); i++) {
            View view = View.inflate(this, R.layout.view_mining_stage, null);
            TextView stageTitle = view.findViewById(R.id.stageTitle);
            TextView stageContent = view.findViewById(R.id.stageContentText);
            StageBean bean = stageList.get(i);
            stageTitle.setText(bean.stage);
            stageContent.setText(bean.desc);
            stageLayout.addView(view);
        }
        // Guards the empty list, where there is no first or last row to change.
        if(stageLayout.getChildCount()>0) {
            stageLayout.getChildAt(0).findViewById(R.id.top1LineView).setVisibility(View.GONE);
            View view=stageLayout.getChildAt(stageLayout.getChildCount()-1);
            view.findViewById(R.id.top2LineView).setVisibility(View.GONE);
            view.findViewById(R.id.mainLineView).setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ijk_video.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ijk_video.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the activity is destroyed, after the lifecycle pause.
        ijk_video.release();
    }

    private void openVideo(String videoUrl) {
        // Each call adds another listener; openVideo is called only once, from getVideoInfo during
        // initEvent.
        ijk_video.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // 5: playback completed, replay the video
                if (playState == 5) {
                    playCompleted = true;
                    retry();

                }
            }
        });
        ijk_video.setUrl(videoUrl);
        ijk_video.start();

    }

    private boolean playCompleted;

    private void retry() {
        ijk_video.retry();
    }

    private void getVideoInfo() {
        // bundled raw video resource, referenced by its resource id
        String videoUrl = "android.resource://" + getPackageName() + "/" + R.raw.home_video;
        openVideo(videoUrl);
    }

    private void getPlatformCoinInfo() {

        showLoading(true);
        // GET with the header from Api.getLoginRearHead; the raw body bytes are parsed with
        // GsonUtil here instead of by a Retrofit converter.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/platForm/app/platformCoinInfo")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismissLoading();
                        // Retrofit leaves the body null for an unsuccessful status; ErrorUtils is
                        // handed the response and the coin views keep their layout text.
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            // new String(bytes) decodes with the platform default charset, which
                            // is UTF-8 on Android.
                            String responseString = new String(response.body().bytes());
                            CoinInfoBean coinInfoBean = GsonUtil.GsonToBean(responseString, CoinInfoBean.class);
                            // When data is absent, the three coin views keep whatever text the
                            // layout gave them.
                            if (coinInfoBean.getData() != null) {
                                tvTotalCircul.setText(coinInfoBean.getData().getTotalSend());
                                tvCalculForce.setText(coinInfoBean.getData().getPower());
                                tvLatestPrice.setText(coinInfoBean.getData().getNewPrice());
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure only hides the loading indicator and shows no message.
                        dismissLoading();
                    }
                });
    }

    private void getProjectDetail() {

        showLoading(true);
        // The id is the last path segment, so a missing extra requests the detail for id 0.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/project/detail/" + id)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismissLoading();
                        if (response.body() == null) {
                            try {
                                ErrorUtils.getInstence().getErrorMsg(response);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            String responseString = new String(response.body().bytes());
                            AstralMillBuyDetailBean bean = GsonUtil.GsonToBean(responseString, AstralMillBuyDetailBean.class);
                            // For this endpoint a code of 1 means failure, and the server message
                            // is shown; any other code is treated as success and the data is
                            // rendered.
                            if (bean.getCode() == 1) {
                                ToastUtils.showLocCenter(bean.getMsg());
                                return;
                            }
                            setData(bean.getData());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dismissLoading();
                    }
                });
    }

    /**
     * Fills every detail text view from one data object. The rule period unit drives several
     * labels, through DataUtil.getRulePeriod, getRulePeriodUnit and getRulePeriods, before the
     * content list is handed to initAdapter.
     */
    private void setData(HotMillBean.Data data) {
        miningType.setText(data.getTitle());
        numText.setText(data.getCopiesRight());
        tv_mill_hashrate.setText(StringUtils.strFormat(this, R.string.t_unit, data.getPower()));
        tvTOutPut.setText(StringUtils.strFormat(this, R.string.t_output,
                DataUtil.getRulePeriod(this, data.getRulePeriodUnit())));
        tvDayOutput.setText(StringUtils.strFormat(this, R.string.fil_unit, data.getSingleOutPutFIL()));
        tvCalculForceDayOut.setText(StringUtils.strFormat(this, R.string.fil_unit, data.getDayOutPutFIL()));
        tvCalculForceTatolOut.setText(StringUtils.strFormat(this, R.string.fil_unit, data.getAllOutPutFIL()));
        // Built by plain concatenation: the period size followed directly by the unit label from
        // DataUtil, with no separator between them.
        tvMillDate.setText(data.getRulePeriodSize() + DataUtil.getRulePeriodUnit(this, data.getRulePeriodUnit()));
        tvProductPrice.setText(StringUtils.strFormat(this, R.string.usdt_unit, data.getCopiesPriceUSDT()));
        tvMiningOutput.setText(StringUtils.strFormat(this, R.string.mining_output, DataUtil.getRulePeriod(this, data.getRulePeriodUnit())));
        tvReturnInterval.setText(StringUtils.strFormat(this, R.string.return_interval, DataUtil.getRulePeriods(this, data.getRulePeriodUnit())));
        initAdapter(data.getContents());
    }

    private void initAdapter(List<HotMillBean.Data.Content> list) {
        // A null or empty list hides the RecyclerView rather than leaving an empty area.
        if (list == null || list.isEmpty()) {
            rv.setVisibility(View.GONE);
            return;
        }
        rv.setVisibility(View.VISIBLE);
        // The adapter is created once and reused, while the layout manager and adapter are
        // attached again on each call.
        if (mAdapter == null) {
            mAdapter = new MiningDetailAdapter(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        rv.setAdapter(mAdapter);
        mAdapter.updateData(list);
        // Tapping a row opens WebViewActivity with that row's content and title.
        mAdapter.setOnItemClickListener((position, data) -> {
            WebViewActivity.openAction(this, data.getContent(), data.getTitle(), true);
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_payment) {
            // Passes on the same id this screen was opened with.
            AstralMillDetailActivity.openAction(this, id);
        }
    }
}
