/*
 * Shows a form for phone number, nickname, name and ID number, and opens MainActivity when the
 * login button is tapped.
 */
package com.seltavo.yuanwuyou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.seltavo.yuanwuyou.R;

/**
 * 登录时补充手机号、昵称、姓名、证件号等信息
 */
public class Login2Activity extends BaseActivity {
    private Button loginButton;

    @Override
    protected int getLayoutId() {
        // BaseActivity.onCreate inflates this id (0 would throw); onCreate below sets it again.
        return R.layout.activity_login2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        EditText telEditText = (EditText) findView(R.id.tel_et);
        EditText nicknameEditText = (EditText) findView(R.id.nickname_et);
        EditText nameEditText = (EditText) findView(R.id.name_et);
        EditText cardEditText = (EditText) findView(R.id.card_et);
        loginButton = (Button) findView(R.id.login_btn);

        // The click starts MainActivity without finishing this activity, so Back from MainActivity
        // returns to this form. The Intent carries no extras.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Login2Activity.this, MainActivity.class));
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView replaces the view hierarchy that super.onCreate inflated with a new copy
        // of the same layout. initView then runs again to bind its fields and the click listener
        // to the views now on screen.
        setContentView(R.layout.activity_login2);
        initView();
    }
}
