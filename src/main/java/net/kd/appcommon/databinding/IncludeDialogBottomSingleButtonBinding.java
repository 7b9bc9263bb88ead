/*
 * Binds the single-button dialog bottom bar, a LinearLayout root holding one text view used as the
 * button. inflate creates the tree, optionally adds it to a parent, and hands it to bind, which
 * returns the object only if that text view exists.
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

public final class IncludeDialogBottomSingleButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBottomSingle;

  private IncludeDialogBottomSingleButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBottomSingle) {
    this.rootView = rootView;
    this.tvBottomSingle = tvBottomSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogBottomSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result stands alone and must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogBottomSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_dialog_bottom_single_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogBottomSingleButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that lacks tv_bottom_single makes findChildViewById return null and leads to the
      // exception below.
      id = R.id.tv_bottom_single;
      TextView tvBottomSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSingle == null) {
        break missingId;
      }

      // Also passes for a root inflated elsewhere, as long as it is a LinearLayout.
      return new IncludeDialogBottomSingleButtonBinding((LinearLayout) rootView, tvBottomSingle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
