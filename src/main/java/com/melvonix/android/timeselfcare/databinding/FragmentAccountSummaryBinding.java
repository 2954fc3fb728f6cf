/*
 * Gives typed, non-null access to the views of the fragment_account_summary layout, whose root is
 * a FrameLayout. Either inflate overload creates the view tree and hands its root to bind. bind
 * looks up every required child by ID, one after another in field order, and only then builds the
 * holder through the private constructor. bind can also be used on a view inflated elsewhere. The
 * first ID not found ends binding with a NullPointerException that names it. A layout edit that
 * drops or renames any listed view therefore fails at bind time rather than later, when the view
 * is used.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.framework.widget.RoundedFrameLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances exist only after bind has found all thirty-four child views, so no public field needs
 * a null check.
 */
public final class FragmentAccountSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same FrameLayout that bind
   * received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accountNumberTextView;

  /**
   * Typed as RoundedFrameLayout, so the view under this ID must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedFrameLayout accountStatusLayout;

  @NonNull
  public final MaterialTextView accountStatusTextView;

  /**
   * A Lottie animation view. Like every other field it is only looked up by ID; nothing here
   * starts or stops it.
   */
  @NonNull
  public final LottieAnimationView aniLoadingBill;

  @NonNull
  public final MaterialButton btnAutoDebit;

  @NonNull
  public final ConstraintLayout clBills;

  @NonNull
  public final TextView connectionStatusTextView;

  @NonNull
  public final TextView dueDateTextView;

  /**
   * The five Guideline fields are ConstraintLayout helpers that draw nothing. They are still
   * required, so removing one from the layout makes bind throw.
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
  public final ImageView ivAutodebit;

  @NonNull
  public final ImageView ivBillingInfo;

  @NonNull
  public final ImageView ivBills;

  @NonNull
  public final ImageView ivConnectionStatus;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ImageView ivWhatsNew;

  @NonNull
  public final LinearLayout llInternetConnectionStatus;

  @NonNull
  public final MaterialButton paidButton;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final TextView paymentAmountTextView;

  @NonNull
  public final TextView serviceNameTextView;

  /**
   * Both Shimmer containers are only held here; this class neither starts nor stops their effect.
   */
  @NonNull
  public final ShimmerFrameLayout sflAccountInfoHeader;

  @NonNull
  public final ShimmerFrameLayout sflWhatsNew;

  /**
   * Looked up like the other children, so it must lie below the FrameLayout root rather than be
   * the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBills;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvOnAutoDebit;

  @NonNull
  public final TextView tvTotalDue;

  @NonNull
  public final TextView tvWhatsNew;

  @NonNull
  public final TextView tvWhatsNewDesc;

  /**
   * Declared as a plain View, so only the View API is available without a cast.
   */
  @NonNull
  public final View viewMidOfBill;

  /**
   * Stores the arguments exactly as given. Callers outside the class cannot reach it, and bind
   * passes only views it has found.
   */
  private FragmentAccountSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accountNumberTextView,
      @NonNull RoundedFrameLayout accountStatusLayout,
      @NonNull MaterialTextView accountStatusTextView,
      @NonNull LottieAnimationView aniLoadingBill, @NonNull MaterialButton btnAutoDebit,
      @NonNull ConstraintLayout clBills, @NonNull TextView connectionStatusTextView,
      @NonNull TextView dueDateTextView, @NonNull Guideline gl27, @NonNull Guideline gl5,
      @NonNull Guideline gl50, @NonNull Guideline gl72, @NonNull Guideline gl95,
      @NonNull ImageView ivAutodebit, @NonNull ImageView ivBillingInfo, @NonNull ImageView ivBills,
      @NonNull ImageView ivConnectionStatus, @NonNull ImageView ivShop,
      @NonNull ImageView ivWhatsNew, @NonNull LinearLayout llInternetConnectionStatus,
      @NonNull MaterialButton paidButton, @NonNull MaterialButton payButton,
      @NonNull TextView paymentAmountTextView, @NonNull TextView serviceNameTextView,
      @NonNull ShimmerFrameLayout sflAccountInfoHeader, @NonNull ShimmerFrameLayout sflWhatsNew,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvBills,
      @NonNull TextView tvCurrency, @NonNull TextView tvOnAutoDebit, @NonNull TextView tvTotalDue,
      @NonNull TextView tvWhatsNew, @NonNull TextView tvWhatsNewDesc, @NonNull View viewMidOfBill) {
    this.rootView = rootView;
    this.accountNumberTextView = accountNumberTextView;
    this.accountStatusLayout = accountStatusLayout;
    this.accountStatusTextView = accountStatusTextView;
    this.aniLoadingBill = aniLoadingBill;
    this.btnAutoDebit = btnAutoDebit;
    this.clBills = clBills;
    this.connectionStatusTextView = connectionStatusTextView;
    this.dueDateTextView = dueDateTextView;
    this.gl27 = gl27;
    this.gl5 = gl5;
    this.gl50 = gl50;
    this.gl72 = gl72;
    this.gl95 = gl95;
    this.ivAutodebit = ivAutodebit;
    this.ivBillingInfo = ivBillingInfo;
    this.ivBills = ivBills;
    this.ivConnectionStatus = ivConnectionStatus;
    this.ivShop = ivShop;
    this.ivWhatsNew = ivWhatsNew;
    this.llInternetConnectionStatus = llInternetConnectionStatus;
    this.paidButton = paidButton;
    this.payButton = payButton;
    this.paymentAmountTextView = paymentAmountTextView;
    this.serviceNameTextView = serviceNameTextView;
    this.sflAccountInfoHeader = sflAccountInfoHeader;
    this.sflWhatsNew = sflWhatsNew;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBills = tvBills;
    this.tvCurrency = tvCurrency;
    this.tvOnAutoDebit = tvOnAutoDebit;
    this.tvTotalDue = tvTotalDue;
    this.tvWhatsNew = tvWhatsNew;
    this.tvWhatsNewDesc = tvWhatsNewDesc;
    this.viewMidOfBill = viewMidOfBill;
  }

  /**
   * Returns the FrameLayout root, narrowing the ViewBinding return type so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root stays detached and its layout_ attributes are not
    // turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned root is this layout's
    // FrameLayout, not parent; parent only supplies layout params. When attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_account_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step first stores the ID in id and then looks it up, so after any break id names the
      // view that was missing.
      id = R.id.accountNumberTextView;
      // findChildViewById searches the children of rootView, and rootView itself is never matched,
      // so the root is taken by cast at the end instead.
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

      id = R.id.aniLoadingBill;
      LottieAnimationView aniLoadingBill = ViewBindings.findChildViewById(rootView, id);
      if (aniLoadingBill == null) {
        break missingId;
      }

      id = R.id.btnAutoDebit;
      // The view under this ID must be a MaterialButton or a subclass, or the typed assignment
      // throws ClassCastException.
      MaterialButton btnAutoDebit = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoDebit == null) {
        break missingId;
      }

      id = R.id.clBills;
      ConstraintLayout clBills = ViewBindings.findChildViewById(rootView, id);
      if (clBills == null) {
        break missingId;
      }

      id = R.id.connectionStatusTextView;
      TextView connectionStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusTextView == null) {
        break missingId;
      }

      id = R.id.dueDateTextView;
      TextView dueDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateTextView == null) {
        break missingId;
      }

      // The Guideline lookups follow the same pattern. For example, if the layout drops gl50, then
      // gl27 and gl5 are found, id becomes R.id.gl50, and the break skips all remaining lookups.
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

      id = R.id.ivAutodebit;
      ImageView ivAutodebit = ViewBindings.findChildViewById(rootView, id);
      if (ivAutodebit == null) {
        break missingId;
      }

      id = R.id.ivBillingInfo;
      ImageView ivBillingInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBillingInfo == null) {
        break missingId;
      }

      id = R.id.ivBills;
      ImageView ivBills = ViewBindings.findChildViewById(rootView, id);
      if (ivBills == null) {
        break missingId;
      }

      id = R.id.ivConnectionStatus;
      ImageView ivConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectionStatus == null) {
        break missingId;
      }

      id = R.id.ivShop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.ivWhatsNew;
      ImageView ivWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsNew == null) {
        break missingId;
      }

      // The view under this ID must be a LinearLayout or subclass for this typed assignment to
      // succeed.
      id = R.id.llInternetConnectionStatus;
      LinearLayout llInternetConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (llInternetConnectionStatus == null) {
        break missingId;
      }

      id = R.id.paidButton;
      MaterialButton paidButton = ViewBindings.findChildViewById(rootView, id);
      if (paidButton == null) {
        break missingId;
      }

      id = R.id.payButton;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.paymentAmountTextView;
      TextView paymentAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountTextView == null) {
        break missingId;
      }

      id = R.id.serviceNameTextView;
      TextView serviceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameTextView == null) {
        break missingId;
      }

      // A failed lookup here means every earlier view in the sequence was found. Order only
      // decides which ID the exception reports when several are missing.
      id = R.id.sflAccountInfoHeader;
      ShimmerFrameLayout sflAccountInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (sflAccountInfoHeader == null) {
        break missingId;
      }

      id = R.id.sflWhatsNew;
      ShimmerFrameLayout sflWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (sflWhatsNew == null) {
        break missingId;
      }

      // findViewById descends through nested groups, so this view is found at any depth below the
      // root.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvBills;
      TextView tvBills = ViewBindings.findChildViewById(rootView, id);
      if (tvBills == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvOnAutoDebit;
      TextView tvOnAutoDebit = ViewBindings.findChildViewById(rootView, id);
      if (tvOnAutoDebit == null) {
        break missingId;
      }

      id = R.id.tvTotalDue;
      TextView tvTotalDue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDue == null) {
        break missingId;
      }

      id = R.id.tvWhatsNew;
      TextView tvWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsNew == null) {
        break missingId;
      }

      id = R.id.tvWhatsNewDesc;
      TextView tvWhatsNewDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsNewDesc == null) {
        break missingId;
      }

      id = R.id.viewMidOfBill;
      // Last lookup. viewMidOfBill accepts any View type, so only its absence can stop binding
      // here.
      View viewMidOfBill = ViewBindings.findChildViewById(rootView, id);
      if (viewMidOfBill == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. A view of another type passed to
      // bind throws ClassCastException here, after all lookups have succeeded.
      return new FragmentAccountSummaryBinding((FrameLayout) rootView, accountNumberTextView,
          accountStatusLayout, accountStatusTextView, aniLoadingBill, btnAutoDebit, clBills,
          connectionStatusTextView, dueDateTextView, gl27, gl5, gl50, gl72, gl95, ivAutodebit,
          ivBillingInfo, ivBills, ivConnectionStatus, ivShop, ivWhatsNew, llInternetConnectionStatus,
          paidButton, payButton, paymentAmountTextView, serviceNameTextView, sflAccountInfoHeader,
          sflWhatsNew, swipeRefreshLayout, tvBills, tvCurrency, tvOnAutoDebit, tvTotalDue,
          tvWhatsNew, tvWhatsNewDesc, viewMidOfBill);
    }
    // Only a break reaches this point. getResourceName converts the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so callers that catch binding errors must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
