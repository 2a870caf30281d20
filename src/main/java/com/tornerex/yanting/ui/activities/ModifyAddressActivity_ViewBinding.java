/*
 * Connects a ModifyAddressActivity to its views: the constructor fills etName, etphone and etAddr
 * from the view tree and wires modify_addr_save to btnClick through a debounced listener, keeping
 * that view so unbind can detach the listener. unbind clears the three fields and the listener,
 * and throws if called a second time.
 */
package com.tornerex.yanting.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornerex.yanting.R;

public class ModifyAddressActivity_ViewBinding implements Unbinder {
  private ModifyAddressActivity target;

  private View view2131297216;

  @UiThread
  public ModifyAddressActivity_ViewBinding(ModifyAddressActivity target) {
    // Defaults the lookup root to the decor view, which covers the activity's entire content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyAddressActivity_ViewBinding(final ModifyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.modify_addr_name, "field 'etName'", EditText.class);
    target.etphone = Utils.findRequiredViewAsType(source, R.id.modify_addr_phone, "field 'etphone'", EditText.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.modify_addr_addr, "field 'etAddr'", EditText.class);
    // The save view has no field in the activity, so this class keeps its own reference to it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.modify_addr_save, "method 'btnClick'");
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyAddressActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etphone = null;
    target.etAddr = null;

    view2131297216.setOnClickListener(null);
    view2131297216 = null;
  }
}
