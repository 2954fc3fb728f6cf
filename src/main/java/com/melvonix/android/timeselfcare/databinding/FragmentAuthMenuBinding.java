/*
 * View-binding holder for fragment_auth_menu that exposes a banner image and the login and sign-up
 * buttons. Inflation always goes through bind, which resolves the three views in turn and throws
 * on the first one it cannot find. The root stays private and is reachable only through getRoot.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class FragmentAuthMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button signUpButton;

  private FragmentAuthMenuBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bannerImageView, @NonNull Button loginButton,
      @NonNull Button signUpButton) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.loginButton = loginButton;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets default layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because inflating with
    // attach true would return the parent; using addView means bind always receives the inflated
    // root.
    View root = inflater.inflate(R.layout.fragment_auth_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so after a break id names the exact missing view: with
    // bannerImageView present but loginButton absent, the message reports loginButton.
    missingId: {
      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentAuthMenuBinding((FrameLayout) rootView, bannerImageView, loginButton,
          signUpButton);
    }
    // getResourceName itself throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
