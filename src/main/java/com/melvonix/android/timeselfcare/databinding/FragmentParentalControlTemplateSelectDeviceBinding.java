/*
 * Binds the select-device layout: a `RelativeLayout` root with a confirm button, a list, two text
 * views and an included header. The inflate methods create the layout and pass the root to `bind`.
 * `bind` finds the children in a fixed order, wraps the header include in its own binding, and
 * constructs the instance only when none is missing. Otherwise it throws with the first missing
 * id.
 */
package com.melvonix.android.timeselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonix.android.timeselfcare.R;

public final class FragmentParentalControlTemplateSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final View divider;

  /**
   * Nested binding for the included header, separate from the `tvTitle` text view below. Text set
   * on one does not appear in the other.
   */
  @NonNull
  public final LayoutParentalControlHeader2Binding layoutTitle;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Found through `R.id.recyclerView`, unlike the list binding, which uses `R.id.recycler_view`.
   * The two ids are not interchangeable between layouts.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; `bind` supplies every argument after checking it is non-null.
   */
  private FragmentParentalControlTemplateSelectDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirm, @NonNull View divider,
      @NonNull LayoutParentalControlHeader2Binding layoutTitle, @NonNull LinearLayout llContent,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.divider = divider;
    this.layoutTitle = layoutTitle;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentalControlTemplateSelectDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalControlTemplateSelectDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the method gets the new root rather than the parent. A `true`
    // attach flag then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_parental_control_template_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentalControlTemplateSelectDeviceBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The include is found as a plain `View` under `layout_title` and wrapped at once, before
      // `llContent` and the later ids are checked.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutParentalControlHeader2Binding binding_layoutTitle = LayoutParentalControlHeader2Binding.bind(layoutTitle);

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed. The root must be a `RelativeLayout`, or this
      // cast fails. `tvDesc` and `tvTitle` are both `TextView`s whose order must match the
      // constructor.
      return new FragmentParentalControlTemplateSelectDeviceBinding((RelativeLayout) rootView,
          btnConfirm, divider, binding_layoutTitle, llContent, recyclerView, tvDesc, tvTitle);
    }
    // Turns the missing numeric id into its resource name, for example one ending in `:id/tvDesc`,
    // and reports it instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
