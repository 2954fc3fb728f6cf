/*
 * Binds the FrameLayout-rooted fragment_server_selection layout: a title, a radio group with four
 * radio buttons, two dividers, a list container, and btnCancel and btnChange, which are TextViews.
 * inflate creates the view tree, optionally adds it to a parent, and passes the inflated root to
 * bind. bind resolves every child by ID in declaration order and builds the binding only if all
 * are found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class FragmentServerSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, so only TextView and View methods such as click listeners are available,
   * not Button ones.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnChange;

  /**
   * Both dividers are held as plain View, so only View methods apply to them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout llServerList;

  /**
   * The four radio buttons are looked up separately from rgServers; bind does not check that they
   * sit inside that group.
   */
  @NonNull
  public final RadioButton rbDev;

  @NonNull
  public final RadioButton rbProd;

  @NonNull
  public final RadioButton rbRelay2;

  @NonNull
  public final RadioButton rbStaging;

  @NonNull
  public final RadioGroup rgServers;

  @NonNull
  public final TextView tvTitle;

  private FragmentServerSelectionBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnChange, @NonNull View divider, @NonNull View divider2,
      @NonNull LinearLayout llServerList, @NonNull RadioButton rbDev, @NonNull RadioButton rbProd,
      @NonNull RadioButton rbRelay2, @NonNull RadioButton rbStaging, @NonNull RadioGroup rgServers,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChange = btnChange;
    this.divider = divider;
    this.divider2 = divider2;
    this.llServerList = llServerList;
    this.rbDev = rbDev;
    this.rbProd = rbProd;
    this.rbRelay2 = rbRelay2;
    this.rbStaging = rbStaging;
    this.rgServers = rgServers;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so root remains the inflated view for bind; with
    // attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_server_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks to the throw below with id set to that ID. If rbDev and tvTitle
    // were both missing, the message would name rbDev, since its lookup comes earlier.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChange;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.llServerList;
      LinearLayout llServerList = ViewBindings.findChildViewById(rootView, id);
      if (llServerList == null) {
        break missingId;
      }

      id = R.id.rbDev;
      RadioButton rbDev = ViewBindings.findChildViewById(rootView, id);
      if (rbDev == null) {
        break missingId;
      }

      id = R.id.rbProd;
      RadioButton rbProd = ViewBindings.findChildViewById(rootView, id);
      if (rbProd == null) {
        break missingId;
      }

      id = R.id.rbRelay2;
      RadioButton rbRelay2 = ViewBindings.findChildViewById(rootView, id);
      if (rbRelay2 == null) {
        break missingId;
      }

      id = R.id.rbStaging;
      RadioButton rbStaging = ViewBindings.findChildViewById(rootView, id);
      if (rbStaging == null) {
        break missingId;
      }

      id = R.id.rgServers;
      RadioGroup rgServers = ViewBindings.findChildViewById(rootView, id);
      if (rgServers == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is used as given rather than found by ID; a root that is not a FrameLayout fails
      // this cast with ClassCastException.
      return new FragmentServerSelectionBinding((FrameLayout) rootView, btnCancel, btnChange,
          divider, divider2, llServerList, rbDev, rbProd, rbRelay2, rbStaging, rgServers, tvTitle);
    }
    // getResourceName converts the failing numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
