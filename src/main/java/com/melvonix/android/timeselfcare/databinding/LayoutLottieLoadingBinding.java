/*
 * Inflates the layout_lottie_loading resource and wraps it so callers reach its root
 * ConstraintLayout and its one LottieAnimationView without doing their own lookups. Both inflate
 * overloads end in bind, which looks up loadingAni once and stores it in a final field. bind
 * throws if that view is absent, so any instance that is returned holds both references.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvonix.android.timeselfcare.R;

public final class LayoutLottieLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAni;

  private LayoutLottieLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingAni) {
    this.rootView = rootView;
    this.loadingAni = loadingAni;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLottieLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLottieLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it. Attaching by hand
    // afterwards means the value returned here is the layout's own root and not parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_lottie_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLottieLoadingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, so the code after it runs only when the view
    // is missing. On success the return inside the block ends the method.
    missingId: {
      LottieAnimationView loadingAni = ViewBindings.findChildViewById(rootView, R.id.loadingAni);
      if (loadingAni == null) {
        id = R.id.loadingAni;
        break missingId;
      }

      return new LayoutLottieLoadingBinding((ConstraintLayout) rootView, loadingAni);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
