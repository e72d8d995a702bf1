/*
 * Keeps four views of activity_register_pic_pages. inflate creates the layout without a parent and
 * passes it to bind, which finds the view pager, back and next views by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gb.ygbh.R;

/**
 * View binding for activity_register_pic_pages.
 */
public final class ActivityRegisterPicPagesBinding {
  public final LinearLayout rootView;

  public final ViewPager viewPager;

  public final ImageView back;

  public final TextView next;

  /**
   * The constructor takes the views directly, so a binding can also be built without any id
   * lookups.
   */
  public ActivityRegisterPicPagesBinding(LinearLayout rootView, ViewPager viewPager,
      ImageView back, TextView next) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.back = back;
    this.next = next;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRegisterPicPagesBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_register_pic_pages, null, false));
  }

  public static ActivityRegisterPicPagesBinding bind(View rootView) {
    // The cast throws ClassCastException if the layout's root is not a LinearLayout. Any of the
    // three ids missing from the layout yields a null field.
    return new ActivityRegisterPicPagesBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.viewPager), rootView.findViewById(R.id.back),
        rootView.findViewById(R.id.next));
  }
}
