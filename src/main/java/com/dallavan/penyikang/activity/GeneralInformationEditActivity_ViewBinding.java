/*
 * Connects a GeneralInformationEditActivity to its layout. The constructor looks up 53 views by id
 * and stores each one in a field of the activity. It also attaches a debounced click listener to
 * 15 of them, and each listener forwards every tap to the activity's single onViewClicked(View).
 * Those 15 views are also kept in this object's own fields, because unbind nulls the activity's
 * fields first and still needs the views to detach their listeners. Construct it once, after the
 * activity has its content view, then call unbind at most once, since a second call throws.
 */
package com.dallavan.penyikang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavan.penyikang.R;

public class GeneralInformationEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private GeneralInformationEditActivity target;

  /**
   * Each of these fields holds one of the 15 views that got a click listener, so unbind can still
   * reach the view after the matching activity field is cleared.
   */
  private View tvSourceView;
  private View ivDeclineView;
  private View ivAddView;
  private View tvDeliveryDateView;
  private View tvUserBirthdayView;
  private View tvDegreeOfEducationView;
  private View btnCommitView;
  private View tvUserAddressBigView;
  private View tvChooseHospitalView;
  private View tvBeforePregnancyWeightView;
  private View tvBeforeDeliveryWeightView;
  private View tvUserHeightView;
  private View tvUserWeightNowView;
  private View tvWaistlineView;
  private View tvHiplineView;

  /**
   * Binds against the whole window, so the activity must already have called setContentView;
   * otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public GeneralInformationEditActivity_ViewBinding(GeneralInformationEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id. A missing id, or a view of the wrong class,
   * makes the lookup throw with the quoted description in its message. Fields assigned before the
   * failing lookup stay set.
   */
  @UiThread
  public GeneralInformationEditActivity_ViewBinding(final GeneralInformationEditActivity target,
      View source) {
    this.target = target;

    // Scratch holder reused for each clickable view, because the listener and the stored View
    // field need the plain View, not only the cast result.
    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etBinganNumber = Utils.findRequiredViewAsType(source, R.id.et_binganNumber, "field 'etBinganNumber'", EditText.class);
    // Plain lookup followed by a cast, instead of findRequiredViewAsType, so the same View object
    // can be kept and given a listener. The description names both the field and the method, so an
    // error points at either use.
    view = Utils.findRequiredView(source, R.id.tv_source, "field 'tvSource' and method 'onViewClicked'");
    target.tvSource = Utils.castView(view, R.id.tv_source, "field 'tvSource'", TextView.class);
    tvSourceView = view;
    // The debouncing listener drops a tap that arrives while an earlier click is still being
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through unchanged, so the activity must switch on p0.getId() to
        // tell the 15 sources apart. For example, a tap on tv_hipline reaches onViewClicked with a
        // view whose id is R.id.tv_hipline.
        target.onViewClicked(p0);
      }
    });
    // iv_decline and iv_add, further down, share the same handler as every other clickable view;
    // only their ids separate them inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_decline, "field 'ivDecline' and method 'onViewClicked'");
    target.ivDecline = Utils.castView(view, R.id.iv_decline, "field 'ivDecline'", ImageView.class);
    ivDeclineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so taps on this view reach no code set up here.
    target.tvDeliveryNumbers = Utils.findRequiredViewAsType(source, R.id.tv_deliveryNumbers, "field 'tvDeliveryNumbers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deliveryDate, "field 'tvDeliveryDate' and method 'onViewClicked'");
    target.tvDeliveryDate = Utils.castView(view, R.id.tv_deliveryDate, "field 'tvDeliveryDate'", TextView.class);
    tvDeliveryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvIncreaseWeight and tvBmi, further down, are looked up directly as TextView with no click
    // wiring, unlike the weight and height fields around them.
    target.tvIncreaseWeight = Utils.findRequiredViewAsType(source, R.id.tv_increaseWeight, "field 'tvIncreaseWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_userBirthday, "field 'tvUserBirthday' and method 'onViewClicked'");
    target.tvUserBirthday = Utils.castView(view, R.id.tv_userBirthday, "field 'tvUserBirthday'", TextView.class);
    tvUserBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_degreeOfEducation, "field 'tvDegreeOfEducation' and method 'onViewClicked'");
    target.tvDegreeOfEducation = Utils.castView(view, R.id.tv_degreeOfEducation, "field 'tvDegreeOfEducation'", TextView.class);
    tvDegreeOfEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button goes through the same onViewClicked as the picker fields, so submitting
    // depends on that method having a branch for R.id.btn_commit.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A run of non-clickable lookups. Each lookup is independent of the others in the same tree,
    // so a radio group being found after its buttons makes no difference.
    target.linDeliveryLayout = Utils.findRequiredViewAsType(source, R.id.lin_deliveryLayout, "field 'linDeliveryLayout'", LinearLayout.class);
    target.rb1ofFirst = Utils.findRequiredViewAsType(source, R.id.rb_1ofFirst, "field 'rb1ofFirst'", RadioButton.class);
    target.rb2ofFirst = Utils.findRequiredViewAsType(source, R.id.rb_2ofFirst, "field 'rb2ofFirst'", RadioButton.class);
    target.rb1ofSecond = Utils.findRequiredViewAsType(source, R.id.rb_1ofSecond, "field 'rb1ofSecond'", RadioButton.class);
    target.rb2ofSecond = Utils.findRequiredViewAsType(source, R.id.rb_2ofSecond, "field 'rb2ofSecond'", RadioButton.class);
    target.rb3ofSecond = Utils.findRequiredViewAsType(source, R.id.rb_3ofSecond, "field 'rb3ofSecond'", RadioButton.class);
    target.etProfession = Utils.findRequiredViewAsType(source, R.id.et_profession, "field 'etProfession'", EditText.class);
    target.rgSecond = Utils.findRequiredViewAsType(source, R.id.rg_second, "field 'rgSecond'", RadioGroup.class);
    target.rgFirst = Utils.findRequiredViewAsType(source, R.id.rg_first, "field 'rgFirst'", RadioGroup.class);
    // Every id that has a listener must also appear in unbind's listener-removal block; otherwise
    // its listener keeps holding the target after unbind.
    view = Utils.findRequiredView(source, R.id.tv_userAddressBig, "field 'tvUserAddressBig' and method 'onViewClicked'");
    target.tvUserAddressBig = Utils.castView(view, R.id.tv_userAddressBig, "field 'tvUserAddressBig'", TextView.class);
    tvUserAddressBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chooseHospital, "field 'tvChooseHospital' and method 'onViewClicked'");
    target.tvChooseHospital = Utils.castView(view, R.id.tv_chooseHospital, "field 'tvChooseHospital'", TextView.class);
    tvChooseHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beforePregnancyWeight, "field 'tvBeforePregnancyWeight' and method 'onViewClicked'");
    target.tvBeforePregnancyWeight = Utils.castView(view, R.id.tv_beforePregnancyWeight, "field 'tvBeforePregnancyWeight'", TextView.class);
    tvBeforePregnancyWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beforeDeliveryWeight, "field 'tvBeforeDeliveryWeight' and method 'onViewClicked'");
    target.tvBeforeDeliveryWeight = Utils.castView(view, R.id.tv_beforeDeliveryWeight, "field 'tvBeforeDeliveryWeight'", TextView.class);
    tvBeforeDeliveryWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The small-address field is an editable text view and gets no listener, while the
    // large-address field just above it is tapped to open a handler.
    target.etUserAddressSmall = Utils.findRequiredViewAsType(source, R.id.et_userAddressSmall, "field 'etUserAddressSmall'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_userHeight, "field 'tvUserHeight' and method 'onViewClicked'");
    target.tvUserHeight = Utils.castView(view, R.id.tv_userHeight, "field 'tvUserHeight'", TextView.class);
    tvUserHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userWeightNow, "field 'tvUserWeightNow' and method 'onViewClicked'");
    target.tvUserWeightNow = Utils.castView(view, R.id.tv_userWeightNow, "field 'tvUserWeightNow'", TextView.class);
    tvUserWeightNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waistline, "field 'tvWaistline' and method 'onViewClicked'");
    target.tvWaistline = Utils.castView(view, R.id.tv_waistline, "field 'tvWaistline'", TextView.class);
    tvWaistlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hipline, "field 'tvHipline' and method 'onViewClicked'");
    target.tvHipline = Utils.castView(view, R.id.tv_hipline, "field 'tvHipline'", TextView.class);
    tvHiplineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the end, the lookups only fill fields, with no listeners, so unbind handles
    // them just by nulling the activity field.
    target.rbMarried = Utils.findRequiredViewAsType(source, R.id.rb_married, "field 'rbMarried'", RadioButton.class);
    target.rbSpinsterhood = Utils.findRequiredViewAsType(source, R.id.rb_spinsterhood, "field 'rbSpinsterhood'", RadioButton.class);
    target.rgMaritalStatus = Utils.findRequiredViewAsType(source, R.id.rg_maritalStatus, "field 'rgMaritalStatus'", RadioGroup.class);
    target.tvNameTile = Utils.findRequiredViewAsType(source, R.id.tv_nameTile, "field 'tvNameTile'", TextView.class);
    target.tvBinganNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_binganNumberTitle, "field 'tvBinganNumberTitle'", TextView.class);
    target.tvChooseHospitalTitle = Utils.findRequiredViewAsType(source, R.id.tv_chooseHospitalTitle, "field 'tvChooseHospitalTitle'", TextView.class);
    target.tvSourceTitle = Utils.findRequiredViewAsType(source, R.id.tv_sourceTitle, "field 'tvSourceTitle'", TextView.class);
    target.tvDeliveryDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_deliveryDateTitle, "field 'tvDeliveryDateTitle'", TextView.class);
    target.tvBeforePregnancyWeightTitle = Utils.findRequiredViewAsType(source, R.id.tv_beforePregnancyWeightTitle, "field 'tvBeforePregnancyWeightTitle'", TextView.class);
    target.tvBeforeDeliveryWeightTitle = Utils.findRequiredViewAsType(source, R.id.tv_beforeDeliveryWeightTitle, "field 'tvBeforeDeliveryWeightTitle'", TextView.class);
    target.tvUserBirthdayTitle = Utils.findRequiredViewAsType(source, R.id.tv_userBirthdayTitle, "field 'tvUserBirthdayTitle'", TextView.class);
    target.tvUserAddressBigTitle = Utils.findRequiredViewAsType(source, R.id.tv_userAddressBigTitle, "field 'tvUserAddressBigTitle'", TextView.class);
    target.tvUserAddressSmallTitle = Utils.findRequiredViewAsType(source, R.id.tv_userAddressSmallTitle, "field 'tvUserAddressSmallTitle'", TextView.class);
    target.tvUserHeightTitle = Utils.findRequiredViewAsType(source, R.id.tv_userHeightTitle, "field 'tvUserHeightTitle'", TextView.class);
    target.tvUserWeightTitle = Utils.findRequiredViewAsType(source, R.id.tv_userWeightTitle, "field 'tvUserWeightTitle'", TextView.class);
    target.tvWaistlineTitle = Utils.findRequiredViewAsType(source, R.id.tv_waistlineTitle, "field 'tvWaistlineTitle'", TextView.class);
    target.tvHiplineTitle = Utils.findRequiredViewAsType(source, R.id.tv_hiplineTitle, "field 'tvHiplineTitle'", TextView.class);
    target.tvMaritalStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_maritalStatusTitle, "field 'tvMaritalStatusTitle'", TextView.class);
    target.tvDegreeOfEducationTitle = Utils.findRequiredViewAsType(source, R.id.tv_degreeOfEducationTitle, "field 'tvDegreeOfEducationTitle'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_jobTitle, "field 'tvJobTitle'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.linUserHeight = Utils.findRequiredViewAsType(source, R.id.lin_userHeight, "field 'linUserHeight'", LinearLayout.class);
    // rb4ofSecond is bound after rgSecond and the other rb*ofSecond buttons; this order is
    // harmless because each lookup searches the same source tree on its own.
    target.rb4ofSecond = Utils.findRequiredViewAsType(source, R.id.rb_4ofSecond, "field 'rb4ofSecond'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralInformationEditActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so if anything below throws, a retry still fails fast
    // instead of running half-cleared.
    this.target = null;

    // Drops all 53 view references the constructor set on the activity, so the activity no longer
    // points at views after unbinding.
    target.etName = null;
    target.etBinganNumber = null;
    target.tvSource = null;
    target.ivDecline = null;
    target.tvDeliveryNumbers = null;
    target.ivAdd = null;
    target.tvDeliveryDate = null;
    target.tvIncreaseWeight = null;
    target.tvUserBirthday = null;
    target.tvBmi = null;
    target.tvDegreeOfEducation = null;
    target.btnCommit = null;
    target.linDeliveryLayout = null;
    target.rb1ofFirst = null;
    target.rb2ofFirst = null;
    target.rb1ofSecond = null;
    target.rb2ofSecond = null;
    target.rb3ofSecond = null;
    target.etProfession = null;
    target.rgSecond = null;
    target.rgFirst = null;
    target.tvUserAddressBig = null;
    target.tvChooseHospital = null;
    target.tvBeforePregnancyWeight = null;
    target.tvBeforeDeliveryWeight = null;
    target.etUserAddressSmall = null;
    target.tvUserHeight = null;
    target.tvUserWeightNow = null;
    target.tvWaistline = null;
    target.tvHipline = null;
    target.rbMarried = null;
    target.rbSpinsterhood = null;
    target.rgMaritalStatus = null;
    target.tvNameTile = null;
    target.tvBinganNumberTitle = null;
    target.tvChooseHospitalTitle = null;
    target.tvSourceTitle = null;
    target.tvDeliveryDateTitle = null;
    target.tvBeforePregnancyWeightTitle = null;
    target.tvBeforeDeliveryWeightTitle = null;
    target.tvUserBirthdayTitle = null;
    target.tvUserAddressBigTitle = null;
    target.tvUserAddressSmallTitle = null;
    target.tvUserHeightTitle = null;
    target.tvUserWeightTitle = null;
    target.tvWaistlineTitle = null;
    target.tvHiplineTitle = null;
    target.tvMaritalStatusTitle = null;
    target.tvDegreeOfEducationTitle = null;
    target.tvJobTitle = null;
    target.nestedScrollView = null;
    target.linUserHeight = null;
    target.rb4ofSecond = null;

    // Listeners are removed through the views stored in this object, since the activity's fields
    // were just nulled. Each anonymous listener captures target, so leaving it attached would keep
    // the activity reachable from the view.
    tvSourceView.setOnClickListener(null);
    tvSourceView = null;
    ivDeclineView.setOnClickListener(null);
    ivDeclineView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvDeliveryDateView.setOnClickListener(null);
    tvDeliveryDateView = null;
    tvUserBirthdayView.setOnClickListener(null);
    tvUserBirthdayView = null;
    tvDegreeOfEducationView.setOnClickListener(null);
    tvDegreeOfEducationView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvUserAddressBigView.setOnClickListener(null);
    tvUserAddressBigView = null;
    tvChooseHospitalView.setOnClickListener(null);
    tvChooseHospitalView = null;
    tvBeforePregnancyWeightView.setOnClickListener(null);
    tvBeforePregnancyWeightView = null;
    tvBeforeDeliveryWeightView.setOnClickListener(null);
    tvBeforeDeliveryWeightView = null;
    tvUserHeightView.setOnClickListener(null);
    tvUserHeightView = null;
    tvUserWeightNowView.setOnClickListener(null);
    tvUserWeightNowView = null;
    tvWaistlineView.setOnClickListener(null);
    tvWaistlineView = null;
    tvHiplineView.setOnClickListener(null);
    tvHiplineView = null;
  }
}
