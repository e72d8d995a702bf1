/*
 * Receives the add-dynamic response from publishDynamic and passes it to PostResultRunnable on the
 * activity's UI thread, along with the isBubble flag and dialog that the runnable reads. The
 * helper argument is not stored.
 */
package unnamed;

import android.app.Activity;

import com.sydatra.ssclub.bean.BaseObjectBean;

public class PostResultCallback implements ResultConsumer<BaseObjectBean> {
    public final Activity activity;
    public final boolean isBubble;
    public final CommonDialog dialog;

    public PostResultCallback(DialogHelper helper, Activity activity, boolean isBubble, CommonDialog dialog) {
        this.activity = activity;
        this.isBubble = isBubble;
        this.dialog = dialog;
    }

    @Override
    public void accept(BaseObjectBean baseObjectBean) throws Throwable {
        activity.runOnUiThread(new PostResultRunnable(this, baseObjectBean));
    }
}
