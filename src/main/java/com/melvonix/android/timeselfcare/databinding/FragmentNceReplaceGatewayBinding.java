/*
 * Binds the replace-gateway screen: a ConstraintLayout root holding two buttons, an inner content
 * container, a divider view, six text views and two nested bindings, one for a loading layout and
 * one for a header layout. Inflation and binding share one route: inflate creates the view tree,
 * then bind resolves all twelve children in field order and passes the two included views to their
 * own binding classes. An instance is built only when every id resolves, so callers can rely on
 * each field being non-null.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class FragmentNceReplaceGatewayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnTryAgain;

  /**
   * A ConstraintLayout nested inside the root, separate from the view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * Wraps the view found under R.id.layout_lottie_loading; that layout's children are reached
   * through this object.
   */
  @NonNull
  public final LayoutLottieLoadingBinding layoutLottieLoading;

  @NonNull
  public final LayoutParentalControlHeader2Binding layoutTitle;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConnectDesc;

  @NonNull
  public final TextView tvConnectValue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFailedReason;

  @NonNull
  public final TextView tvTitle;

  private FragmentNceReplaceGatewayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnTryAgain, @NonNull ConstraintLayout content,
      @NonNull LayoutLottieLoadingBinding layoutLottieLoading,
      @NonNull LayoutParentalControlHeader2Binding layoutTitle, @NonNull View titleDivider,
      @NonNull TextView tvCancel, @NonNull TextView tvConnectDesc, @NonNull TextView tvConnectValue,
      @NonNull TextView tvDesc, @NonNull TextView tvFailedReason, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnTryAgain = btnTryAgain;
    this.content = content;
    this.layoutLottieLoading = layoutLottieLoading;
    this.layoutTitle = layoutTitle;
    this.titleDivider = titleDivider;
    this.tvCancel = tvCancel;
    this.tvConnectDesc = tvConnectDesc;
    this.tvConnectValue = tvConnectValue;
    this.tvDesc = tvDesc;
    this.tvFailedReason = tvFailedReason;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNceReplaceGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNceReplaceGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, so the same bind call
    // serves both cases.
    View root = inflater.inflate(R.layout.fragment_nce_replace_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNceReplaceGatewayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields, and id is set before each one, so only the
    // first gap is reported; a layout missing both tvCancel and tvTitle reports tvCancel.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_lottie_loading;
      View layoutLottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLottieLoading == null) {
        break missingId;
      }
      // Runs only after the include view passed its null check, so the nested bind never gets
      // null.
      LayoutLottieLoadingBinding binding_layoutLottieLoading = LayoutLottieLoadingBinding.bind(layoutLottieLoading);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The header include is bound the same way and stored in the layoutTitle field.
      LayoutParentalControlHeader2Binding binding_layoutTitle = LayoutParentalControlHeader2Binding.bind(layoutTitle);

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConnectDesc;
      TextView tvConnectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectDesc == null) {
        break missingId;
      }

      id = R.id.tvConnectValue;
      TextView tvConnectValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectValue == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFailedReason;
      TextView tvFailedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedReason == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast; the result holds thirteen references,
      // the root plus the twelve children.
      return new FragmentNceReplaceGatewayBinding((ConstraintLayout) rootView, btnConfirm,
          btnTryAgain, content, binding_layoutLottieLoading, binding_layoutTitle, titleDivider,
          tvCancel, tvConnectDesc, tvConnectValue, tvDesc, tvFailedReason, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
