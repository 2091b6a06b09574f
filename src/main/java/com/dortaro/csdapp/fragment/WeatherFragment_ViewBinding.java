/*
 * Wires WeatherFragment's view fields to views found in a given root and routes tvAddress clicks
 * to onViewClicked; unbind undoes both. Each id is looked up as required and cast to the field's
 * type, so a layout missing an id, or holding a view of another type there, fails when binding
 * rather than later. The tvAddress view is kept apart from the field so that unbind can still
 * detach its listener after the fields are cleared.
 */
package com.dortaro.csdapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortaro.csdapp.R;

public class WeatherFragment_ViewBinding implements Unbinder {
  private WeatherFragment target;

  /**
   * Held so unbind can reach the clickable view even after target.tvAddress has been set to null.
   */
  private View tvAddressView;

  @UiThread
  public WeatherFragment_ViewBinding(final WeatherFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The debouncing listener suppresses immediate repeat clicks, so a quick double tap launches
    // the permission request only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDu = Utils.findRequiredViewAsType(source, R.id.tvDu, "field 'tvDu'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tvWeather, "field 'tvWeather'", TextView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tvNull, "field 'tvNull'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tvShi, "field 'tvShi'", TextView.class);
    target.tvTemperature1 = Utils.findRequiredViewAsType(source, R.id.tvTemperature1, "field 'tvTemperature1'", TextView.class);
    target.tvTemperature2 = Utils.findRequiredViewAsType(source, R.id.tvTemperature2, "field 'tvTemperature2'", TextView.class);
    target.tvTemperature3 = Utils.findRequiredViewAsType(source, R.id.tvTemperature3, "field 'tvTemperature3'", TextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherFragment target = this.target;
    // The target is cleared before the fields, so a second unbind finds it null and throws; each
    // binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvDu = null;
    target.tvWeather = null;
    target.tvNull = null;
    target.tvTime = null;
    target.tvShi = null;
    target.tvTemperature1 = null;
    target.tvTemperature2 = null;
    target.tvTemperature3 = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.tvCount = null;
    target.recycler = null;

    // Removing the listener stops the view from holding a reference back to the fragment through
    // the click callback.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
  }
}
