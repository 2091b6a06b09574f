/*
 * Connects UserServiceActivity's WebView, back button and title fields to views found by id. Each
 * lookup must find a view of the stated type or the binding fails. unbind nulls the three fields
 * and may run only once.
 */
package com.dortaro.csdapp;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserServiceActivity_ViewBinding implements Unbinder {
  private UserServiceActivity target;

  public UserServiceActivity_ViewBinding(UserServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserServiceActivity_ViewBinding(UserServiceActivity target, View source) {
    this.target = target;

    target.userWebview = Utils.findRequiredViewAsType(source, R.id.user_webview, "field 'userWebview'", WebView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    UserServiceActivity target = this.target;
    // Having no target means unbind has already run, so it throws rather than clearing the fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userWebview = null;
    target.back = null;
    target.title = null;
  }
}
