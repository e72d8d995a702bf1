/*
 * Wraps one inflated settings screen, holding typed references to its root ConstraintLayout, the
 * binding of a nested included layout, two LinearLayout rows and five TextViews. Both inflate
 * overloads end in bind, which can also take a root the caller inflated elsewhere; bind looks each
 * child up by ID and builds the instance. Every field is final and set once in the constructor, so
 * a binding never changes which views it points at.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gb.ygbh.R;

public final class ActivityZoneSettingBinding {
  public final ConstraintLayout rootView;

  public final IncludeBinding inLayout;

  public final LinearLayout llModelPhoto;

  public final LinearLayout llModelVideo;

  public final TextView tvModelPhoto;

  public final TextView tvModelPhotoDes;

  public final TextView tvModelVideo;

  public final TextView tvModelVideoDes;

  public final TextView tvRelease;

  public ActivityZoneSettingBinding(ConstraintLayout rootView,
      IncludeBinding inLayout, LinearLayout llModelPhoto,
      LinearLayout llModelVideo, TextView tvModelPhoto,
      TextView tvModelPhotoDes, TextView tvModelVideo,
      TextView tvModelVideoDes, TextView tvRelease) {
    this.rootView = rootView;
    this.inLayout = inLayout;
    this.llModelPhoto = llModelPhoto;
    this.llModelVideo = llModelVideo;
    this.tvModelPhoto = tvModelPhoto;
    this.tvModelPhotoDes = tvModelPhotoDes;
    this.tvModelVideo = tvModelVideo;
    this.tvModelVideoDes = tvModelVideoDes;
    this.tvRelease = tvRelease;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a parent and the
   * caller must place it.
   */
  public static ActivityZoneSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityZoneSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the returned root is always the
    // layout's own top view; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_sm_zone_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent view; id always holds the ID just
   * searched, so after a break it names the missing view.
   */
  public static ActivityZoneSettingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.in_layout;
      View inLayout = rootView.findViewById(id);
      if (inLayout == null) {
        break missingId;
      }
      IncludeBinding binding_inLayout = IncludeBinding.bind(inLayout);

      id = R.id.ll_model_photo;
      LinearLayout llModelPhoto = (LinearLayout) rootView.findViewById(id);
      if (llModelPhoto == null) {
        break missingId;
      }

      id = R.id.ll_model_video;
      LinearLayout llModelVideo = (LinearLayout) rootView.findViewById(id);
      if (llModelVideo == null) {
        break missingId;
      }

      id = R.id.tv_model_photo;
      TextView tvModelPhoto = (TextView) rootView.findViewById(id);
      if (tvModelPhoto == null) {
        break missingId;
      }

      id = R.id.tv_model_photo_des;
      TextView tvModelPhotoDes = (TextView) rootView.findViewById(id);
      if (tvModelPhotoDes == null) {
        break missingId;
      }

      id = R.id.tv_model_video;
      TextView tvModelVideo = (TextView) rootView.findViewById(id);
      if (tvModelVideo == null) {
        break missingId;
      }

      id = R.id.tv_model_video_des;
      TextView tvModelVideoDes = (TextView) rootView.findViewById(id);
      if (tvModelVideoDes == null) {
        break missingId;
      }

      id = R.id.tv_release;
      TextView tvRelease = (TextView) rootView.findViewById(id);
      if (tvRelease == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityZoneSettingBinding((ConstraintLayout) rootView, binding_inLayout,
          llModelPhoto, llModelVideo, tvModelPhoto, tvModelPhotoDes, tvModelVideo, tvModelVideoDes,
          tvRelease);
    }
    // Reached only through a break; turns the numeric ID into its resource name so the message
    // says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
