/*
 * Runs a purchase screen for one fund, identified by the integer id passed in the launching
 * intent. On start it sends three independent requests: one for fund details (minimum amount), one
 * for a pre-purchase balance, and one for a list of selectable counts shown in a three-column grid
 * through CountAdapter. The count the user types is clamped by a Handler between the field small
 * and the count currently selected in the adapter, through the static CountAdapter.select.
 * Submitting posts the typed count, the selected count, the fund id and a secondary password as
 * JSON. A success dialog closes the screen when confirmed.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.CountAdapter;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.CodeBean;
import com.quadetix.xj.bean.CountBean;
import com.quadetix.xj.bean.FundDetailBean;
import com.quadetix.xj.bean.GroupBuyLimitBean;
import com.quadetix.xj.bean.WarehouseBean;
import com.quadetix.xj.dialog.DialogOrderNo;
import com.quadetix.xj.network.Api;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.utils.Converter;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.StringUtils;
import com.quadetix.xj.utils.ToastUtils;
import com.quadetix.xj.utils.VerifyUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 合购
 */
public class ReleaseHeGouActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Looked up in initEvent but not read anywhere else in this class.
     */
    private EditText ed_vip_level;

    /**
     * Last value the handler forced into ed_amount after a clamp; only the handler writes it.
     */
    private int useAmount = 0;

    private TextView tv_range, tv_time, tv_condition, tv_start, tv_use, tv_total;
    private EditText ed_amount, ed_total, ed_pwd;
    private ImageView tv_less, tv_plus, tv_less_total, tv_plus_total;
    private TextView tv1, tv2;


    private RecyclerView rvCount;
    CountAdapter countAdapter;

    /**
     * Message code that ed_amount's TextWatcher posts on every text change so the range check runs
     * on the handler.
     */
    private static final int MEG = 1001;
    private static final int MEG_TOTAL = 1002;

    private String amount;

    /**
     * Read from the "id" extra set by openActivity; stays 0 if no intent is present or the extra
     * is missing.
     */
    private int id;  //基金ID

    FundDetailBean bean;

    GroupBuyLimitBean limitBean; //合购限制

    /**
     * Upper bound for ed_amount, re-derived from the selected grid item before each check; falls
     * back to 2 when that lookup throws.
     */
    private int max; //最大购买

    private int maxF;

    private int minF;

    /**
     * Lower bound shared by the handler's clamp and lessAmount.
     */
    private int small = 1; //最小购买， 默认1



    /**
     * Entry point for other screens; the id extra is read back in initEvent.
     */
    public static void openActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, ReleaseHeGouActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the app-wide activity list; onDestroy undoes this with finishSingle.
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.act_release_he_gou);
        adaptVirtualBar();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the secondary-password check is repeated
        // after leaving and coming back, not only on first open.
        VerifyUtil.judgeSecPwd(this, getSupportFragmentManager());
    }

    /**
     * Views are bound before the requests start, because the callbacks write into tv_use,
     * tv_range, tv_total and rvCount. rvCount is found before getCountList, so its callback always
     * sees the view.
     */
    private void initEvent() {
        initTitleView(findViewById(R.id.layout_title));
        titleName.setText(R.string.hg_3);
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getIntExtra("id", 0);
        }
        ((TextView) findViewById(R.id.tv_je_hint)).setText(R.string.hg_4);
        ed_vip_level = findViewById(R.id.ed_vip_level);
        tv_use = findViewById(R.id.tv_use);
        tv_total = findViewById(R.id.tv_total);
        tv_range = findViewById(R.id.tv_range);
        tv_time = findViewById(R.id.tv_publish_name);
        tv_condition = findViewById(R.id.tv_condition);
        tv_less = findViewById(R.id.tv_less);
        tv_plus = findViewById(R.id.tv_plus);
        ed_amount = findViewById(R.id.ed_amount);
        tv_less_total = findViewById(R.id.tv_less_total);
        tv_plus_total = findViewById(R.id.tv_plus_total);
        ed_total = findViewById(R.id.ed_total);
        ed_pwd = findViewById(R.id.ed_pwd);
        tv_start = findViewById(R.id.tv_start);
        tv_less.setOnClickListener(this);
        tv_plus.setOnClickListener(this);
        tv_start.setOnClickListener(this);
        tv_less_total.setOnClickListener(this);
        tv_plus_total.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        initListener();
        getFundDetail(id);
        getFundMessage(id);

        tv1 = findViewById(R.id.tv_1);
        tv2 = findViewById(R.id.tv_2);
        rvCount = findViewById(R.id.rv_count);

        getCountList();

    }

    private void initListener() {
        ed_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only posts a message; the clamp itself runs later in handleMessage, outside the
                // text-change callback.
                MyHandler.sendEmptyMessage(MEG);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Fills the count grid. A response code of 1 or an empty data list leaves countAdapter null,
     * which later makes BuyFund refuse to submit and makes the bound fall back to 2.
     */
    private void getCountList() {
        showLoading(true);
        Call<ResponseBody> call = ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/order/fenshuH");
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissLoading();
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        String json = new String(response.body().bytes());
                        CountBean bean = GsonUtil.GsonToBean(json, CountBean.class);
                        // Code 1 is treated as failure and dropped without any message to the
                        // user.
                        if (bean.code == 1) {
                            return;
                        }
                        if (bean.data.size() != 0) {
                            countAdapter = new CountAdapter(ReleaseHeGouActivity.this, bean.data);
                            // The layout manager and adapter are attached only once data arrives,
                            // so the grid stays empty until then.
                            rvCount.setLayoutManager(new GridLayoutManager(ReleaseHeGouActivity.this, 3));
                            rvCount.setAdapter(countAdapter);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
            }
        });
    }

    /**
     * Fetches the per-fund pre-purchase data and shows its amount in tv_use; a code of 1 leaves
     * the field unchanged.
     */
    private void getFundMessage(int id) {
        showLoading(true);
        Call<ResponseBody> call = ApiManager.getInstence().getDailyService().get(Api.getLoginRearHead(), "pictetx/app/project/beforeBuy/" + id);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dismissLoading();
                if (response.body() == null) {
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        String json = new String(response.body().bytes());
                        WarehouseBean bean = GsonUtil.GsonToBean(json, WarehouseBean.class);
                        if (bean.getCode() == 1) {
                            return;
                        }
                        tv_use.setText(bean.getData().getAmount());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissLoading();
            }
        });
    }

    /**
     * 获取基金详细
     */
    private void getFundDetail(int id) {
        // The id is sent as a query parameter, unlike getFundMessage, which appends it to the
        // path.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Uses a fixed Basic authorization value rather than Api.getLoginRearHead(), and shows no
        // loading indicator.
        Call<ResponseBody> call = ApiManager.getInstence().getDailyService().get("Basic YOUR_CLIENT_CREDENTIALS", "pictetx/app/project", map);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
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
                        String json = new String(response.body().bytes());
                        FundDetailBean bean = GsonUtil.GsonToBean(json, FundDetailBean.class);
                        if (bean.getCode() == 1) {
                            return;
                        }
                        // A successful response without data shows the hg_5 message and skips
                        // setData, so tv_range and tv_total keep their layout text.
                        if (bean.getData() == null) {
                            ToastUtils.showCenter(getString(R.string.hg_5));
                            return;
                        }
                        setData(bean);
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
     * Keeps the bean and shows its minimum money twice: with the currency string appended in
     * tv_range and as a bare number in tv_total.
     */
    private void setData(FundDetailBean bean) {
        this.bean = bean;
        tv_range.setText(bean.getData().getRuleminmoney() + getString(R.string.yuan));
        tv_total.setText(bean.getData().getRuleminmoney() + "");

    }



    /**
     * Clamps ed_amount on the main thread. Writing the clamped text fires the TextWatcher again,
     * which posts another MEG; that second pass finds the value in range and stops. Example:
     * selected item "5", user types 8, so a toast shows hg_2 plus 5, the field becomes "5" and the
     * cursor goes to the end.
     */
    private Handler MyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MEG:
                    try {
                        // Throws while countAdapter is still null or nothing valid is selected;
                        // the catch then sets the bound to 2.
                        max = Integer.valueOf(countAdapter.list.get(CountAdapter.select));
                    } catch (Exception e) {
                        max = 2;
                    }
                    String amount = ed_amount.getText().toString();
                    // An emptied field is left alone so the user can clear it and type again
                    // without an immediate toast.
                    if (amount == null || amount.isEmpty()) {
                        return;
                    }
                    int input = Converter.getAsInteger(amount);
                    if (input < small) {
                        ToastUtils.showCenter(getString(R.string.hg_1) + small);
                        useAmount = small;
                        String clampedText = Converter.getAsString(useAmount);
                        ed_amount.setText(clampedText);
                        // Puts the cursor after the rewritten text, since setText would otherwise
                        // move it to the start.
                        ed_amount.setSelection(clampedText.length());
                    } else if (input > max) {
                        ToastUtils.showCenter(getString(R.string.hg_2) + max);
                        useAmount = max;
                        String clampedText = Converter.getAsString(useAmount);
                        ed_amount.setText(clampedText);
                        ed_amount.setSelection(clampedText.length());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    // 发布基金
    private void BuyFund() {
        // Checks run in this order: grid loaded, count entered, count parseable, password entered.
        // Each failure shows its own message and sends nothing.
        HashMap<String, Object> map = new HashMap<>();

        String count = ed_amount.getText().toString();

        if (countAdapter == null || countAdapter.list == null || countAdapter.list.isEmpty()) {

            ToastUtils.showCenter(getString(R.string.hg_6));
            return;
        }

        if (StringUtils.isStrEmpty(count)) {
            ToastUtils.showCenter(getString(R.string.hg_8));
            return;
        }
        try {
            // Integer.valueOf rejects non-numeric or overflowing text, which is caught and
            // reported as hg_7.
            map.put("buyCount", Integer.valueOf(count));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showCenter(getString(R.string.hg_7));
            return;
        }
        if (StringUtils.isStrEmpty(ed_pwd.getText().toString())) {
            ToastUtils.showLocCenter(getString(R.string.hg_9));
            return;
        }

        // Uses the same static selection index that sets the handler's upper bound, so the request
        // carries the count the user picked.
        map.put("count",Integer.valueOf(countAdapter.list.get(CountAdapter.select)));
        map.put("projectid",id);
        // Only the password is trimmed before sending; buyCount is parsed from the untrimmed text.
        map.put("secpwd", ed_pwd.getText().toString().trim());

        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse(Api.MEDIA_TYPE_JSON), json);
        Call<ResponseBody> call = ApiManager.getInstence().getDailyService().post(Api.getLoginRearHead(), "pictetx/app/order/hg", body);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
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
                        String str = new String(response.body().bytes());
                        CodeBean codeBean = GsonUtil.GsonToBean(str, CodeBean.class);
                        // Code 0 shows the order dialog with the returned data, and confirming it
                        // closes the screen. Execution then continues to the toast below, so the
                        // server message also appears.
                        if (codeBean.getCode() == 0) {
                            DialogOrderNo dialogOrderNo = new DialogOrderNo(ReleaseHeGouActivity.this, getString(R.string.hg_10), codeBean.getData());
                            dialogOrderNo.iHintClick = new DialogOrderNo.IHintClick() {
                                @Override
                                public void isOk() {
                                    finish();
                                }
                            };
                            dialogOrderNo.show();
                        } else if (VerifyUtil.showGuideDialog(codeBean.getCode())) {
                            VerifyUtil.judgeShowDialog(codeBean.getCode(), ReleaseHeGouActivity.this, getSupportFragmentManager(), codeBean.getMsg());
                            return;
                        }
                        ToastUtils.showLocCenter(codeBean.getMsg());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures show the throwable's message directly.
                ToastUtils.showLocCenter(t.getMessage());
            }
        });
    }



    @Override
    public void onClick(View i) {
        // Plus and minus pairs bind to separate fields: tv_plus and tv_less to ed_amount, the
        // _total pair to ed_total.
        switch (i.getId()) {
            case R.id.tv_plus:
                plusAmount();
                break;
            case R.id.tv_plus_total:
                plusAmountTotal();
                break;
            case R.id.tv_less:
                lessAmount();
                break;
            case R.id.tv_less_total:
                lessAmountTotal();
                break;
            case R.id.tv_start:
                BuyFund();   //购买
                break;
            case R.id.tv_cancel:
                finish();  // 取消
                break;
        }
    }

    /**
     * Raises ed_total by one unless it has reached maxF; an empty field is ignored rather than
     * treated as 0.
     */
    private void plusAmountTotal() {
        if (StringUtils.isStrEmpty(ed_total.getText().toString().trim())) return;
        int i = Integer.valueOf(ed_total.getText().toString().trim());
        // Example: maxF 10 with field "10" shows hg_11 and leaves the field unchanged.
        if (i >= maxF) {
            ToastUtils.showCenter(getString(R.string.hg_11));
        } else {
            ed_total.setText(++i + "");
        }
    }

    /**
     * Lowers ed_total by one, stopping at minF with the hg_12 message.
     */
    private void lessAmountTotal() {
        if (StringUtils.isStrEmpty(ed_total.getText().toString().trim())) return;
        int i = Integer.valueOf(ed_total.getText().toString().trim());
        if (i <= minF) {
            ToastUtils.showCenter(getString(R.string.hg_12));
        } else {
            ed_total.setText(--i + "");
        }
    }


    private void plusAmount() {
        // An empty field, as on a fresh screen, counts as 0, so the first tap gives 1.
        String s = ed_amount.getText().toString().trim();
        int i = StringUtils.isStrEmpty(s) ? 0 : Integer.valueOf(s);
        try {
            max = Integer.valueOf(countAdapter.list.get(CountAdapter.select));
        } catch (Exception e) {
            max = 2;
        }
        // The upper bound is the selected share count, computed as in the handler.
        if (i >= max) {
            // Example: bound 3 with field "3" shows hg_11 and leaves the text as is, while "2"
            // becomes "3".
            ToastUtils.showCenter(R.string.hg_11);
        } else {
            ed_amount.setText(++i + "");
        }
    }

    /**
     * Unlike plusAmount, an empty field does nothing here, and the floor is small rather than 0.
     */
    private void lessAmount() {
        if (StringUtils.isStrEmpty(ed_amount.getText().toString().trim())) return;
        int i = Integer.valueOf(ed_amount.getText().toString().trim());
        // Example: with small = 1, a field of "1" shows hg_12, while "4" becomes "3".
        if (i <= small) {
            ToastUtils.showCenter(R.string.hg_12);
        } else {
            // The new text also goes through the TextWatcher and handler, but a decremented
            // in-range value passes the clamp unchanged.
            ed_amount.setText(--i + "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending MEG messages so handleMessage cannot touch views after the activity is
        // gone.
        MyHandler.removeCallbacksAndMessages(null);
        // Pairs with addActivity in onCreate to remove this screen from the app-wide list.
        LCApp.getInstance().finishSingle(this);
    }
}
