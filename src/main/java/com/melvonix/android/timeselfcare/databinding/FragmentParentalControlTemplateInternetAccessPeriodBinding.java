/*
 * Connects the views of the internet-access-period layout to typed fields so calling code does not
 * look them up by id itself. Either `inflate` overload creates the layout from its resource and
 * passes the root to `bind`. `bind` can also be called directly on a view that is already
 * inflated. `bind` finds each required child under the root, wraps each included sub-layout in its
 * own binding class, and hands everything to the private constructor. A binding therefore only
 * exists with every field filled; if any view is missing, an exception names the first missing id.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class FragmentParentalControlTemplateInternetAccessPeriodBinding implements ViewBinding {
  /**
   * Kept private and reached through `getRoot()`, which returns it as a `RelativeLayout` rather
   * than a plain `View`.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final View div;

  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline glv25;

  @NonNull
  public final Guideline glv50;

  @NonNull
  public final Guideline glv75;

  /**
   * Eight fields share one item binding type: one for each weekday plus `Once`. Each field wraps a
   * separate included copy of that item layout, so the same child is reached per day through the
   * matching field.
   */
  @NonNull
  public final ItemNceRepeatModeBinding layoutRepeatModeFri;

  @NonNull
  public final ItemNceRepeatModeBinding layoutRepeatModeMon;

  @NonNull
  public final ItemNceRepeatModeBinding layoutRepeatModeOnce;

  @NonNull
  public final ItemNceRepeatModeBinding layoutRepeatModeSat;

  @NonNull
  public final ItemNceRepeatModeBinding layoutRepeatModeSun;

  @NonNull
  public final ItemNceRepeatModeBinding layoutRepeatModeThu;

  @NonNull
  public final ItemNceRepeatModeBinding layoutRepeatModeTue;

  @NonNull
  public final ItemNceRepeatModeBinding layoutRepeatModeWed;

  /**
   * The same header binding type is used for the title in the profile-edit and select-device
   * bindings as well.
   */
  @NonNull
  public final LayoutParentalControlHeader2Binding layoutTitle;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Start and end times are split into separate hour and minute pickers. Nothing here sets their
   * ranges or values, so the code that uses this binding has to configure them.
   */
  @NonNull
  public final NumberPicker npEndHour;

  @NonNull
  public final NumberPicker npEndMin;

  @NonNull
  public final NumberPicker npStartHour;

  @NonNull
  public final NumberPicker npStartMin;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so `bind` is the only way to get an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private FragmentParentalControlTemplateInternetAccessPeriodBinding(
      @NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull ConstraintLayout clContent, @NonNull View div, @NonNull View div1,
      @NonNull View div2, @NonNull View divider, @NonNull Guideline glv25,
      @NonNull Guideline glv50, @NonNull Guideline glv75,
      @NonNull ItemNceRepeatModeBinding layoutRepeatModeFri,
      @NonNull ItemNceRepeatModeBinding layoutRepeatModeMon,
      @NonNull ItemNceRepeatModeBinding layoutRepeatModeOnce,
      @NonNull ItemNceRepeatModeBinding layoutRepeatModeSat,
      @NonNull ItemNceRepeatModeBinding layoutRepeatModeSun,
      @NonNull ItemNceRepeatModeBinding layoutRepeatModeThu,
      @NonNull ItemNceRepeatModeBinding layoutRepeatModeTue,
      @NonNull ItemNceRepeatModeBinding layoutRepeatModeWed,
      @NonNull LayoutParentalControlHeader2Binding layoutTitle, @NonNull LinearLayout llContent,
      @NonNull NumberPicker npEndHour, @NonNull NumberPicker npEndMin,
      @NonNull NumberPicker npStartHour, @NonNull NumberPicker npStartMin,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.div = div;
    this.div1 = div1;
    this.div2 = div2;
    this.divider = divider;
    this.glv25 = glv25;
    this.glv50 = glv50;
    this.glv75 = glv75;
    this.layoutRepeatModeFri = layoutRepeatModeFri;
    this.layoutRepeatModeMon = layoutRepeatModeMon;
    this.layoutRepeatModeOnce = layoutRepeatModeOnce;
    this.layoutRepeatModeSat = layoutRepeatModeSat;
    this.layoutRepeatModeSun = layoutRepeatModeSun;
    this.layoutRepeatModeThu = layoutRepeatModeThu;
    this.layoutRepeatModeTue = layoutRepeatModeTue;
    this.layoutRepeatModeWed = layoutRepeatModeWed;
    this.layoutTitle = layoutTitle;
    this.llContent = llContent;
    this.npEndHour = npEndHour;
    this.npEndMin = npEndMin;
    this.npStartHour = npStartHour;
    this.npStartMin = npStartMin;
    this.scrollView = scrollView;
  }

  /**
   * Returns the exact view that was passed to `bind`, so it is the same object the inflate methods
   * created.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's own `layout_` attributes have no parent to produce layout
   * params from. Use the three-argument overload when the view will be placed into a known
   * container.
   */
  @NonNull
  public static FragmentParentalControlTemplateInternetAccessPeriodBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalControlTemplateInternetAccessPeriodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because `LayoutInflater` returns the parent rather
    // than the new view when it attaches. Passing the parent still lets the root get matching
    // layout params.
    View root = inflater.inflate(R.layout.fragment_parental_control_template_internet_access_period, parent, false);
    // Attaching is done by hand here, so a `true` flag needs a non-null parent, or `addView` is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given root must be a `RelativeLayout`. The cast happens only after every child lookup
   * succeeds, so a missing child is reported before a wrong root type is.
   */
  @NonNull
  public static FragmentParentalControlTemplateInternetAccessPeriodBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // `id` is set before each lookup so that it still holds the failing id after the break.
      // Lookups run in this fixed order, so if both `btnConfirm` and `clContent` are missing, only
      // `btnConfirm` is reported.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.glv25;
      Guideline glv25 = ViewBindings.findChildViewById(rootView, id);
      if (glv25 == null) {
        break missingId;
      }

      id = R.id.glv50;
      Guideline glv50 = ViewBindings.findChildViewById(rootView, id);
      if (glv50 == null) {
        break missingId;
      }

      id = R.id.glv75;
      Guideline glv75 = ViewBindings.findChildViewById(rootView, id);
      if (glv75 == null) {
        break missingId;
      }

      id = R.id.layout_repeatMode_Fri;
      // An included layout is first found as a plain `View` under its include id and then wrapped
      // in its own binding class.
      View layoutRepeatModeFri = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeatModeFri == null) {
        break missingId;
      }
      // The nested binding is built right away, before any later id is looked up.
      ItemNceRepeatModeBinding binding_layoutRepeatModeFri = ItemNceRepeatModeBinding.bind(layoutRepeatModeFri);

      id = R.id.layout_repeatMode_Mon;
      View layoutRepeatModeMon = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeatModeMon == null) {
        break missingId;
      }
      ItemNceRepeatModeBinding binding_layoutRepeatModeMon = ItemNceRepeatModeBinding.bind(layoutRepeatModeMon);

      id = R.id.layout_repeatMode_Once;
      View layoutRepeatModeOnce = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeatModeOnce == null) {
        break missingId;
      }
      ItemNceRepeatModeBinding binding_layoutRepeatModeOnce = ItemNceRepeatModeBinding.bind(layoutRepeatModeOnce);

      id = R.id.layout_repeatMode_Sat;
      View layoutRepeatModeSat = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeatModeSat == null) {
        break missingId;
      }
      ItemNceRepeatModeBinding binding_layoutRepeatModeSat = ItemNceRepeatModeBinding.bind(layoutRepeatModeSat);

      id = R.id.layout_repeatMode_Sun;
      View layoutRepeatModeSun = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeatModeSun == null) {
        break missingId;
      }
      ItemNceRepeatModeBinding binding_layoutRepeatModeSun = ItemNceRepeatModeBinding.bind(layoutRepeatModeSun);

      id = R.id.layout_repeatMode_Thu;
      View layoutRepeatModeThu = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeatModeThu == null) {
        break missingId;
      }
      ItemNceRepeatModeBinding binding_layoutRepeatModeThu = ItemNceRepeatModeBinding.bind(layoutRepeatModeThu);

      id = R.id.layout_repeatMode_Tue;
      View layoutRepeatModeTue = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeatModeTue == null) {
        break missingId;
      }
      ItemNceRepeatModeBinding binding_layoutRepeatModeTue = ItemNceRepeatModeBinding.bind(layoutRepeatModeTue);

      id = R.id.layout_repeatMode_Wed;
      View layoutRepeatModeWed = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeatModeWed == null) {
        break missingId;
      }
      ItemNceRepeatModeBinding binding_layoutRepeatModeWed = ItemNceRepeatModeBinding.bind(layoutRepeatModeWed);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title include is handled like the repeat-mode items: found by `R.id.layout_title`,
      // then bound as a header binding.
      LayoutParentalControlHeader2Binding binding_layoutTitle = LayoutParentalControlHeader2Binding.bind(layoutTitle);

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.npEndHour;
      NumberPicker npEndHour = ViewBindings.findChildViewById(rootView, id);
      if (npEndHour == null) {
        break missingId;
      }

      id = R.id.npEndMin;
      NumberPicker npEndMin = ViewBindings.findChildViewById(rootView, id);
      if (npEndMin == null) {
        break missingId;
      }

      id = R.id.npStartHour;
      NumberPicker npStartHour = ViewBindings.findChildViewById(rootView, id);
      if (npStartHour == null) {
        break missingId;
      }

      id = R.id.npStartMin;
      NumberPicker npStartMin = ViewBindings.findChildViewById(rootView, id);
      if (npStartMin == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all 24 child lookups succeeded. The argument order must match the
      // constructor's parameter list exactly, since several parameters share the type `View` or
      // `ItemNceRepeatModeBinding`, and a swap would still compile.
      return new FragmentParentalControlTemplateInternetAccessPeriodBinding((RelativeLayout) rootView,
          btnConfirm, clContent, div, div1, div2, divider, glv25, glv50, glv75,
          binding_layoutRepeatModeFri, binding_layoutRepeatModeMon, binding_layoutRepeatModeOnce,
          binding_layoutRepeatModeSat, binding_layoutRepeatModeSun, binding_layoutRepeatModeThu,
          binding_layoutRepeatModeTue, binding_layoutRepeatModeWed, binding_layoutTitle, llContent,
          npEndHour, npEndMin, npStartHour, npStartMin, scrollView);
    }
    // Converts the numeric id into its full resource name, in the form `package:id/entry`. For
    // example, a missing confirm button gives a name ending in `:id/btnConfirm`.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
