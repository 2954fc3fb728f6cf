/*
 * Gives typed access to the views of the rewards-list layout. Both inflate overloads build the
 * layout and pass its root to bind, which resolves 32 child views by id and constructs the holder
 * from them plus the root. The lookups run in alphabetical order of field name, with the root cast
 * placed where rootView falls in that order, and the first missing id ends the method with an
 * exception naming it. No view is optional: a layout lacking any one of them, even the Guideline,
 * cannot be bound. The root FrameLayout fills both the private field behind getRoot and the public
 * rootView field.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class FragmentRewardsListBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the root view itself, so this field and the public rootView field
   * hold the same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * The ids actionButton, actionContainer, footerTextView, nameTextView, swipeRefreshLayout and
   * voucherCodeView are also used by the reward-redemption binding; each bind searches only below
   * its own root, so the shared ids do not mix views between the two layouts.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView footerTextView;

  /**
   * A ConstraintLayout Guideline is a View, so it is looked up and required like the visible
   * views; a layout without it cannot be bound.
   */
  @NonNull
  public final Guideline glv50;

  @NonNull
  public final LinearLayout grabbedRewardCongratulatoryView;

  /**
   * The how-to-redeem, outlets and terms-and-conditions groups each expose a header, an arrow
   * ImageView, a title TextView and a content container; only the how-to-redeem group also exposes
   * an enclosing view, howToRedeemView.
   */
  @NonNull
  public final ImageView howToRedeemArrowIndicator;

  @NonNull
  public final LinearLayout howToRedeemContentContainer;

  @NonNull
  public final LinearLayout howToRedeemHeader;

  @NonNull
  public final TextView howToRedeemTitleTextView;

  @NonNull
  public final LinearLayout howToRedeemView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView outletsArrowIndicator;

  @NonNull
  public final LinearLayout outletsContentContainer;

  @NonNull
  public final LinearLayout outletsHeader;

  @NonNull
  public final TextView outletsTitleTextView;

  /**
   * Two similar pairs exist, redemptionValidityPeriod and validityPeriod, each a TextView plus a
   * LinearLayout; they use distinct ids and are bound independently.
   */
  @NonNull
  public final TextView redemptionValidityPeriodTextView;

  @NonNull
  public final LinearLayout redemptionValidityPeriodView;

  /**
   * Not found by id: bind fills it with the root passed in, so it is the outermost FrameLayout
   * rather than a nested one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ImageView termsAndConditionsArrowIndicator;

  @NonNull
  public final LinearLayout termsAndConditionsContentContainer;

  @NonNull
  public final LinearLayout termsAndConditionsHeader;

  @NonNull
  public final TextView termsAndConditionsTitleTextView;

  @NonNull
  public final TextView validityPeriodTextView;

  @NonNull
  public final LinearLayout validityPeriodView;

  @NonNull
  public final TextView voucherCodeTextView;

  @NonNull
  public final TextView voucherCodeTitleTextView;

  @NonNull
  public final LinearLayout voucherCodeView;

  /**
   * A ConstraintLayout found by id below the root; it can never be the root itself, which bind
   * casts to FrameLayout.
   */
  @NonNull
  public final ConstraintLayout yearTab;

  @NonNull
  public final TextView yr2022;

  @NonNull
  public final TextView yr2023;

  /**
   * Parameters are positional and many share a type, including twelve LinearLayouts and eleven
   * TextViews, so swapping two of one type in bind's call still compiles but binds fields to the
   * wrong views; the argument list follows the field order, with the root at positions 1 and 20.
   */
  private FragmentRewardsListBinding(@NonNull FrameLayout rootLayout, @NonNull Button actionButton,
      @NonNull LinearLayout actionContainer, @NonNull TextView footerTextView,
      @NonNull Guideline glv50, @NonNull LinearLayout grabbedRewardCongratulatoryView,
      @NonNull ImageView howToRedeemArrowIndicator,
      @NonNull LinearLayout howToRedeemContentContainer, @NonNull LinearLayout howToRedeemHeader,
      @NonNull TextView howToRedeemTitleTextView, @NonNull LinearLayout howToRedeemView,
      @NonNull ImageView imageView, @NonNull TextView nameTextView,
      @NonNull ImageView outletsArrowIndicator, @NonNull LinearLayout outletsContentContainer,
      @NonNull LinearLayout outletsHeader, @NonNull TextView outletsTitleTextView,
      @NonNull TextView redemptionValidityPeriodTextView,
      @NonNull LinearLayout redemptionValidityPeriodView, @NonNull FrameLayout rootView,
      @NonNull ScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ImageView termsAndConditionsArrowIndicator,
      @NonNull LinearLayout termsAndConditionsContentContainer,
      @NonNull LinearLayout termsAndConditionsHeader,
      @NonNull TextView termsAndConditionsTitleTextView, @NonNull TextView validityPeriodTextView,
      @NonNull LinearLayout validityPeriodView, @NonNull TextView voucherCodeTextView,
      @NonNull TextView voucherCodeTitleTextView, @NonNull LinearLayout voucherCodeView,
      @NonNull ConstraintLayout yearTab, @NonNull TextView yr2022, @NonNull TextView yr2023) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.actionContainer = actionContainer;
    this.footerTextView = footerTextView;
    this.glv50 = glv50;
    this.grabbedRewardCongratulatoryView = grabbedRewardCongratulatoryView;
    this.howToRedeemArrowIndicator = howToRedeemArrowIndicator;
    this.howToRedeemContentContainer = howToRedeemContentContainer;
    this.howToRedeemHeader = howToRedeemHeader;
    this.howToRedeemTitleTextView = howToRedeemTitleTextView;
    this.howToRedeemView = howToRedeemView;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
    this.outletsArrowIndicator = outletsArrowIndicator;
    this.outletsContentContainer = outletsContentContainer;
    this.outletsHeader = outletsHeader;
    this.outletsTitleTextView = outletsTitleTextView;
    this.redemptionValidityPeriodTextView = redemptionValidityPeriodTextView;
    this.redemptionValidityPeriodView = redemptionValidityPeriodView;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.termsAndConditionsArrowIndicator = termsAndConditionsArrowIndicator;
    this.termsAndConditionsContentContainer = termsAndConditionsContentContainer;
    this.termsAndConditionsHeader = termsAndConditionsHeader;
    this.termsAndConditionsTitleTextView = termsAndConditionsTitleTextView;
    this.validityPeriodTextView = validityPeriodTextView;
    this.validityPeriodView = validityPeriodView;
    this.voucherCodeTextView = voucherCodeTextView;
    this.voucherCodeTitleTextView = voucherCodeTitleTextView;
    this.voucherCodeView = voucherCodeView;
    this.yearTab = yearTab;
    this.yr2022 = yr2022;
    this.yr2023 = yr2023;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view given to bind, with no lookup.
    return rootLayout;
  }

  @NonNull
  public static FragmentRewardsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attachment; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the layout root that bind needs; a parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_rewards_list, parent, false);
    // True requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root whether or not it was just attached, so the binding is the
    // same either way.
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every null check breaks out of this block, skipping the return at its end, so reaching the
    // lines after it means id holds the first absent view's id.
    missingId: {
      // actionButton is checked first, so a root with none of the expected children reports
      // actionButton.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionContainer;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.footerTextView;
      TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      id = R.id.glv50;
      Guideline glv50 = ViewBindings.findChildViewById(rootView, id);
      if (glv50 == null) {
        break missingId;
      }

      id = R.id.grabbedRewardCongratulatoryView;
      LinearLayout grabbedRewardCongratulatoryView = ViewBindings.findChildViewById(rootView, id);
      if (grabbedRewardCongratulatoryView == null) {
        break missingId;
      }

      id = R.id.howToRedeemArrowIndicator;
      ImageView howToRedeemArrowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (howToRedeemArrowIndicator == null) {
        break missingId;
      }

      id = R.id.howToRedeemContentContainer;
      LinearLayout howToRedeemContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (howToRedeemContentContainer == null) {
        break missingId;
      }

      id = R.id.howToRedeemHeader;
      LinearLayout howToRedeemHeader = ViewBindings.findChildViewById(rootView, id);
      if (howToRedeemHeader == null) {
        break missingId;
      }

      id = R.id.howToRedeemTitleTextView;
      TextView howToRedeemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (howToRedeemTitleTextView == null) {
        break missingId;
      }

      id = R.id.howToRedeemView;
      LinearLayout howToRedeemView = ViewBindings.findChildViewById(rootView, id);
      if (howToRedeemView == null) {
        break missingId;
      }

      // imageView is a generic id; because the search covers only the views under rootView, a view
      // with the same id outside this layout's tree cannot be picked up here.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.outletsArrowIndicator;
      ImageView outletsArrowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (outletsArrowIndicator == null) {
        break missingId;
      }

      id = R.id.outletsContentContainer;
      LinearLayout outletsContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (outletsContentContainer == null) {
        break missingId;
      }

      id = R.id.outletsHeader;
      LinearLayout outletsHeader = ViewBindings.findChildViewById(rootView, id);
      if (outletsHeader == null) {
        break missingId;
      }

      id = R.id.outletsTitleTextView;
      TextView outletsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (outletsTitleTextView == null) {
        break missingId;
      }

      id = R.id.redemptionValidityPeriodTextView;
      TextView redemptionValidityPeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (redemptionValidityPeriodTextView == null) {
        break missingId;
      }

      id = R.id.redemptionValidityPeriodView;
      LinearLayout redemptionValidityPeriodView = ViewBindings.findChildViewById(rootView, id);
      if (redemptionValidityPeriodView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after lookups 1 to 18
      // succeed and before scrollView is checked, so an absent scrollView or later view would go
      // unreported in that case.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsArrowIndicator;
      ImageView termsAndConditionsArrowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsArrowIndicator == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsContentContainer;
      LinearLayout termsAndConditionsContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsContentContainer == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsHeader;
      LinearLayout termsAndConditionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsHeader == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsTitleTextView;
      TextView termsAndConditionsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTitleTextView == null) {
        break missingId;
      }

      id = R.id.validityPeriodTextView;
      TextView validityPeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (validityPeriodTextView == null) {
        break missingId;
      }

      id = R.id.validityPeriodView;
      LinearLayout validityPeriodView = ViewBindings.findChildViewById(rootView, id);
      if (validityPeriodView == null) {
        break missingId;
      }

      id = R.id.voucherCodeTextView;
      TextView voucherCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeTextView == null) {
        break missingId;
      }

      id = R.id.voucherCodeTitleTextView;
      TextView voucherCodeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeTitleTextView == null) {
        break missingId;
      }

      id = R.id.voucherCodeView;
      LinearLayout voucherCodeView = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeView == null) {
        break missingId;
      }

      // yearTab, yr2022 and yr2023 are the last three lookups, so a layout lacking both yearTab
      // and a year label reports yearTab.
      id = R.id.yearTab;
      ConstraintLayout yearTab = ViewBindings.findChildViewById(rootView, id);
      if (yearTab == null) {
        break missingId;
      }

      id = R.id.yr2022;
      TextView yr2022 = ViewBindings.findChildViewById(rootView, id);
      if (yr2022 == null) {
        break missingId;
      }

      id = R.id.yr2023;
      TextView yr2023 = ViewBindings.findChildViewById(rootView, id);
      if (yr2023 == null) {
        break missingId;
      }

      // The local rootLayout and the cast rootView are one object; they fill the private
      // rootLayout field at position 1 and the public rootView field at position 20 of the 34
      // arguments.
      return new FragmentRewardsListBinding((FrameLayout) rootView, actionButton, actionContainer,
          footerTextView, glv50, grabbedRewardCongratulatoryView, howToRedeemArrowIndicator,
          howToRedeemContentContainer, howToRedeemHeader, howToRedeemTitleTextView, howToRedeemView,
          imageView, nameTextView, outletsArrowIndicator, outletsContentContainer, outletsHeader,
          outletsTitleTextView, redemptionValidityPeriodTextView, redemptionValidityPeriodView,
          rootLayout, scrollView, swipeRefreshLayout, termsAndConditionsArrowIndicator,
          termsAndConditionsContentContainer, termsAndConditionsHeader,
          termsAndConditionsTitleTextView, validityPeriodTextView, validityPeriodView,
          voucherCodeTextView, voucherCodeTitleTextView, voucherCodeView, yearTab, yr2022, yr2023);
    }
    // If voucherCodeTitleTextView is the first absent view, id still holds
    // R.id.voucherCodeTitleTextView, and getResourceName turns it back into a
    // package:id/voucherCodeTitleTextView style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
