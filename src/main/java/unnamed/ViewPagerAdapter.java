package unnamed;

import androidx.viewpager.widget.PagerAdapter;

/** The androidx PagerAdapter under the name the screens use. */
public abstract class ViewPagerAdapter extends PagerAdapter {
}
