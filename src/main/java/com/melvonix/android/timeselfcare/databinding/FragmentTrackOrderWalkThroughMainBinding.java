/*
 * Binds the walk-through screen's layout to typed view references so callers can reach each child
 * without their own lookups. A caller obtains an instance through inflate, which builds the view
 * tree and hands its root to bind, or by calling bind directly on a tree that already exists. bind
 * resolves every required child by ID in a fixed order and stops at the first one missing,
 * throwing an exception that names that ID. The class has no setters and each field is final, so
 * an instance is fixed to the views it found and should be dropped and rebuilt if the tree is
 * replaced. Two nested layouts of one kind and four of another are wrapped in their own binding
 * objects rather than exposed as plain views.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.framework.widget.RoundedFrameLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances exist only after every lookup in bind has succeeded, so a caller holding one can read
 * any public field without a null check. Field values are set once in the constructor and never
 * change.
 */
public final class FragmentTrackOrderWalkThroughMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract; bind
   * casts the incoming view to FrameLayout to fill it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accountNumberTextView;

  @NonNull
  public final RoundedFrameLayout accountStatusLayout;

  @NonNull
  public final MaterialTextView accountStatusTextView;

  @NonNull
  public final ImageButton activityLogButton;

  @NonNull
  public final FrameLayout appBarLayout;

  /**
   * Holds a nested binding, not the raw view: bind finds the view with ID clBills and passes it to
   * ItemAutoDebitSampleBinding.bind, so its children are reached through this object's own fields.
   */
  @NonNull
  public final ItemAutoDebitSampleBinding clBills;

  /**
   * Wraps a second copy of the same nested layout as clBills, found under its own ID, so the two
   * copies can be driven independently.
   */
  @NonNull
  public final ItemAutoDebitSampleBinding clBillsWalkThrough;

  @NonNull
  public final TextView connectionStatusTextView;

  /**
   * Guidelines are required like any visible view: if one is absent from the layout, bind fails
   * even though nothing reads it at runtime.
   */
  @NonNull
  public final Guideline gl27;

  @NonNull
  public final Guideline gl5;

  @NonNull
  public final Guideline gl50;

  @NonNull
  public final Guideline gl72;

  @NonNull
  public final Guideline gl95;

  @NonNull
  public final Guideline glAll50;

  @NonNull
  public final Guideline glHorizontal50;

  /**
   * ConstraintLayout Group instances; changing a group's visibility applies to every view it
   * references, which lets a caller show or hide a whole step in one call.
   */
  @NonNull
  public final Group groupStep1;

  @NonNull
  public final Group groupStep2;

  @NonNull
  public final Group groupStep3;

  @NonNull
  public final Group groupStep4;

  @NonNull
  public final ImageView ivArrowStep1;

  @NonNull
  public final ImageView ivArrowStep2;

  @NonNull
  public final ImageView ivArrowStep4;

  @NonNull
  public final ImageView ivAutodebit;

  @NonNull
  public final ImageView ivAutodebitStep4;

  @NonNull
  public final ImageView ivBillingInfo;

  @NonNull
  public final ImageView ivBillingInfoStep4;

  @NonNull
  public final ImageView ivBills;

  @NonNull
  public final ImageView ivBillsStep4;

  @NonNull
  public final ImageView ivConnectionStatus;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ImageView ivShopStep4;

  @NonNull
  public final ImageView ivWalkThroughSwipe;

  @NonNull
  public final ImageView ivWhatsNew;

  /**
   * Each of the four instruction fields is a LayoutTrackOrderInstructionBinding built from its own
   * included view, so the four share one set of child names but point at distinct view instances.
   */
  @NonNull
  public final LayoutTrackOrderInstructionBinding layoutInstruction1;

  @NonNull
  public final LayoutTrackOrderInstructionBinding layoutInstruction2;

  @NonNull
  public final LayoutTrackOrderInstructionBinding layoutInstruction3;

  @NonNull
  public final LayoutTrackOrderInstructionBinding layoutInstruction4;

  @NonNull
  public final LinearLayout llInternetConnectionStatus;

  @NonNull
  public final FrameLayout logViewGroup;

  @NonNull
  public final ImageView myHamburger;

  @NonNull
  public final TextView profileFullNameTextView;

  @NonNull
  public final TextView serviceNameTextView;

  @NonNull
  public final TextView tvAutodebitStep4;

  @NonNull
  public final TextView tvBillingInfoStep4;

  @NonNull
  public final TextView tvBills;

  @NonNull
  public final TextView tvBillsStep4;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final TextView tvShopStep4;

  @NonNull
  public final TextView tvWhatsNew;

  @NonNull
  public final TextView tvWhatsNewDesc;

  /**
   * Private so the only way to build an instance is through bind, which guarantees every argument
   * is non-null. The parameter order must match the argument order of the call at the end of bind;
   * since many parameters share a type, a swap would compile and silently wire the wrong view to a
   * field.
   */
  private FragmentTrackOrderWalkThroughMainBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accountNumberTextView, @NonNull RoundedFrameLayout accountStatusLayout,
      @NonNull MaterialTextView accountStatusTextView, @NonNull ImageButton activityLogButton,
      @NonNull FrameLayout appBarLayout, @NonNull ItemAutoDebitSampleBinding clBills,
      @NonNull ItemAutoDebitSampleBinding clBillsWalkThrough,
      @NonNull TextView connectionStatusTextView, @NonNull Guideline gl27, @NonNull Guideline gl5,
      @NonNull Guideline gl50, @NonNull Guideline gl72, @NonNull Guideline gl95,
      @NonNull Guideline glAll50, @NonNull Guideline glHorizontal50, @NonNull Group groupStep1,
      @NonNull Group groupStep2, @NonNull Group groupStep3, @NonNull Group groupStep4,
      @NonNull ImageView ivArrowStep1, @NonNull ImageView ivArrowStep2,
      @NonNull ImageView ivArrowStep4, @NonNull ImageView ivAutodebit,
      @NonNull ImageView ivAutodebitStep4, @NonNull ImageView ivBillingInfo,
      @NonNull ImageView ivBillingInfoStep4, @NonNull ImageView ivBills,
      @NonNull ImageView ivBillsStep4, @NonNull ImageView ivConnectionStatus,
      @NonNull ImageView ivHand, @NonNull ImageView ivShop, @NonNull ImageView ivShopStep4,
      @NonNull ImageView ivWalkThroughSwipe, @NonNull ImageView ivWhatsNew,
      @NonNull LayoutTrackOrderInstructionBinding layoutInstruction1,
      @NonNull LayoutTrackOrderInstructionBinding layoutInstruction2,
      @NonNull LayoutTrackOrderInstructionBinding layoutInstruction3,
      @NonNull LayoutTrackOrderInstructionBinding layoutInstruction4,
      @NonNull LinearLayout llInternetConnectionStatus, @NonNull FrameLayout logViewGroup,
      @NonNull ImageView myHamburger, @NonNull TextView profileFullNameTextView,
      @NonNull TextView serviceNameTextView, @NonNull TextView tvAutodebitStep4,
      @NonNull TextView tvBillingInfoStep4, @NonNull TextView tvBills,
      @NonNull TextView tvBillsStep4, @NonNull TextView tvHi, @NonNull TextView tvShopStep4,
      @NonNull TextView tvWhatsNew, @NonNull TextView tvWhatsNewDesc) {
    // Plain field copies with no checks; null safety depends entirely on bind having rejected
    // missing views first.
    this.rootView = rootView;
    this.accountNumberTextView = accountNumberTextView;
    this.accountStatusLayout = accountStatusLayout;
    this.accountStatusTextView = accountStatusTextView;
    this.activityLogButton = activityLogButton;
    this.appBarLayout = appBarLayout;
    this.clBills = clBills;
    this.clBillsWalkThrough = clBillsWalkThrough;
    this.connectionStatusTextView = connectionStatusTextView;
    this.gl27 = gl27;
    this.gl5 = gl5;
    this.gl50 = gl50;
    this.gl72 = gl72;
    this.gl95 = gl95;
    this.glAll50 = glAll50;
    this.glHorizontal50 = glHorizontal50;
    this.groupStep1 = groupStep1;
    this.groupStep2 = groupStep2;
    this.groupStep3 = groupStep3;
    this.groupStep4 = groupStep4;
    this.ivArrowStep1 = ivArrowStep1;
    this.ivArrowStep2 = ivArrowStep2;
    this.ivArrowStep4 = ivArrowStep4;
    this.ivAutodebit = ivAutodebit;
    this.ivAutodebitStep4 = ivAutodebitStep4;
    this.ivBillingInfo = ivBillingInfo;
    this.ivBillingInfoStep4 = ivBillingInfoStep4;
    this.ivBills = ivBills;
    this.ivBillsStep4 = ivBillsStep4;
    this.ivConnectionStatus = ivConnectionStatus;
    this.ivHand = ivHand;
    this.ivShop = ivShop;
    this.ivShopStep4 = ivShopStep4;
    this.ivWalkThroughSwipe = ivWalkThroughSwipe;
    this.ivWhatsNew = ivWhatsNew;
    this.layoutInstruction1 = layoutInstruction1;
    this.layoutInstruction2 = layoutInstruction2;
    this.layoutInstruction3 = layoutInstruction3;
    this.layoutInstruction4 = layoutInstruction4;
    this.llInternetConnectionStatus = llInternetConnectionStatus;
    this.logViewGroup = logViewGroup;
    this.myHamburger = myHamburger;
    this.profileFullNameTextView = profileFullNameTextView;
    this.serviceNameTextView = serviceNameTextView;
    this.tvAutodebitStep4 = tvAutodebitStep4;
    this.tvBillingInfoStep4 = tvBillingInfoStep4;
    this.tvBills = tvBills;
    this.tvBillsStep4 = tvBillsStep4;
    this.tvHi = tvHi;
    this.tvShopStep4 = tvShopStep4;
    this.tvWhatsNew = tvWhatsNew;
    this.tvWhatsNewDesc = tvWhatsNewDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was passed to bind, typically the view a fragment returns
    // from its view-creation callback.
    return rootView;
  }

  @NonNull
  public static FragmentTrackOrderWalkThroughMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the root's layout params from the XML are not
    // resolved against a container and the tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackOrderWalkThroughMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, even when the caller asked to attach; passing parent
    // still lets the inflater build layout params for the root, and the attach is done by hand
    // afterwards so bind receives the layout's root view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_track_order_walk_through_main, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and a NullPointerException is thrown before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding are one step here, so a layout missing a required ID fails inside
    // inflate itself with the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static FragmentTrackOrderWalkThroughMainBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress; each step overwrites it before searching, so on
    // failure it holds exactly the ID that was not found and the error message can name it.
    int id;
    // Labeled block: each break jumps past the normal return straight to the code that builds the
    // exception, so the success path and the failure path share one exit point.
    missingId: {
      // ViewBindings.findChildViewById searches beneath rootView and returns null when nothing
      // carries the ID; a view matching by ID but of a different class would fail at the
      // assignment rather than here.
      id = R.id.accountNumberTextView;
      TextView accountNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTextView == null) {
        break missingId;
      }

      id = R.id.accountStatusLayout;
      RoundedFrameLayout accountStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusLayout == null) {
        break missingId;
      }

      id = R.id.accountStatusTextView;
      MaterialTextView accountStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusTextView == null) {
        break missingId;
      }

      id = R.id.activityLogButton;
      ImageButton activityLogButton = ViewBindings.findChildViewById(rootView, id);
      if (activityLogButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      FrameLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Included layouts are looked up as plain View first, because the nested binding, not this
      // method, knows the concrete type of the include's root.
      id = R.id.clBills;
      View clBills = ViewBindings.findChildViewById(rootView, id);
      if (clBills == null) {
        break missingId;
      }
      // The nested bind runs its own checks; if a child inside the included layout is missing,
      // that call throws its own exception and this method never reaches its own failure path.
      ItemAutoDebitSampleBinding binding_clBills = ItemAutoDebitSampleBinding.bind(clBills);

      id = R.id.clBillsWalkThrough;
      View clBillsWalkThrough = ViewBindings.findChildViewById(rootView, id);
      if (clBillsWalkThrough == null) {
        break missingId;
      }
      ItemAutoDebitSampleBinding binding_clBillsWalkThrough = ItemAutoDebitSampleBinding.bind(clBillsWalkThrough);

      id = R.id.connectionStatusTextView;
      TextView connectionStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusTextView == null) {
        break missingId;
      }

      // Guidelines, groups, images and text views below are all checked the same way; order
      // matters only for which missing ID is reported when several are absent, since the first
      // failure ends the search.
      id = R.id.gl27;
      Guideline gl27 = ViewBindings.findChildViewById(rootView, id);
      if (gl27 == null) {
        break missingId;
      }

      id = R.id.gl5;
      Guideline gl5 = ViewBindings.findChildViewById(rootView, id);
      if (gl5 == null) {
        break missingId;
      }

      id = R.id.gl50;
      Guideline gl50 = ViewBindings.findChildViewById(rootView, id);
      if (gl50 == null) {
        break missingId;
      }

      id = R.id.gl72;
      Guideline gl72 = ViewBindings.findChildViewById(rootView, id);
      if (gl72 == null) {
        break missingId;
      }

      id = R.id.gl95;
      Guideline gl95 = ViewBindings.findChildViewById(rootView, id);
      if (gl95 == null) {
        break missingId;
      }

      id = R.id.glAll50;
      Guideline glAll50 = ViewBindings.findChildViewById(rootView, id);
      if (glAll50 == null) {
        break missingId;
      }

      id = R.id.glHorizontal50;
      Guideline glHorizontal50 = ViewBindings.findChildViewById(rootView, id);
      if (glHorizontal50 == null) {
        break missingId;
      }

      // Group lookups succeed only if the group widget itself is present; this does not confirm
      // that the views it references exist.
      id = R.id.groupStep1;
      Group groupStep1 = ViewBindings.findChildViewById(rootView, id);
      if (groupStep1 == null) {
        break missingId;
      }

      id = R.id.groupStep2;
      Group groupStep2 = ViewBindings.findChildViewById(rootView, id);
      if (groupStep2 == null) {
        break missingId;
      }

      id = R.id.groupStep3;
      Group groupStep3 = ViewBindings.findChildViewById(rootView, id);
      if (groupStep3 == null) {
        break missingId;
      }

      id = R.id.groupStep4;
      Group groupStep4 = ViewBindings.findChildViewById(rootView, id);
      if (groupStep4 == null) {
        break missingId;
      }

      id = R.id.ivArrowStep1;
      ImageView ivArrowStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowStep1 == null) {
        break missingId;
      }

      id = R.id.ivArrowStep2;
      ImageView ivArrowStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowStep2 == null) {
        break missingId;
      }

      id = R.id.ivArrowStep4;
      ImageView ivArrowStep4 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowStep4 == null) {
        break missingId;
      }

      id = R.id.ivAutodebit;
      ImageView ivAutodebit = ViewBindings.findChildViewById(rootView, id);
      if (ivAutodebit == null) {
        break missingId;
      }

      id = R.id.ivAutodebitStep4;
      ImageView ivAutodebitStep4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAutodebitStep4 == null) {
        break missingId;
      }

      id = R.id.ivBillingInfo;
      ImageView ivBillingInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBillingInfo == null) {
        break missingId;
      }

      id = R.id.ivBillingInfoStep4;
      ImageView ivBillingInfoStep4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBillingInfoStep4 == null) {
        break missingId;
      }

      id = R.id.ivBills;
      ImageView ivBills = ViewBindings.findChildViewById(rootView, id);
      if (ivBills == null) {
        break missingId;
      }

      id = R.id.ivBillsStep4;
      ImageView ivBillsStep4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBillsStep4 == null) {
        break missingId;
      }

      id = R.id.ivConnectionStatus;
      ImageView ivConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectionStatus == null) {
        break missingId;
      }

      id = R.id.ivHand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.ivShop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.ivShopStep4;
      ImageView ivShopStep4 = ViewBindings.findChildViewById(rootView, id);
      if (ivShopStep4 == null) {
        break missingId;
      }

      id = R.id.ivWalkThroughSwipe;
      ImageView ivWalkThroughSwipe = ViewBindings.findChildViewById(rootView, id);
      if (ivWalkThroughSwipe == null) {
        break missingId;
      }

      id = R.id.ivWhatsNew;
      ImageView ivWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsNew == null) {
        break missingId;
      }

      // Same two-step pattern as clBills: find the included root, then wrap it with the
      // instruction layout's binding. The four are bound in numeric order, so if instructions two
      // and three are both missing, the error names layoutInstruction2.
      id = R.id.layoutInstruction1;
      View layoutInstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstruction1 == null) {
        break missingId;
      }
      LayoutTrackOrderInstructionBinding binding_layoutInstruction1 = LayoutTrackOrderInstructionBinding.bind(layoutInstruction1);

      id = R.id.layoutInstruction2;
      View layoutInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstruction2 == null) {
        break missingId;
      }
      LayoutTrackOrderInstructionBinding binding_layoutInstruction2 = LayoutTrackOrderInstructionBinding.bind(layoutInstruction2);

      id = R.id.layoutInstruction3;
      View layoutInstruction3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstruction3 == null) {
        break missingId;
      }
      LayoutTrackOrderInstructionBinding binding_layoutInstruction3 = LayoutTrackOrderInstructionBinding.bind(layoutInstruction3);

      id = R.id.layoutInstruction4;
      View layoutInstruction4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstruction4 == null) {
        break missingId;
      }
      LayoutTrackOrderInstructionBinding binding_layoutInstruction4 = LayoutTrackOrderInstructionBinding.bind(layoutInstruction4);

      id = R.id.llInternetConnectionStatus;
      LinearLayout llInternetConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (llInternetConnectionStatus == null) {
        break missingId;
      }

      id = R.id.logViewGroup;
      FrameLayout logViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (logViewGroup == null) {
        break missingId;
      }

      // Despite the name, this is checked as an ImageView, matching the field type declared above.
      id = R.id.myHamburger;
      ImageView myHamburger = ViewBindings.findChildViewById(rootView, id);
      if (myHamburger == null) {
        break missingId;
      }

      id = R.id.profileFullNameTextView;
      TextView profileFullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileFullNameTextView == null) {
        break missingId;
      }

      id = R.id.serviceNameTextView;
      TextView serviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTextView == null) {
        break missingId;
      }

      id = R.id.tvAutodebitStep4;
      TextView tvAutodebitStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAutodebitStep4 == null) {
        break missingId;
      }

      id = R.id.tvBillingInfoStep4;
      TextView tvBillingInfoStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingInfoStep4 == null) {
        break missingId;
      }

      id = R.id.tvBills;
      TextView tvBills = ViewBindings.findChildViewById(rootView, id);
      if (tvBills == null) {
        break missingId;
      }

      id = R.id.tvBillsStep4;
      TextView tvBillsStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBillsStep4 == null) {
        break missingId;
      }

      id = R.id.tvHi;
      TextView tvHi = ViewBindings.findChildViewById(rootView, id);
      if (tvHi == null) {
        break missingId;
      }

      id = R.id.tvShopStep4;
      TextView tvShopStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvShopStep4 == null) {
        break missingId;
      }

      id = R.id.tvWhatsNew;
      TextView tvWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsNew == null) {
        break missingId;
      }

      // Last lookup; reaching past this check means every required view was found and the failure
      // path below cannot run.
      id = R.id.tvWhatsNewDesc;
      TextView tvWhatsNewDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsNewDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a different root class throws
      // ClassCastException here, after all the child lookups have already passed.
      return new FragmentTrackOrderWalkThroughMainBinding((FrameLayout) rootView,
          accountNumberTextView, accountStatusLayout, accountStatusTextView, activityLogButton,
          appBarLayout, binding_clBills, binding_clBillsWalkThrough, connectionStatusTextView, gl27,
          gl5, gl50, gl72, gl95, glAll50, glHorizontal50, groupStep1, groupStep2, groupStep3,
          groupStep4, ivArrowStep1, ivArrowStep2, ivArrowStep4, ivAutodebit, ivAutodebitStep4,
          ivBillingInfo, ivBillingInfoStep4, ivBills, ivBillsStep4, ivConnectionStatus, ivHand,
          ivShop, ivShopStep4, ivWalkThroughSwipe, ivWhatsNew, binding_layoutInstruction1,
          binding_layoutInstruction2, binding_layoutInstruction3, binding_layoutInstruction4,
          llInternetConnectionStatus, logViewGroup, myHamburger, profileFullNameTextView,
          serviceNameTextView, tvAutodebitStep4, tvBillingInfoStep4, tvBills, tvBillsStep4, tvHi,
          tvShopStep4, tvWhatsNew, tvWhatsNewDesc);
    }
    // Only reached through a break, when id holds the unresolved ID. Example: if ivHand is absent,
    // every earlier lookup succeeded, id was last set to R.id.ivHand, the break skipped all later
    // lookups, and getResourceName turns that ID into its package-qualified name in the form
    // package:id/ivHand.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never see a partly filled binding and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
