/*
 * Calls UiUtil.applyTheme before super.onCreate, which is the point where a theme must be set to
 * take effect for the activity's views.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.seltavo.yuanwuyou.base.util.UiUtil;

public class BaseAppCompatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        UiUtil.applyTheme(this);
        super.onCreate(savedInstanceState);
    }
}
