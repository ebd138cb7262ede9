/*
 * Splash screen that first syncs a server time offset, then finds its way to MainActivity.
 * getTimeSync runs first and, whether it succeeds or fails, calls jump. On a first launch jump
 * tries to restore a stored login in initEvent; otherwise it reconciles the device ID in
 * getAndroidId on a worker thread. Every route ends in enterMain, where hasJump and entered choose
 * between an immediate start and a start three seconds later, so MainActivity is opened at most
 * once. A video path can also drive a countdown through handler, and it calls jump when the player
 * reports state 5.
 */
package com.quadetix.xj.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.google.gson.Gson;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.application.AppConfig;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.VideoBean;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GetDeviceId;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.SpUtil;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeActivity extends BaseActivity {

    /**
     * Worker created by getAndroidId and kept so onDestroy can interrupt it; if getAndroidId runs
     * more than once, only the latest worker is held.
     */
    private Thread thread;
    private IjkVideoView ijk_video;
    private TextView tvTime;
    private ImageView ivCover;
    /**
     * Set once tv_click is tapped. From then on enterMain opens MainActivity at once, and the
     * delayed start skips.
     */
    private AtomicBoolean hasJump = new AtomicBoolean(false);
    /** Set by the one path that opens MainActivity; every other path that gets there stops. */
    private final AtomicBoolean entered = new AtomicBoolean(false);

    //倒计时
    private long time;
    private View tv_click;
    /**
     * Read from preferences in initEvent and consulted only there.
     */
    private boolean isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with LCApp here and removed again through finishSingle in onDestroy.
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_welcome);
        ivCover = findViewById(R.id.iv_cover);
        // The English cover is used when Api.lang equals Api.en; any other language gets the
        // default cover.
        ivCover.setImageResource(Api.lang.equals(Api.en) ? R.mipmap.icon_welcome_en : R.mipmap.icon_welcome);

        ijk_video = findViewById(R.id.ijk_video);
        tvTime = findViewById(R.id.tv_time);
        tv_click = findViewById(R.id.tv_click);
        // Setting hasJump before rerunning the whole chain means that, when it reaches enterMain,
        // MainActivity opens at once instead of after the delay.
        tv_click.setOnClickListener(v -> {
            hasJump.set(true);
            getTimeSync();
        });
        // Calls jump directly without touching hasJump, so this route still waits the three
        // seconds unless a tap has already set hasJump.
        findViewById(R.id.rl_jump).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump();
            }
        });
        // Launch starts only this request; every later step hangs off its callbacks.
        getTimeSync();
    }

    private void jump() {
        // is_first defaults to true when it was never stored. getAndroidId writes false, so later
        // launches skip initEvent and go straight to the device ID step.
        boolean isFirst = SpUtil.getInstance().getBooleanValue("is_first", true);
        if (isFirst) {
            initEvent();
        } else {
            getAndroidId();
        }
    }

    private void initEvent() {
        isLogin = SpUtil.getInstance().getBooleanValue("isLogin");
        if (isLogin) {
            String token = SpUtil.getInstance().getStringValue("access_token");
            String refreshToken = SpUtil.getInstance().getStringValue("refresh_token");
            String uid = SpUtil.getInstance().getStringValue("uid");
            // A stored login is reused only when isLogin is true and the token, refresh token and
            // uid are all non-null and non-empty; if any one is missing, the flow falls back to
            // the device ID step.
            if (token != null && !token.isEmpty() && refreshToken != null && !refreshToken.isEmpty() && uid != null && !uid.isEmpty()) {
                Log.e("---------L" + "C----------", "---------WelcomeActivity----------" + "stored login restored");
                // AppConfig receives all three values before enterMain, so they are in place by
                // the time MainActivity starts.
                AppConfig.setToken(token);
                //刷新令牌
                AppConfig.setRefresh_token(refreshToken);
                AppConfig.setUid(uid);
                enterMain();
            } else {
                getAndroidId();
            }
        } else {
            // Zero delay defers the device ID step to a later main-loop turn.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    getAndroidId();
                }
            }, 0);
        }

    }

    private void getAndroidId() {
        // Cleared before the worker starts, so the next launch skips initEvent even if this worker
        // then fails.
        SpUtil.getInstance().setBooleanValue("is_first", false);
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The value held in preferences wins whenever it is non-empty, and a differing
                    // value read through GetDeviceId is overwritten with it; only an empty stored
                    // value lets GetDeviceId.getDeviceId supply a new ID.
                    String androidid = GetDeviceId.readDeviceID(WelcomeActivity.this);//读取ID号
                    String androidid1 = SpUtil.getInstance().getStringValue("androidId");//本地ID号
                    if (!androidid1.isEmpty()) {
                        if (androidid1.equals(androidid)) {//比较ID号是否相同
                            androidid = androidid1;
                        } else {
                            GetDeviceId.saveDeviceID(androidid1, WelcomeActivity.this); //不同 则覆盖 ID号
                            androidid = androidid1;
                        }
                    } else {
                        androidid = GetDeviceId.getDeviceId(WelcomeActivity.this); //获取ID号
                    }
                    SpUtil.getInstance().setStringValue("androidId", androidid);//保存ID号
                    // Runs on the worker thread, not the main thread.
                    enterMain();
                } catch (Exception e) {
                    // If any step above throws, the exception is only printed and enterMain is
                    // never reached from this path.
                    e.printStackTrace();
                }

            }
        });
        thread.start();
    }

    private void enterMain() {
        if (hasJump.get()) {
            // getAndSet makes only the first caller on this branch start MainActivity; later
            // callers return.
            if (entered.getAndSet(true)) {
                return;
            }
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            // Sleeps on its own thread, and after waking it checks hasJump before entered.
            // Example: jump reaches here at 0.2 s and a tap at 1 s opens MainActivity at once;
            // this thread wakes at 3.2 s, sees hasJump and returns.
            new Thread(() -> {
                try {
                    //延迟三秒进入主页，期间若已手动跳转或已进入主页则不再重复进入
                    Thread.sleep(3000);
                    if (hasJump.get() || entered.getAndSet(true)) {
                        return;
                    }
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when getAndroidId never ran, for example on the stored-login route.
        if (thread != null) {
            try {
                thread.interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ijk_video.release();
        // Pending countdown messages are dropped and handler is nulled, which also stops
        // handleMessage from scheduling the next tick.
        if (handler.hasMessages(0)) {
            handler.removeMessages(0);
            handler = null;
        }
        LCApp.getInstance().finishSingle(this);
    }

    private void openVideo(String url) {
        ijk_video.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                System.out.println("welcome  player  " + playerState);
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // Player states are compared as plain numbers: 2 hides the cover image, 3 starts
                // the countdown and 5 calls jump.
                if (playState == 2) {
                    ivCover.setVisibility(View.GONE);
                }
                if (playState == 3) {
                    // Integer division drops the remainder, so a duration of 15500 gives 15. The
                    // text is set here, and handler's first message then shows the same value
                    // again before it starts counting down.
                    time = ijk_video.getDuration() / 1000;
                    tvTime.setText(time + "s");
                    handler.sendEmptyMessage(0);
                }
                if (playState == 5) {
                    jump();
                }
            }
        });
        ijk_video.setUrl(url);
        ijk_video.start();
    }

    private void getVideoInfo() {
        // Fetches campaign details with the login header; a null body is passed to ErrorUtils and
        // ends the call.
        ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/CampaignDetail?code=video").enqueue(new Callback<ResponseBody>() {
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
                    String body = new String(response.body().bytes());
                    VideoBean videoBean = GsonUtil.GsonToBean(body, VideoBean.class);
                    // Code 1 takes no action. Any other code plays the image field of the first
                    // content entry, or falls back to jump when data is null.
                    if (videoBean.code == 1) {

                    } else {
                        if (videoBean.data == null) {
                            jump();
                            return;
                        }
                        openVideo(videoBean.data.content.get(0).image);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A network failure ends the call here with no further step.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Gson target for the time-sync reply; only distance is read.
     */
    public static class NodeTime {
        public long server_time;
        public long distance;

        public String code;
        public String msg;

    }


    private void getTimeSync() {
        // Reset to 0 first, so a failed request or an unparsable reply leaves nodeTime at 0
        // instead of an older offset.
        SpUtil.getInstance().setLong("nodeTime", 0);
        // The query carries the current time in whole seconds; for example, 12345678 ms gives
        // 12345.
        String url = "https://app.example/__node_time_sync_?time=" + System.currentTimeMillis() / 1000;
        ApiManager.getInstence().getDailyService().get(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any exception while reading or parsing, including a null body, is swallowed, and
                // jump still runs.
                try {
                    String responseStr = response.body().string();
                    NodeTime time = new Gson().fromJson(responseStr, NodeTime.class);
                    SpUtil.getInstance().setLong("nodeTime", time.distance);
                } catch (Exception e) {
                }
                jump();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failure also continues to jump, so the splash never stalls on this request.
                jump();
            }
        });
    }


    /**
     * Counts time down once per second. With time at 3 it shows 3s, 2s and 1s; the next message
     * sees 0 and stops, so 1s stays on screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (time <= 0) {
                return;
            }
            tvTime.setText(time + "s");
            --time;
            // The null check lets onDestroy end the loop by nulling handler.
            if (handler != null) {
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };
}
