/*
 * Binds MineFragment's tvName and ll4 fields to their views, and routes clicks on tvName and the
 * rows ll1 to ll4 to target.onViewClick. Each ID must exist in source, or the constructor throws.
 * unbind nulls the two fields and removes all five listeners, and throws IllegalStateException if
 * called a second time.
 */
package com.dortaro.csdapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortaro.csdapp.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Held so unbind can detach every listener, including those on ll1 to ll3, which have no field
   * in the fragment.
   */
  private View tvNameClickView;

  private View ll4ClickView;

  private View ll1ClickView;

  private View ll2ClickView;

  private View ll3ClickView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // tvName and ll4 are both fields and click targets, so each is found once, cast, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClick'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    tvNameClickView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll4, "field 'll4' and method 'onViewClick'");
    target.ll4 = Utils.castView(view, R.id.ll4, "field 'll4'", LinearLayout.class);
    ll4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll1, "method 'onViewClick'");
    ll1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "method 'onViewClick'");
    ll2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "method 'onViewClick'");
    ll3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Nulling target before anything else makes a repeated call throw rather than clear the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, the fragment's onResume sees tvName as null and skips its
    // refresh.
    target.tvName = null;
    target.ll4 = null;

    tvNameClickView.setOnClickListener(null);
    tvNameClickView = null;
    ll4ClickView.setOnClickListener(null);
    ll4ClickView = null;
    ll1ClickView.setOnClickListener(null);
    ll1ClickView = null;
    ll2ClickView.setOnClickListener(null);
    ll2ClickView = null;
    ll3ClickView.setOnClickListener(null);
    ll3ClickView = null;
  }
}
