/*
 * Collects ten views of the fragment_landing layout, six buttons and four LinearLayouts, as public
 * final fields of one binding object. bind looks them up one after another under the root, in the
 * order the fields are declared, and constructs the object only after all ten lookups succeed. The
 * first missing view stops the sequence, and its resource name goes into the thrown exception. The
 * inflate overloads wrap bind, inflating the layout and optionally attaching it to a parent first.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

/**
 * Typed references to the views of R.layout.fragment_landing that the code looks up; bind() throws if one
 * of them is missing.
 */
public final class FragmentLandingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applicationStatusButton;

  @NonNull
  public final Button checkCoverageButton;

  @NonNull
  public final Button contactUsButton;

  /**
   * helloContainer and the three landingItemsRow fields are LinearLayouts inside the root. Each is
   * found separately by id rather than through one another.
   */
  @NonNull
  public final LinearLayout helloContainer;

  @NonNull
  public final LinearLayout landingItemsRow1;

  @NonNull
  public final LinearLayout landingItemsRow2;

  @NonNull
  public final LinearLayout landingItemsRow3;

  @NonNull
  public final Button quickPayButton;

  @NonNull
  public final Button selfCareButton;

  @NonNull
  public final Button signUpPlansButton;

  /**
   * Private: the only caller is bind, which passes references it has already checked for null, so
   * every field here is non-null.
   */
  private FragmentLandingBinding(@NonNull LinearLayout rootView, @NonNull Button applicationStatusButton, @NonNull Button checkCoverageButton, @NonNull Button contactUsButton, @NonNull LinearLayout helloContainer, @NonNull LinearLayout landingItemsRow1, @NonNull LinearLayout landingItemsRow2, @NonNull LinearLayout landingItemsRow3, @NonNull Button quickPayButton, @NonNull Button selfCareButton, @NonNull Button signUpPlansButton) {
    this.rootView = rootView;
    this.applicationStatusButton = applicationStatusButton;
    this.checkCoverageButton = checkCoverageButton;
    this.contactUsButton = contactUsButton;
    this.helloContainer = helloContainer;
    this.landingItemsRow1 = landingItemsRow1;
    this.landingItemsRow2 = landingItemsRow2;
    this.landingItemsRow3 = landingItemsRow3;
    this.quickPayButton = quickPayButton;
    this.selfCareButton = selfCareButton;
    this.signUpPlansButton = signUpPlansButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is what bind expects;
    // with true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, so on failure id holds exactly the view that was
    // missing. For example, if quickPayButton is absent, the seven earlier lookups have passed and
    // the message names quickPayButton.
    int id;
    missingId: {
      id = R.id.applicationStatusButton;
      Button applicationStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (applicationStatusButton == null) {
        break missingId;
      }

      id = R.id.checkCoverageButton;
      Button checkCoverageButton = ViewBindings.findChildViewById(rootView, id);
      if (checkCoverageButton == null) {
        break missingId;
      }

      id = R.id.contactUsButton;
      Button contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.helloContainer;
      LinearLayout helloContainer = ViewBindings.findChildViewById(rootView, id);
      if (helloContainer == null) {
        break missingId;
      }

      id = R.id.landingItemsRow1;
      LinearLayout landingItemsRow1 = ViewBindings.findChildViewById(rootView, id);
      if (landingItemsRow1 == null) {
        break missingId;
      }

      id = R.id.landingItemsRow2;
      LinearLayout landingItemsRow2 = ViewBindings.findChildViewById(rootView, id);
      if (landingItemsRow2 == null) {
        break missingId;
      }

      id = R.id.landingItemsRow3;
      LinearLayout landingItemsRow3 = ViewBindings.findChildViewById(rootView, id);
      if (landingItemsRow3 == null) {
        break missingId;
      }

      id = R.id.quickPayButton;
      Button quickPayButton = ViewBindings.findChildViewById(rootView, id);
      if (quickPayButton == null) {
        break missingId;
      }

      id = R.id.selfCareButton;
      Button selfCareButton = ViewBindings.findChildViewById(rootView, id);
      if (selfCareButton == null) {
        break missingId;
      }

      id = R.id.signUpPlansButton;
      Button signUpPlansButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpPlansButton == null) {
        break missingId;
      }

      // The root cast assumes fragment_landing's outer element is a LinearLayout. A different root
      // type would throw ClassCastException here even with all ten views present.
      return new FragmentLandingBinding((LinearLayout) rootView, applicationStatusButton, checkCoverageButton, contactUsButton, helloContainer, landingItemsRow1, landingItemsRow2, landingItemsRow3, quickPayButton, selfCareButton, signUpPlansButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so inflate callers need no try
    // block but fail at runtime on a mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
