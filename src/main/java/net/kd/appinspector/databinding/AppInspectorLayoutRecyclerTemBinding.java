/*
 * Binds a layout with one text view under a RelativeLayout root. Both inflate overloads end in
 * bind, which finds the required child by id and wraps it, throwing if it is missing.
 */
package net.kd.appinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.kd.appinspector.R;

public final class AppInspectorLayoutRecyclerTemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvEnv;

  private AppInspectorLayoutRecyclerTemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvEnv) {
    this.rootView = rootView;
    this.tvEnv = tvEnv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppInspectorLayoutRecyclerTemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInspectorLayoutRecyclerTemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent can still supply layout params; a true attachToParent then adds
    // the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_inspector_layout_recycler_tem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInspectorLayoutRecyclerTemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block keeps the missing id in id, so the exception names the
    // absent view.
    missingId: {
      id = R.id.tv_env;
      TextView tvEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvEnv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new AppInspectorLayoutRecyclerTemBinding((RelativeLayout) rootView, tvEnv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
