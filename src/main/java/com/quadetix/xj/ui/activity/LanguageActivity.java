/*
 * Lets the user choose Simplified Chinese or English and ticks the option that matches the stored
 * app language. Choosing the language already in use only closes the screen. Choosing the other
 * one writes the new configuration and restarts the app from WelcomeActivity in a fresh task.
 */
package com.quadetix.xj.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quadetix.xj.LCApp;
import com.quadetix.xj.R;
import com.quadetix.xj.base.BaseActivity;
import com.quadetix.xj.databinding.ActivityLanguageBinding;
import com.quadetix.xj.utils.LangUtils;

import java.util.Locale;

/**
 * 语言切换：中文 / English，切换后从启动页重新进入
 */
public class LanguageActivity extends BaseActivity {

    private ActivityLanguageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LCApp.getInstance().addActivity(this);
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adaptVirtualBar();
        initTitleView(binding.titleLayout.getRoot());
        titleName.setText(R.string.lang_title);

        // Only language codes are compared, so any stored value other than English, including
        // null, ticks the Chinese option.
        boolean english = TextUtils.equals(LangUtils.getAppLanguage(), Locale.ENGLISH.getLanguage());
        // iv_g1 勾选中文，iv_g2 勾选英文
        binding.ivG1.setVisibility(english ? View.INVISIBLE : View.VISIBLE);
        binding.ivG2.setVisibility(english ? View.VISIBLE : View.INVISIBLE);
        binding.llZ.setOnClickListener(v -> switchLanguage(Locale.SIMPLIFIED_CHINESE));
        binding.llE.setOnClickListener(v -> switchLanguage(Locale.ENGLISH));
    }

    private void switchLanguage(Locale locale) {
        // getLanguage ignores the region, so Simplified Chinese matches a stored "zh".
        if (TextUtils.equals(LangUtils.getAppLanguage(), locale.getLanguage())) {
            finish();
            return;
        }
        LangUtils.createConfiguration(LCApp.getContext(), locale);
        Intent intent = new Intent(this, WelcomeActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so no screen is left
        // showing strings from the old language.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LCApp.getInstance().finishSingle(this);
    }
}
