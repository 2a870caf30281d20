/*
 * Assigns each of the splash screen's view fields by id when created, and clears them all in
 * unbind. The one-argument constructor looks the views up in the activity's decor view, and the
 * two-argument one takes any root view. Every lookup is required, so a layout without one of these
 * ids fails at binding with an exception that names the field.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.tornerex.yanting.R;
import pl.droidsonroids.gif.GifImageView;

/**
 * Binds the start screen's views: the plain splash, the ad layer with its banner, countdown and skip, and the start image.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Looks in the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    target.vStart = Utils.findRequiredView(source, R.id.act_aplash, "field 'vStart'");
    target.vAdStart = Utils.findRequiredView(source, R.id.act_aplash_ad, "field 'vAdStart'");
    target.gifImg = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'gifImg'", GifImageView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.splash_time, "field 'time_tv'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.splash_img, "field 'img'", ImageView.class);
    target.vTime = Utils.findRequiredView(source, R.id.rl_time, "field 'vTime'");
    target.splash_images = Utils.findRequiredViewAsType(source, R.id.splash_images, "field 'splash_images'", ConvenientBanner.class);
    target.skip_cv = Utils.findRequiredViewAsType(source, R.id.skip_cv, "field 'skip_cv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.vStart = null;
    target.vAdStart = null;
    target.gifImg = null;
    target.time_tv = null;
    target.img = null;
    target.vTime = null;
    target.splash_images = null;
    target.skip_cv = null;
  }
}
