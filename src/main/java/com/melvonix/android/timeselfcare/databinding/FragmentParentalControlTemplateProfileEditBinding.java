/*
 * Binds the profile-edit layout: a `LinearLayout` root with a name input field, two included
 * sub-layouts and plain views. The inflate methods create the layout and call `bind`. `bind` looks
 * up each child in a fixed order, wraps the description and title includes in their own binding
 * classes, and builds the instance only if everything was found. If not, it throws with the
 * resource name of the first missing id.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentParentalControlTemplateProfileEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * `TextInputEditText` comes from the Material Components library, so the layout has to be built
   * with a theme that library supports.
   */
  @NonNull
  public final TextInputEditText edProfileName;

  /**
   * Wraps the included description layout, so its children are reached through this nested binding
   * rather than directly from here.
   */
  @NonNull
  public final LayoutNceParentalControlTemplateDescBinding layoutDesc;

  @NonNull
  public final LayoutParentalControlHeader2Binding layoutTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final View spacer;

  private FragmentParentalControlTemplateProfileEditBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull TextInputEditText edProfileName,
      @NonNull LayoutNceParentalControlTemplateDescBinding layoutDesc,
      @NonNull LayoutParentalControlHeader2Binding layoutTitle, @NonNull LinearLayout llContent,
      @NonNull View spacer) {
    this.rootView = rootView;
    this.divider = divider;
    this.edProfileName = edProfileName;
    this.layoutDesc = layoutDesc;
    this.layoutTitle = layoutTitle;
    this.llContent = llContent;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentalControlTemplateProfileEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalControlTemplateProfileEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the new root is returned. When `attachToParent` is true, the view is
    // added to a parent that must not be null.
    View root = inflater.inflate(R.layout.fragment_parental_control_template_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentalControlTemplateProfileEditBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edProfileName;
      TextInputEditText edProfileName = ViewBindings.findChildViewById(rootView, id);
      if (edProfileName == null) {
        break missingId;
      }

      // The description include is first found as a plain `View` and then converted to its binding
      // class right away. This happens before the title and later ids are checked.
      id = R.id.layout_desc;
      View layoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesc == null) {
        break missingId;
      }
      LayoutNceParentalControlTemplateDescBinding binding_layoutDesc = LayoutNceParentalControlTemplateDescBinding.bind(layoutDesc);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Uses the same header binding type as the other template screens, so the title behaves the
      // same way across them.
      LayoutParentalControlHeader2Binding binding_layoutTitle = LayoutParentalControlHeader2Binding.bind(layoutTitle);

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Casts the root to `LinearLayout` only once every lookup has succeeded. Arguments follow
      // the constructor order, and `divider` and `spacer` are both plain `View`s that must not be
      // swapped.
      return new FragmentParentalControlTemplateProfileEditBinding((LinearLayout) rootView, divider,
          edProfileName, binding_layoutDesc, binding_layoutTitle, llContent, spacer);
    }
    // The message includes the full resource name, for example one ending in `:id/edProfileName`
    // when the input field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
