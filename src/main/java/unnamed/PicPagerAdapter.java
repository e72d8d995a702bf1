/*
 * Hands a ViewPager the questionnaire pages by position from a fixed list; each PageItem in the
 * list must also be a Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The questionnaire's pages, in order. */
public class PicPagerAdapter extends FragmentPagerAdapter {
    private final List<PageItem> pages;

    public PicPagerAdapter(FragmentManager manager, List<PageItem> pages) {
        // Only the visible page is moved to RESUMED; the other pages stop at STARTED.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // The cast throws ClassCastException for a PageItem that is not a Fragment.
        return (Fragment) pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
