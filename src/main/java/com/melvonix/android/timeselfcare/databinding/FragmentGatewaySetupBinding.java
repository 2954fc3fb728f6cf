/*
 * Holds typed references to the gateway setup layout. It covers confirm and retry buttons, a
 * content ConstraintLayout, a divider view and five text views. It also holds two included
 * layouts, a Lottie loading view and a header, which are exposed as their own binding objects.
 * Both inflate overloads end in bind. bind resolves each child in a fixed order and builds the
 * nested bindings from the include roots it finds. Any missing id stops the whole bind with an
 * exception, so a returned binding has no null fields.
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

public final class FragmentGatewaySetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LayoutLottieLoadingBinding layoutLottieLoading;

  @NonNull
  public final LayoutParentalControlHeader2Binding layoutTitle;

  @NonNull
  public final View titleDivider;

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

  private FragmentGatewaySetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnTryAgain, @NonNull ConstraintLayout content,
      @NonNull LayoutLottieLoadingBinding layoutLottieLoading,
      @NonNull LayoutParentalControlHeader2Binding layoutTitle, @NonNull View titleDivider,
      @NonNull TextView tvConnectDesc, @NonNull TextView tvConnectValue, @NonNull TextView tvDesc,
      @NonNull TextView tvFailedReason, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnTryAgain = btnTryAgain;
    this.content = content;
    this.layoutLottieLoading = layoutLottieLoading;
    this.layoutTitle = layoutTitle;
    this.titleDivider = titleDivider;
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
  public static FragmentGatewaySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGatewaySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root to parent when attachToParent is true. Callers
    // asking to attach must pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gateway_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGatewaySetupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one records its id before searching. The exception
    // therefore names the first missing view. For example, a layout lacking both tvDesc and
    // tvTitle reports tvDesc.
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

      // The include is found as a plain View by its include id. LayoutLottieLoadingBinding.bind
      // then resolves that include's own children. A child missing there throws from the nested
      // bind, with that layout's id in the message.
      id = R.id.layout_lottie_loading;
      View layoutLottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLottieLoading == null) {
        break missingId;
      }
      LayoutLottieLoadingBinding binding_layoutLottieLoading = LayoutLottieLoadingBinding.bind(layoutLottieLoading);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Same two-step handling for the header include. The header binding is built before the
      // remaining plain views are checked.
      LayoutParentalControlHeader2Binding binding_layoutTitle = LayoutParentalControlHeader2Binding.bind(layoutTitle);

      // The divider is kept as a plain View, since no text or behavior is bound to it.
      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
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

      // The root is cast to ConstraintLayout, so bind only accepts a root of that type. Each field
      // receives the view or nested binding found above.
      return new FragmentGatewaySetupBinding((ConstraintLayout) rootView, btnConfirm, btnTryAgain,
          content, binding_layoutLottieLoading, binding_layoutTitle, titleDivider, tvConnectDesc,
          tvConnectValue, tvDesc, tvFailedReason, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
