/*
 * Binds a bottom bar for dialogs with left and right text buttons and an interval line view
 * between them, rooted in a LinearLayout. The layout can be inflated standalone or bound onto an
 * already inflated view; either way bind checks the three children in order and throws, naming the
 * first missing one, rather than returning a partial binding.
 */
package net.kd.appcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.kd.appcommon.R;

public final class IncludeDialogBottomLeftRightButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBottomLeft;

  @NonNull
  public final TextView tvBottomRight;

  @NonNull
  public final View vIntervalLine;

  private IncludeDialogBottomLeftRightButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBottomLeft, @NonNull TextView tvBottomRight,
      @NonNull View vIntervalLine) {
    this.rootView = rootView;
    this.tvBottomLeft = tvBottomLeft;
    this.tvBottomRight = tvBottomRight;
    this.vIntervalLine = vIntervalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogBottomLeftRightButtonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogBottomLeftRightButtonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does it when asked, and bind runs on the same root
    // either way.
    View root = inflater.inflate(R.layout.include_dialog_bottom_left_right_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogBottomLeftRightButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is left, right, then line; a layout lacking both buttons reports
      // tv_bottom_left.
      id = R.id.tv_bottom_left;
      TextView tvBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLeft == null) {
        break missingId;
      }

      id = R.id.tv_bottom_right;
      TextView tvBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRight == null) {
        break missingId;
      }

      id = R.id.v_interval_line;
      View vIntervalLine = ViewBindings.findChildViewById(rootView, id);
      if (vIntervalLine == null) {
        break missingId;
      }

      return new IncludeDialogBottomLeftRightButtonsBinding((LinearLayout) rootView, tvBottomLeft,
          tvBottomRight, vIntervalLine);
    }
    // Reached only through a break, so id is the last value assigned, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops any of the three IDs therefore fails here at bind time, not later on
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
