/*
 * A full-screen dialog with agree and cancel buttons whose clicks go to a caller-supplied
 * PermissionCallback. Back and outside touches cannot cancel it, and the buttons do not close it
 * themselves, so the callback decides when to dismiss. setCallback returns the dialog so it can be
 * chained before showIfAlive.
 */
package com.melrilin.punch.flow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liuliang.hu.ab.ss.R;

public class PermissionDialog extends Dialog {
    /**
     * Set only by showIfAlive and not read in this class.
     */
    public Activity activity;
    public final Context context;
    /**
     * This dialog's own; setCallback replaces it.
     */
    public PermissionCallback callback;


    public PermissionDialog(@NonNull Context context) {
        this(context, R.style.dialogNoBg);
    }


    public PermissionDialog setCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }


    /**
     * The window is transparent and fills the screen, so only the inflated layout is visible.
     */
    public PermissionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.permission_dialog, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }

    /**
     * Skips showing when the activity is null or finishing; otherwise stores it and shows.
     */
    public void showIfAlive(Activity activity) {
        if (activity == null) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        this.activity = activity;
        show();
    }


    @OnClick({R.id.tv_agree, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                // With no callback set, a click does nothing and the dialog stays open.
                if (callback != null) {
                    callback.onAgree(this);
                }
                break;
            case R.id.tv_cancel:
                if (callback != null) {
                    callback.onCancel(this);
                }
                break;
            default:
                break;
        }
    }


    public interface PermissionCallback {

        void onAgree(Dialog dialog);

        void onCancel(Dialog dialog);
    }
}
