package com.melrilin.punch.app.activity;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
    public ProgressDialog loadingDialog;

    public void showLoading(String text) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(text);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
