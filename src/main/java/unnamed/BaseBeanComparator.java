/*
 * Compares ids as text, so "10" sorts before "9", and a null id compares as the word "null".
 */
package unnamed;

import com.sydatra.ssclub.bean.BaseBean;

import java.util.Comparator;

/** Orders items by their id. */
public class BaseBeanComparator implements Comparator<BaseBean> {
    @Override
    public int compare(BaseBean a, BaseBean b) {
        return String.valueOf(a.getId()).compareTo(String.valueOf(b.getId()));
    }
}
