/*
 * Binds the layout_live_chat layout, a FrameLayout root holding a MaterialTextView and a
 * VerticalTextView. inflate creates the tree and hands its root to bind. bind resolves both
 * children by id, takes the root itself as flLiveChatRoot, and throws naming the first child it
 * cannot find. The same FrameLayout is both getRoot's result and the public flLiveChatRoot field.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.melvonix.android.timeselfcare.livechat.VerticalTextView;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutLiveChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView btnLiveChatBig;

  @NonNull
  public final VerticalTextView btnLiveChatSmall;

  @NonNull
  public final FrameLayout flLiveChatRoot;

  /**
   * Private, so instances exist only when both children were found.
   */
  private LayoutLiveChatBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView btnLiveChatBig, @NonNull VerticalTextView btnLiveChatSmall,
      @NonNull FrameLayout flLiveChatRoot) {
    this.rootView = rootView;
    this.btnLiveChatBig = btnLiveChatBig;
    this.btnLiveChatSmall = btnLiveChatSmall;
    this.flLiveChatRoot = flLiveChatRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets this method add the view itself while still taking layout
    // parameters from a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_chat, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLiveChatBig;
      // Resolved before the small button, so if both are missing the error names btnLiveChatBig.
      MaterialTextView btnLiveChatBig = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveChatBig == null) {
        break missingId;
      }

      id = R.id.btnLiveChatSmall;
      // The search expects a VerticalTextView. The layout's view with this id must have that type.
      VerticalTextView btnLiveChatSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveChatSmall == null) {
        break missingId;
      }

      // The root holds this id, and the child search skips the root, so it is cast directly. A
      // root that is not a FrameLayout throws ClassCastException.
      FrameLayout flLiveChatRoot = (FrameLayout) rootView;

      return new LayoutLiveChatBinding((FrameLayout) rootView, btnLiveChatBig, btnLiveChatSmall,
          flLiveChatRoot);
    }
    // id still holds the id of the failed lookup, such as R.id.btnLiveChatSmall, and its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
