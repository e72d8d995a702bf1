/*
 * One request of the main screen: the banner list, as a reply wrapping a list of BaseBean.
 */
package unnamed;

import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/** The main screen's data. */
public interface IMainModel {
    Observable<BaseObjectBean<List<BaseBean>>> getHomeBannerList(BaseModel model);
}
