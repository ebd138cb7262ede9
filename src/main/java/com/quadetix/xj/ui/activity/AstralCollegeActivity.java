/*
 * Screen with an image banner on top and two tabs paged by a ViewPager, each tab an
 * AstralCollegeFragment created with 1 or 2. onCreate registers the activity with LCApp, which
 * onDestroy undoes, then sets the layout and calls initEvent. initEvent builds the titles, sets
 * the banner's image loader, links tabs to the pager and then requests banner data. The network
 * callback turns the response into BannerImagesBean items and gives them to the XBanner, whose
 * loader draws each image with rounded corners.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.FragmentPagerAdapter;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.bean.AdvertisingBean;
import com.quadetix.xj.bean.BannerImagesBean;
import com.quadetix.xj.network.ApiManager;
import com.quadetix.xj.ui.fragment.AstralCollegeFragment;
import com.quadetix.xj.utils.ErrorUtils;
import com.quadetix.xj.utils.GlideUtils;
import com.quadetix.xj.utils.GsonUtil;
import com.quadetix.xj.utils.StringUtils;
import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.transformers.Transformer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 星际学院
 */
public class AstralCollegeActivity extends BaseActivity {
    private XBanner xbanner;


    private FragmentPagerAdapter pageAdapter;
    private XTabLayout tabLayout;
    private ViewPager rcViewPager;
    /**
     * Two fixed entries matched by index with fragments; the pager adapter gives fragment i the
     * title title[i].
     */
    String[] title = new String[2];
    List<Fragment> fragments = new ArrayList<>();

    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AstralCollegeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        setContentView(R.layout.activity_astral_college);
        adaptVirtualBar();
        initEvent();
    }

    private void initEvent() {
        initTitleView(findViewById(R.id.title_layout));
        titleName.setText(R.string.astral_college);
        title[0] = StringUtils.resStr(this, R.string.industry_dynamic);
        title[1]=StringUtils.resStr(this, R.string.astral_college);
        xbanner = findViewById(R.id.xbanner);
        xbanner.setPageTransformer(Transformer.Default);
        // The loader is installed before any data exists, so the banner can draw as soon as
        // setBannerData supplies items.
        initBanner(xbanner);
        tabLayout = findViewById(R.id.tabLayout);
        rcViewPager = findViewById(R.id.rc_view_pager);
        // Argument 1 pairs with title[0] and 2 with title[1].
        fragments.add(AstralCollegeFragment.newInstance(1));
        fragments.add(AstralCollegeFragment.newInstance(2));
        pageAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragments, title);
        rcViewPager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(rcViewPager);
        // Tabs exist only after setupWithViewPager has created them from the two pages, so indexes
        // 0 and 1 are valid here and these calls must follow it.
        tabLayout.getTabAt(0).setCustomView(R.layout.view_tip);
        tabLayout.getTabAt(1).setCustomView(R.layout.view_tip1);
        getAdvertisingMessage();
    }

    private void initBanner(XBanner xbanner) {
        // Banner taps are accepted but do nothing.
        xbanner.setOnItemClickListener((banner, model, view, position) -> {});
        xbanner.loadImage((banner, model, view, position) -> {
            BannerImagesBean bannerImagesBean = ((BannerImagesBean) model);
            // icon_top_up serves as both placeholder and error image; the 8 dp corner radius is
            // converted to pixels for this display.
            GlideUtils.getInstance().loadRoundCircleImage(AstralCollegeActivity.this, R.drawable.icon_top_up, R.drawable.icon_top_up,bannerImagesBean.getImageUrl(), (ImageView) view, GlideUtils.dip2px(AstralCollegeActivity.this, 8f));
        });
    }

    private void  getAdvertisingMessage(){
        Map<String,Object> map = new HashMap<>();
        // The single query parameter selects the banner campaign sent to "pictetx/CampaignDetail".
        map.put("code","actitle:banner");
        ApiManager.getInstence().getDailyService().get("Basic YOUR_BASIC_AUTH_CREDENTIALS","pictetx/CampaignDetail",map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null body marks an unsuccessful response; ErrorUtils reads the error and
                // nothing is shown in the banner.
                if (response.body()==null){
                    try {
                        ErrorUtils.getInstence().getErrorMsg(response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                try {
                    // bytes() reads the whole body and can throw IOException, caught below; the
                    // bytes become a String with the platform default charset.
                    AdvertisingBean advertisingBean = GsonUtil.GsonToBean(new String(response.body().bytes()),AdvertisingBean.class);
                    // A code of 1 ends processing, and so does missing or empty content, leaving
                    // the banner empty.
                    if (advertisingBean.getCode() == 1){
                        return;
                    }
                    if (advertisingBean.getData()==null||advertisingBean.getData().getContent().isEmpty()){
                        return;
                    }
                    List<BannerImagesBean> images = new ArrayList<>();
                    // Each content entry maps url to url, title to title and image to imageUrl,
                    // keeping the server's order.
                    for (int i = 0;i< advertisingBean.getData().getContent().size();i++){
                        AdvertisingBean.DataBean.ContentBean contentBean =advertisingBean.getData().getContent().get(i);
                        BannerImagesBean bannerBean = new BannerImagesBean();
                        bannerBean.setUrl(contentBean.getUrl());
                        bannerBean.setTitle(contentBean.getTitle());
                        bannerBean.setImageUrl(contentBean.getImage());
                        images.add(bannerBean);
                    }
                    xbanner.setBannerData(images);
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
