/*
 * Binds the status bar holder layout, whose root is itself the holder view, so no child lookup is
 * needed and vHolderStatusBar and the root are the same object.
 */
package net.kd.appcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.kd.appcommon.R;

public final class IncludeHolderStatusBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View vHolderStatusBar;

  private IncludeHolderStatusBarBinding(@NonNull View rootView,
      @NonNull View vHolderStatusBar) {
    this.rootView = rootView;
    this.vHolderStatusBar = vHolderStatusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHolderStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHolderStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_holder_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHolderStatusBarBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with a message naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View type works as the root, since neither field is cast.
    View vHolderStatusBar = rootView;

    return new IncludeHolderStatusBarBinding(rootView, vHolderStatusBar);
  }
}
