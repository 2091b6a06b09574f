/*
 * Connects MainFragment to its layout. Each view with a matching field is looked up by ID and
 * assigned to that field. Clicks on the two arrows, tvShenWei, tvBtn and tvAdd all call
 * target.onViewClick. The constructor needs the fragment's inflated view as source, and every
 * listed ID must be present in it. unbind reverses the work by clearing the fields and the
 * listeners, and it can run only once per binding.
 */
package com.dortaro.csdapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortaro.csdapp.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Click views are kept here so unbind can remove their listeners; tvShenWei, tvBtn and tvAdd
   * have no field in the fragment.
   */
  private View imageLeftClickView;

  private View imageRightClickView;

  private View tvShenWeiClickView;

  private View tvBtnClickView;

  private View tvAddClickView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // If an ID is missing from source, or its view is not of the given type, the lookup throws
    // IllegalStateException naming the field from the description string.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_main, "field 'title'", TextView.class);
    target.tvYi = Utils.findRequiredViewAsType(source, R.id.tvYi, "field 'tvYi'", TextView.class);
    target.tvJi = Utils.findRequiredViewAsType(source, R.id.tvJi, "field 'tvJi'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tvYue, "field 'tvYue'", TextView.class);
    target.tvCaiShen = Utils.findRequiredViewAsType(source, R.id.tvCaiShen, "field 'tvCaiShen'", TextView.class);
    target.tvFuShen = Utils.findRequiredViewAsType(source, R.id.tvFuShen, "field 'tvFuShen'", TextView.class);
    target.tvXiShen = Utils.findRequiredViewAsType(source, R.id.tvXiShen, "field 'tvXiShen'", TextView.class);
    target.tvTD = Utils.findRequiredViewAsType(source, R.id.tvTD, "field 'tvTD'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.imageLeft, "field 'imageLeft' and method 'onViewClick'");
    target.imageLeft = Utils.castView(view, R.id.imageLeft, "field 'imageLeft'", ImageView.class);
    imageLeftClickView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another one, so a
    // fast double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageRight, "field 'imageRight' and method 'onViewClick'");
    target.imageRight = Utils.castView(view, R.id.imageRight, "field 'imageRight'", ImageView.class);
    imageRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShenWei, "method 'onViewClick'");
    tvShenWeiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBtn, "method 'onViewClick'");
    tvBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onViewClick'");
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // Clearing target first makes any second call throw instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.title = null;
    target.tvYi = null;
    target.tvJi = null;
    target.tvYue = null;
    target.tvCaiShen = null;
    target.tvFuShen = null;
    target.tvXiShen = null;
    target.tvTD = null;
    target.imageLeft = null;
    target.imageRight = null;

    // Removing the listeners stops the anonymous classes, which hold target, from keeping the
    // fragment reachable through its old views.
    imageLeftClickView.setOnClickListener(null);
    imageLeftClickView = null;
    imageRightClickView.setOnClickListener(null);
    imageRightClickView = null;
    tvShenWeiClickView.setOnClickListener(null);
    tvShenWeiClickView = null;
    tvBtnClickView.setOnClickListener(null);
    tvBtnClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
  }
}
