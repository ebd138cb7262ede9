/*
 * Shows a scrollable list of area entries read from a bundled JSON file and returns the one the
 * user taps to the activity that opened it. openPage starts the screen for a result. onCreate
 * parses "countryCodeAndPhoneCode.json" into AreaBean objects and hands them to AreaAdapter. Its
 * listener puts the chosen bean under the "data" extra, sets the result and closes the screen.
 */
package com.quadetix.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadetix.xj.R;
import com.quadetix.xj.adapteritem.AreaAdapter;
import com.quadetix.xj.bean.AreaBean;
import com.quadetix.xj.databinding.ActivityAreaBinding;
import com.quadetix.xj.utils.FileUtils;

import java.util.ArrayList;

public class AreaActivity extends FragmentActivity {
    private ActivityAreaBinding binding;
    private AreaAdapter adapter;

    public static void openPage(Activity activity)
    {
        // Request code 1000 is what the caller's onActivityResult must match; the selection
        // handler also uses 1000 as the result code, not RESULT_OK.
        activity.startActivityForResult(new Intent(activity,AreaActivity.class),1000);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityAreaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutTitle.tvTitle.setText(R.string.dz1);
        binding.layoutTitle.ivBack.setOnClickListener(v->finish());
        String json=FileUtils.getJson(this,"countryCodeAndPhoneCode.json");
        // The anonymous TypeToken subclass keeps the generic type ArrayList<AreaBean>, so Gson
        // builds AreaBean elements instead of generic maps.
        ArrayList<AreaBean> list= new Gson().fromJson(json, new TypeToken<ArrayList<AreaBean>>() {}.getType());
        adapter=new AreaAdapter(list);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        adapter.iAreaListener=new AreaAdapter.IAreaListener() {
            @Override
            public void onClickArea(AreaBean areaBean) {
                Intent intent=new Intent();
                intent.putExtra("data",areaBean);
                setResult(1000,intent);
                finish();
            }
        };

    }
}
