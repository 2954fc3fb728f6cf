/*
 * Wraps the fourth child layout of the WA8021v5 install flow in typed non-null references. That
 * layout has a LinearLayout root with four ImageViews, two TextViews and four plain Views. inflate
 * builds the tree detached, attaches it if asked and passes it to bind. bind looks up the ten ids
 * in field order and builds the holder only when all are found, so the first missing id stops the
 * lookup. That id is then reported by resource name in a NullPointerException.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

/**
 * Typed references to the views of R.layout.fragment_install_ap_wa8021v5_child4 that the code looks up; bind() throws if one
 * of them is missing.
 */
public final class FragmentInstallApWa8021v5Child4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProgressConnected;

  @NonNull
  public final ImageView ivProgressOnline;

  @NonNull
  public final ImageView ivProgressStart;

  @NonNull
  public final ImageView ivRingForAnimate;

  @NonNull
  public final TextView tvStopInstallation;

  @NonNull
  public final TextView tvTimer;

  /**
   * The four line fields are typed as plain View, so the layout may use any view class for them
   * without breaking bind.
   */
  @NonNull
  public final View vLineConnectedToOnline;

  @NonNull
  public final View vLineConnectedToOnlineAni;

  @NonNull
  public final View vLineStartToConnected;

  @NonNull
  public final View vLineStartToConnectedAni;

  /**
   * Parameter order here must match the argument order in bind's constructor call, since several
   * parameters share a type and a swap would still compile.
   */
  private FragmentInstallApWa8021v5Child4Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivProgressConnected, @NonNull ImageView ivProgressOnline, @NonNull ImageView ivProgressStart, @NonNull ImageView ivRingForAnimate, @NonNull TextView tvStopInstallation, @NonNull TextView tvTimer, @NonNull View vLineConnectedToOnline, @NonNull View vLineConnectedToOnlineAni, @NonNull View vLineStartToConnected, @NonNull View vLineStartToConnectedAni) {
    this.rootView = rootView;
    this.ivProgressConnected = ivProgressConnected;
    this.ivProgressOnline = ivProgressOnline;
    this.ivProgressStart = ivProgressStart;
    this.ivRingForAnimate = ivRingForAnimate;
    this.tvStopInstallation = tvStopInstallation;
    this.tvTimer = tvTimer;
    this.vLineConnectedToOnline = vLineConnectedToOnline;
    this.vLineConnectedToOnlineAni = vLineConnectedToOnlineAni;
    this.vLineStartToConnected = vLineStartToConnected;
    this.vLineStartToConnectedAni = vLineStartToConnectedAni;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallApWa8021v5Child4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallApWa8021v5Child4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. If attachToParent is true while
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_install_ap_wa8021v5_child4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallApWa8021v5Child4Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding that view's id. Later lookups are skipped, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.ivProgressConnected;
      // The lookup is generic, so a view with this id that is not an ImageView throws
      // ClassCastException at this assignment; the same holds for the TextView lookups below.
      ImageView ivProgressConnected = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressConnected == null) {
        break missingId;
      }

      id = R.id.ivProgressOnline;
      ImageView ivProgressOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressOnline == null) {
        break missingId;
      }

      id = R.id.ivProgressStart;
      ImageView ivProgressStart = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressStart == null) {
        break missingId;
      }

      id = R.id.ivRingForAnimate;
      ImageView ivRingForAnimate = ViewBindings.findChildViewById(rootView, id);
      if (ivRingForAnimate == null) {
        break missingId;
      }

      id = R.id.tvStopInstallation;
      TextView tvStopInstallation = ViewBindings.findChildViewById(rootView, id);
      if (tvStopInstallation == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.vLineConnectedToOnline;
      // A View-typed lookup accepts any view class, so for these four ids only absence can make
      // bind fail.
      View vLineConnectedToOnline = ViewBindings.findChildViewById(rootView, id);
      if (vLineConnectedToOnline == null) {
        break missingId;
      }

      id = R.id.vLineConnectedToOnlineAni;
      View vLineConnectedToOnlineAni = ViewBindings.findChildViewById(rootView, id);
      if (vLineConnectedToOnlineAni == null) {
        break missingId;
      }

      id = R.id.vLineStartToConnected;
      View vLineStartToConnected = ViewBindings.findChildViewById(rootView, id);
      if (vLineStartToConnected == null) {
        break missingId;
      }

      id = R.id.vLineStartToConnectedAni;
      View vLineStartToConnectedAni = ViewBindings.findChildViewById(rootView, id);
      if (vLineStartToConnectedAni == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the root cast throws
      // ClassCastException if the view is not a LinearLayout.
      return new FragmentInstallApWa8021v5Child4Binding((LinearLayout) rootView, ivProgressConnected, ivProgressOnline, ivProgressStart, ivRingForAnimate, tvStopInstallation, tvTimer, vLineConnectedToOnline, vLineConnectedToOnlineAni, vLineStartToConnected, vLineStartToConnectedAni);
    }
    // getResourceName gives the full package:id/name of the first id not found, for example one
    // ending in id/tvTimer when only the timer text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
