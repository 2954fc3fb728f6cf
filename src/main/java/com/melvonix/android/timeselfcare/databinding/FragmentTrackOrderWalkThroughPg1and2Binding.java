/*
 * Gives typed, final references to the views of the fragment_track_order_walk_through_pg1and2
 * layout, so callers can reach them without looking up ids themselves. Both inflate overloads
 * inflate the layout and hand the root to bind. bind looks up every required child by id, wraps
 * the two instruction sub-layouts in their own LayoutTrackOrderInstructionBinding objects, and
 * passes everything to the private constructor. If any lookup fails, no binding is built and an
 * exception names the missing id, so a binding that exists always has every field set.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

/**
 * Implements ViewBinding, so code that works with any binding can get the root through getRoot.
 * The final fields are set once in the constructor and never reassigned, but the views they point
 * to stay live and can change.
 */
public final class FragmentTrackOrderWalkThroughPg1and2Binding implements ViewBinding {
  /**
   * The inflated layout's top-level view. It is private and exposed only through getRoot, unlike
   * the child views, which are public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accountNumberTextView;

  @NonNull
  public final ImageButton activityLogButton;

  @NonNull
  public final FrameLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clBannerMock;

  /**
   * A ConstraintLayout Guideline, a helper that takes part in positioning but draws nothing; it is
   * held here like any other child.
   */
  @NonNull
  public final Guideline glAll50;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to all the views it
   * references at once, so showing or hiding a step can go through this one field.
   */
  @NonNull
  public final Group groupStep1;

  @NonNull
  public final Group groupStep2;

  @NonNull
  public final ImageView imgStep1;

  @NonNull
  public final ImageView imgStep2;

  @NonNull
  public final ImageView imgStep2Mock;

  @NonNull
  public final ImageView ivArrowStep1;

  @NonNull
  public final ImageView ivArrowStep2;

  @NonNull
  public final ImageView ivBannerIcon;

  @NonNull
  public final ImageView ivBannerIconMock;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final ImageView ivCalenderMock;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView ivReschedule;

  @NonNull
  public final TextView ivRescheduleMock;

  /**
   * Holds a nested binding object rather than a View: bind found the included layout's root and
   * bound it with LayoutTrackOrderInstructionBinding, so its own children are reached through this
   * field.
   */
  @NonNull
  public final LayoutTrackOrderInstructionBinding layoutInstruction1;

  /**
   * Same binding type as layoutInstruction1, but bound from a different included view, so the two
   * objects point at separate view instances.
   */
  @NonNull
  public final LayoutTrackOrderInstructionBinding layoutInstruction2;

  /**
   * Typed only as View, because bind needs nothing more specific from it.
   */
  @NonNull
  public final View lineState1To2;

  @NonNull
  public final View lineState2ToEnd;

  @NonNull
  public final FrameLayout logViewGroup;

  @NonNull
  public final ImageView myHamburger;

  @NonNull
  public final TextView profileFullNameTextView;

  @NonNull
  public final TextView serviceNameTextView;

  /**
   * Another plain View; bind requires it to be present even though only the base View type is
   * used.
   */
  @NonNull
  public final View spacerBottomStep1Desc;

  @NonNull
  public final TextView tvCalender;

  @NonNull
  public final TextView tvCalenderMock;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvServiceNo;

  @NonNull
  public final TextView tvServiceNoValue;

  @NonNull
  public final TextView tvStep1Desc;

  @NonNull
  public final TextView tvStep1Title;

  @NonNull
  public final TextView tvStep2Title;

  @NonNull
  public final TextView tvStep2TitleMock;

  @NonNull
  public final TextView tvTrackApplication;

  private FragmentTrackOrderWalkThroughPg1and2Binding(@NonNull FrameLayout rootView,
      @NonNull TextView accountNumberTextView, @NonNull ImageButton activityLogButton,
      @NonNull FrameLayout appBarLayout, @NonNull ConstraintLayout clBanner,
      @NonNull ConstraintLayout clBannerMock, @NonNull Guideline glAll50, @NonNull Group groupStep1,
      @NonNull Group groupStep2, @NonNull ImageView imgStep1, @NonNull ImageView imgStep2,
      @NonNull ImageView imgStep2Mock, @NonNull ImageView ivArrowStep1,
      @NonNull ImageView ivArrowStep2, @NonNull ImageView ivBannerIcon,
      @NonNull ImageView ivBannerIconMock, @NonNull ImageView ivCalender,
      @NonNull ImageView ivCalenderMock, @NonNull ImageView ivLocation,
      @NonNull TextView ivReschedule, @NonNull TextView ivRescheduleMock,
      @NonNull LayoutTrackOrderInstructionBinding layoutInstruction1,
      @NonNull LayoutTrackOrderInstructionBinding layoutInstruction2, @NonNull View lineState1To2,
      @NonNull View lineState2ToEnd, @NonNull FrameLayout logViewGroup,
      @NonNull ImageView myHamburger, @NonNull TextView profileFullNameTextView,
      @NonNull TextView serviceNameTextView, @NonNull View spacerBottomStep1Desc,
      @NonNull TextView tvCalender, @NonNull TextView tvCalenderMock, @NonNull TextView tvHi,
      @NonNull TextView tvLocation, @NonNull TextView tvServiceNo,
      @NonNull TextView tvServiceNoValue, @NonNull TextView tvStep1Desc,
      @NonNull TextView tvStep1Title, @NonNull TextView tvStep2Title,
      @NonNull TextView tvStep2TitleMock, @NonNull TextView tvTrackApplication) {
    // The constructor only stores what it is given. It is private, and bind checks every lookup
    // for null before calling it, so no field can be null.
    this.rootView = rootView;
    this.accountNumberTextView = accountNumberTextView;
    this.activityLogButton = activityLogButton;
    this.appBarLayout = appBarLayout;
    this.clBanner = clBanner;
    this.clBannerMock = clBannerMock;
    this.glAll50 = glAll50;
    this.groupStep1 = groupStep1;
    this.groupStep2 = groupStep2;
    this.imgStep1 = imgStep1;
    this.imgStep2 = imgStep2;
    this.imgStep2Mock = imgStep2Mock;
    this.ivArrowStep1 = ivArrowStep1;
    this.ivArrowStep2 = ivArrowStep2;
    this.ivBannerIcon = ivBannerIcon;
    this.ivBannerIconMock = ivBannerIconMock;
    this.ivCalender = ivCalender;
    this.ivCalenderMock = ivCalenderMock;
    this.ivLocation = ivLocation;
    this.ivReschedule = ivReschedule;
    this.ivRescheduleMock = ivRescheduleMock;
    this.layoutInstruction1 = layoutInstruction1;
    this.layoutInstruction2 = layoutInstruction2;
    this.lineState1To2 = lineState1To2;
    this.lineState2ToEnd = lineState2ToEnd;
    this.logViewGroup = logViewGroup;
    this.myHamburger = myHamburger;
    this.profileFullNameTextView = profileFullNameTextView;
    this.serviceNameTextView = serviceNameTextView;
    this.spacerBottomStep1Desc = spacerBottomStep1Desc;
    this.tvCalender = tvCalender;
    this.tvCalenderMock = tvCalenderMock;
    this.tvHi = tvHi;
    this.tvLocation = tvLocation;
    this.tvServiceNo = tvServiceNo;
    this.tvServiceNoValue = tvServiceNoValue;
    this.tvStep1Desc = tvStep1Desc;
    this.tvStep1Title = tvStep1Title;
    this.tvStep2Title = tvStep2Title;
    this.tvStep2TitleMock = tvStep2TitleMock;
    this.tvTrackApplication = tvTrackApplication;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout. This matches the cast in bind, so
   * callers can use FrameLayout methods without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when there is no parent yet. It delegates with a null parent and
   * attachToParent false.
   */
  @NonNull
  public static FragmentTrackOrderWalkThroughPg1and2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot turn the root's XML layout_ attributes into
    // LayoutParams. The root therefore gets its parameters only when some later container adds it.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the method calls parent.addView on
   * it directly.
   */
  @NonNull
  public static FragmentTrackOrderWalkThroughPg1and2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build LayoutParams suited to it. Passing false
    // and then calling addView separately means the inflated root, not the parent, is what reaches
    // bind.
    View root = inflater.inflate(R.layout.fragment_track_order_walk_through_pg1and2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout that contains every required id below it. A missing id makes
   * this method throw NullPointerException; a root of another type makes the final cast throw
   * ClassCastException.
   */
  @NonNull
  public static FragmentTrackOrderWalkThroughPg1and2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block has two exits. On success the return inside it leaves the method, so the
    // code after the block runs only when a break has skipped the remaining lookups.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the lookup
      // that failed.
      id = R.id.accountNumberTextView;
      // ViewBindings.findChildViewById searches the views under rootView for this id. The result
      // is assigned to the declared type without a check here, so a view with this id but another
      // class shows up as a cast failure rather than null.
      TextView accountNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTextView == null) {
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

      id = R.id.clBanner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.clBannerMock;
      ConstraintLayout clBannerMock = ViewBindings.findChildViewById(rootView, id);
      if (clBannerMock == null) {
        break missingId;
      }

      id = R.id.glAll50;
      Guideline glAll50 = ViewBindings.findChildViewById(rootView, id);
      if (glAll50 == null) {
        break missingId;
      }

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

      id = R.id.imgStep1;
      ImageView imgStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep1 == null) {
        break missingId;
      }

      id = R.id.imgStep2;
      ImageView imgStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep2 == null) {
        break missingId;
      }

      id = R.id.imgStep2Mock;
      ImageView imgStep2Mock = ViewBindings.findChildViewById(rootView, id);
      if (imgStep2Mock == null) {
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

      id = R.id.ivBannerIcon;
      ImageView ivBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerIcon == null) {
        break missingId;
      }

      id = R.id.ivBannerIconMock;
      ImageView ivBannerIconMock = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerIconMock == null) {
        break missingId;
      }

      id = R.id.ivCalender;
      ImageView ivCalender = ViewBindings.findChildViewById(rootView, id);
      if (ivCalender == null) {
        break missingId;
      }

      id = R.id.ivCalenderMock;
      ImageView ivCalenderMock = ViewBindings.findChildViewById(rootView, id);
      if (ivCalenderMock == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivReschedule;
      TextView ivReschedule = ViewBindings.findChildViewById(rootView, id);
      if (ivReschedule == null) {
        break missingId;
      }

      id = R.id.ivRescheduleMock;
      TextView ivRescheduleMock = ViewBindings.findChildViewById(rootView, id);
      if (ivRescheduleMock == null) {
        break missingId;
      }

      // The included layout is first found as a plain View, and a null result fails like any other
      // lookup.
      id = R.id.layoutInstruction1;
      View layoutInstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstruction1 == null) {
        break missingId;
      }
      // The lookup above has already rejected a null result, so
      // LayoutTrackOrderInstructionBinding.bind is never called with null.
      LayoutTrackOrderInstructionBinding binding_layoutInstruction1 = LayoutTrackOrderInstructionBinding.bind(layoutInstruction1);

      id = R.id.layoutInstruction2;
      View layoutInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInstruction2 == null) {
        break missingId;
      }
      // Only after this second instruction view is bound do the lookups continue with
      // lineState1To2.
      LayoutTrackOrderInstructionBinding binding_layoutInstruction2 = LayoutTrackOrderInstructionBinding.bind(layoutInstruction2);

      id = R.id.lineState1To2;
      View lineState1To2 = ViewBindings.findChildViewById(rootView, id);
      if (lineState1To2 == null) {
        break missingId;
      }

      id = R.id.lineState2ToEnd;
      View lineState2ToEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineState2ToEnd == null) {
        break missingId;
      }

      id = R.id.logViewGroup;
      FrameLayout logViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (logViewGroup == null) {
        break missingId;
      }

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

      id = R.id.spacerBottomStep1Desc;
      View spacerBottomStep1Desc = ViewBindings.findChildViewById(rootView, id);
      if (spacerBottomStep1Desc == null) {
        break missingId;
      }

      id = R.id.tvCalender;
      TextView tvCalender = ViewBindings.findChildViewById(rootView, id);
      if (tvCalender == null) {
        break missingId;
      }

      id = R.id.tvCalenderMock;
      TextView tvCalenderMock = ViewBindings.findChildViewById(rootView, id);
      if (tvCalenderMock == null) {
        break missingId;
      }

      id = R.id.tvHi;
      TextView tvHi = ViewBindings.findChildViewById(rootView, id);
      if (tvHi == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvServiceNo;
      TextView tvServiceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNo == null) {
        break missingId;
      }

      id = R.id.tvServiceNoValue;
      TextView tvServiceNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNoValue == null) {
        break missingId;
      }

      id = R.id.tvStep1Desc;
      TextView tvStep1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Desc == null) {
        break missingId;
      }

      id = R.id.tvStep1Title;
      TextView tvStep1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Title == null) {
        break missingId;
      }

      id = R.id.tvStep2Title;
      TextView tvStep2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Title == null) {
        break missingId;
      }

      id = R.id.tvStep2TitleMock;
      TextView tvStep2TitleMock = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2TitleMock == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, every local variable passed to the constructor
      // below is non-null.
      id = R.id.tvTrackApplication;
      TextView tvTrackApplication = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackApplication == null) {
        break missingId;
      }

      // The cast matches the FrameLayout type of the rootView field. The arguments follow the
      // constructor's parameter order, and the two instruction entries are the nested bindings,
      // not the raw views.
      return new FragmentTrackOrderWalkThroughPg1and2Binding((FrameLayout) rootView,
          accountNumberTextView, activityLogButton, appBarLayout, clBanner, clBannerMock,
          glAll50, groupStep1, groupStep2, imgStep1, imgStep2, imgStep2Mock, ivArrowStep1,
          ivArrowStep2, ivBannerIcon, ivBannerIconMock, ivCalender, ivCalenderMock, ivLocation,
          ivReschedule, ivRescheduleMock, binding_layoutInstruction1, binding_layoutInstruction2,
          lineState1To2, lineState2ToEnd, logViewGroup, myHamburger, profileFullNameTextView,
          serviceNameTextView, spacerBottomStep1Desc, tvCalender, tvCalenderMock, tvHi, tvLocation,
          tvServiceNo, tvServiceNoValue, tvStep1Desc, tvStep1Title, tvStep2Title, tvStep2TitleMock,
          tvTrackApplication);
    }
    // The id is turned into its resource name only on this failure path. For example, if
    // ivCalender were missing, id holds R.id.ivCalender and the name comes back as
    // "com.melvonix.android.timeselfcare:id/ivCalender".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so the message shows which
    // view the layout lacks rather than only a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
