/*
 * Binds Tab3Fragment11's refresh layout, list and back-to-top image, and sends taps on that image
 * to onViewClicked through a debounced listener. The clicked view is kept so unbind can remove its
 * listener; unbind clears the fields and may be called only once.
 */
package com.dralero.dsuser.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class Tab3Fragment11_ViewBinding implements Unbinder {
  private Tab3Fragment11 target;

  private View ivTopView;

  public Tab3Fragment11_ViewBinding(final Tab3Fragment11 target, View source) {
    this.target = target;

    View view;
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    // Stored so unbind can detach the click listener from this view.
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Tab3Fragment11 target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.recyclerView = null;
    target.ivTop = null;

    ivTopView.setOnClickListener(null);
    ivTopView = null;
  }
}
