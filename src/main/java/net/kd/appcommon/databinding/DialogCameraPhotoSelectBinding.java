/*
 * Binds the camera/photo selection dialog layout: its album, camera and cancel text views and a
 * top holder view. bind looks them up in a fixed order and builds the object only once all four
 * are found, so callers can use every field without null checks.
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

public final class DialogCameraPhotoSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View vHolderTop;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private DialogCameraPhotoSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlbum,
      @NonNull TextView tvCamera, @NonNull TextView tvCancel, @NonNull View vHolderTop) {
    this.rootView = rootView;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.vHolderTop = vHolderTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is detached and built without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_camera_photo_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraPhotoSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, if several views are missing, the error reports the
      // first in this order, here tv_album before tv_camera.
      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.v_holder_top;
      View vHolderTop = ViewBindings.findChildViewById(rootView, id);
      if (vHolderTop == null) {
        break missingId;
      }

      // The cast is done last, so a missing child is reported before a wrong root type would raise
      // ClassCastException.
      return new DialogCameraPhotoSelectBinding((LinearLayout) rootView, tvAlbum, tvCamera,
          tvCancel, vHolderTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
