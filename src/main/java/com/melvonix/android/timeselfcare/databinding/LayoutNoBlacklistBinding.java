/*
 * Binds R.layout.layout_no_blacklist, a FrameLayout root holding one required ImageView, whose id
 * in this layout is ivbtnAddAp. The inflate overloads create the tree and call bind, which returns
 * the binding or throws naming the absent id.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class LayoutNoBlacklistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivbtnAddAp;

  private LayoutNoBlacklistBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivbtnAddAp) {
    this.rootView = rootView;
    this.ivbtnAddAp = ivbtnAddAp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so a non-null parent can supply its layout params. It is
    // attached here only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_no_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoBlacklistBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup runs, so reaching the throw always means ivbtnAddAp was absent, and id still
    // holds that value when the message is built.
    missingId: {
      id = R.id.ivbtnAddAp;
      ImageView ivbtnAddAp = ViewBindings.findChildViewById(rootView, id);
      if (ivbtnAddAp == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a root of another type fails this cast with
      // ClassCastException, even though the child lookup succeeded.
      return new LayoutNoBlacklistBinding((FrameLayout) rootView, ivbtnAddAp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
