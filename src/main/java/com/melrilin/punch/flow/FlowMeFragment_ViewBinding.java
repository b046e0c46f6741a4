/*
 * Binds FlowMeFragment's four views by id on construction and nulls them again in unbind; it sets
 * no click listeners, as the fragment sets the settings click itself.
 */
package com.melrilin.punch.flow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liuliang.hu.ab.ss.R;

public class FlowMeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second call to unbind throws.
   */
  public FlowMeFragment target;

  @UiThread
  public FlowMeFragment_ViewBinding(FlowMeFragment target, View source) {
    this.target = target;

    target.tvSaveBytes = Utils.findRequiredViewAsType(source, R.id.tv_save_bytes, "field 'tvSaveBytes'", TextView.class);
    target.tvSaveDay = Utils.findRequiredViewAsType(source, R.id.tv_save_day, "field 'tvSaveDay'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.flowme_rootview, "field 'rootView'", ViewGroup.class);
    target.tvSettings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'tvSettings'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaveBytes = null;
    target.tvSaveDay = null;
    target.rootView = null;
    target.tvSettings = null;
  }
}
