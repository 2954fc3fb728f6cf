/*
 * Binds the layout_huae_how_it_works_sublayout layout, a ConstraintLayout holding one image and
 * two TextViews for a header and a detail line. The inflate overloads build the tree and pass its
 * root to bind. bind resolves the image, then the detail text, then the header text, and throws a
 * NullPointerException naming the first that is absent. Only a successful bind creates an
 * instance, which getRoot then returns the root of.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class LayoutHuaeHowItWorksSublayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final TextView tvSubDetail;

  @NonNull
  public final TextView tvSubHeader;

  /**
   * tvSubDetail and tvSubHeader are both TextViews and are given by position, so the order of
   * arguments in bind must match this signature.
   */
  private LayoutHuaeHowItWorksSublayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage2, @NonNull TextView tvSubDetail, @NonNull TextView tvSubHeader) {
    this.rootView = rootView;
    this.ivImage2 = ivImage2;
    this.tvSubDetail = tvSubDetail;
    this.tvSubHeader = tvSubHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHuaeHowItWorksSublayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHuaeHowItWorksSublayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.layout_huae_how_it_works_sublayout, parent, false);
    if (attachToParent) {
      // parent has to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHuaeHowItWorksSublayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id naming the missing view, which skips the
    // constructor call.
    missingId: {
      id = R.id.ivImage2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.tvSubDetail;
      TextView tvSubDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDetail == null) {
        break missingId;
      }

      id = R.id.tvSubHeader;
      // Looked up last, so it is reported only when the image and the detail text were both found.
      TextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutHuaeHowItWorksSublayoutBinding((ConstraintLayout) rootView, ivImage2,
          tvSubDetail, tvSubHeader);
    }
    // For example, a missing tvSubDetail ends here with id equal to R.id.tvSubDetail, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
