/*
 * Wraps the troubleshooting layout in an object whose final fields hold its five buttons, three
 * guidelines, five linear layouts, tab layout and pager, so callers reach them without repeated
 * lookups. Both inflate overloads end in bind, and bind is the only place an instance is built
 * because the constructor is private. bind looks up each view by ID in a fixed order and either
 * returns a fully populated binding or throws, so no field on a returned object is null. Callers
 * take the view to display from getRoot.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTroubleshootingBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, which bind enforces with a cast, so getRoot can return that
   * narrower type instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnSetAppointment;

  @NonNull
  public final Button btnViewTicket;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final Button btnYes2;

  /**
   * Guidelines are fetched like any other child view, so removing one from the layout makes bind
   * fail even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline gh50;

  @NonNull
  public final Guideline gv10;

  @NonNull
  public final Guideline gv90;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llPrevious;

  @NonNull
  public final LinearLayout llRaiseTicket;

  @NonNull
  public final LinearLayout llSetAppointmnet;

  @NonNull
  public final LinearLayout llViewTicket;

  @NonNull
  public final TabLayout tlIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the arguments arrive in the same order bind finds them.
   */
  private FragmentTroubleshootingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnSetAppointment, @NonNull Button btnViewTicket, @NonNull Button btnYes,
      @NonNull Button btnYes2, @NonNull Guideline gh50, @NonNull Guideline gv10,
      @NonNull Guideline gv90, @NonNull LinearLayout llNext, @NonNull LinearLayout llPrevious,
      @NonNull LinearLayout llRaiseTicket, @NonNull LinearLayout llSetAppointmnet,
      @NonNull LinearLayout llViewTicket, @NonNull TabLayout tlIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnSetAppointment = btnSetAppointment;
    this.btnViewTicket = btnViewTicket;
    this.btnYes = btnYes;
    this.btnYes2 = btnYes2;
    this.gh50 = gh50;
    this.gv10 = gv10;
    this.gv90 = gv90;
    this.llNext = llNext;
    this.llPrevious = llPrevious;
    this.llRaiseTicket = llRaiseTicket;
    this.llSetAppointmnet = llSetAppointmnet;
    this.llViewTicket = llViewTicket;
    this.tlIndicator = tlIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no container to produce layout params from,
   * and the view stays detached for the caller to add.
   */
  @NonNull
  public static FragmentTroubleshootingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to inflate even when attaching, so LayoutInflater returns the layout's own root
   * rather than parent, while parent still supplies layout params; attaching happens afterwards
   * through addView, so bind always gets the inflated root. When attachToParent is true, parent
   * must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentTroubleshootingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_troubleshooting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is searched under rootView in field order, and the first absent one ends the search,
   * so with several views missing the error names only the earliest, e.g. btnNo rather than
   * viewPager. A rootView that holds every view but is not a ConstraintLayout fails at the final
   * cast with ClassCastException instead.
   */
  @NonNull
  public static FragmentTroubleshootingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID for the error message.
    int id;
    missingId: {
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnSetAppointment;
      Button btnSetAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAppointment == null) {
        break missingId;
      }

      id = R.id.btnViewTicket;
      Button btnViewTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnViewTicket == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.btnYes2;
      Button btnYes2 = ViewBindings.findChildViewById(rootView, id);
      if (btnYes2 == null) {
        break missingId;
      }

      id = R.id.gh50;
      Guideline gh50 = ViewBindings.findChildViewById(rootView, id);
      if (gh50 == null) {
        break missingId;
      }

      id = R.id.gv10;
      Guideline gv10 = ViewBindings.findChildViewById(rootView, id);
      if (gv10 == null) {
        break missingId;
      }

      id = R.id.gv90;
      Guideline gv90 = ViewBindings.findChildViewById(rootView, id);
      if (gv90 == null) {
        break missingId;
      }

      id = R.id.llNext;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.llPrevious;
      LinearLayout llPrevious = ViewBindings.findChildViewById(rootView, id);
      if (llPrevious == null) {
        break missingId;
      }

      id = R.id.llRaiseTicket;
      LinearLayout llRaiseTicket = ViewBindings.findChildViewById(rootView, id);
      if (llRaiseTicket == null) {
        break missingId;
      }

      id = R.id.llSetAppointmnet;
      LinearLayout llSetAppointmnet = ViewBindings.findChildViewById(rootView, id);
      if (llSetAppointmnet == null) {
        break missingId;
      }

      id = R.id.llViewTicket;
      LinearLayout llViewTicket = ViewBindings.findChildViewById(rootView, id);
      if (llViewTicket == null) {
        break missingId;
      }

      id = R.id.tlIndicator;
      TabLayout tlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tlIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentTroubleshootingBinding((ConstraintLayout) rootView, btnNo,
          btnSetAppointment, btnViewTicket, btnYes, btnYes2, gh50, gv10, gv90, llNext, llPrevious,
          llRaiseTicket, llSetAppointmnet, llViewTicket, tlIndicator, viewPager);
    }
    // The ID always comes from R, so this yields a qualified name such as
    // "com.melvonix.android.timeselfcare:id/btnNo".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate overloads declare no throws
    // clause and a mismatched layout fails at the first bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
