/*
 * Connects GalvanismOrderActivity's view fields to views found under a root view and sends clicks
 * on the organization row, device row and order button to onViewClicked. The one-argument
 * constructor uses the activity window's decor view as that root. unbind reverses every binding
 * and may run only once.
 */
package com.dallavan.penyikang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavan.penyikang.R;

public class GalvanismOrderActivity_ViewBinding implements Unbinder {
  private GalvanismOrderActivity target;

  private View view2131296479;

  private View view2131296474;

  private View view2131296308;

  @UiThread
  public GalvanismOrderActivity_ViewBinding(GalvanismOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalvanismOrderActivity_ViewBinding(final GalvanismOrderActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewDate = Utils.findRequiredViewAsType(source, R.id.recyclerView_date, "field 'recyclerViewDate'", RecyclerView.class);
    // The same view object fills the field and gets the click listener, which goes through
    // DebouncingOnClickListener so rapid repeated taps are collapsed.
    view = Utils.findRequiredView(source, R.id.lin_organization, "field 'linOrganization' and method 'onViewClicked'");
    target.linOrganization = Utils.castView(view, R.id.lin_organization, "field 'linOrganization'", LinearLayout.class);
    // Each clickable view is kept in a field so unbind can remove its listener later.
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_machine, "field 'linMachine' and method 'onViewClicked'");
    target.linMachine = Utils.castView(view, R.id.lin_machine, "field 'linMachine'", LinearLayout.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onViewClicked'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", Button.class);
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    target.tvMachine = Utils.findRequiredViewAsType(source, R.id.tv_machine, "field 'tvMachine'", TextView.class);
    target.recyclerViewTime = Utils.findRequiredViewAsType(source, R.id.recyclerView_time, "field 'recyclerViewTime'", RecyclerView.class);
    target.linChooseTime = Utils.findRequiredViewAsType(source, R.id.lin_chooseTime, "field 'linChooseTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalvanismOrderActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewDate = null;
    target.linOrganization = null;
    target.linMachine = null;
    target.btnOrder = null;
    target.tvOrganization = null;
    target.tvMachine = null;
    target.recyclerViewTime = null;
    target.linChooseTime = null;

    // Clearing the listeners drops their hold on the activity, since each anonymous listener
    // references target.
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
  }
}
