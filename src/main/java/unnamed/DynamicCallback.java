/*
 * Handles the reply for the diary dialog's first tip: on the UI thread it shows the tip's content
 * and stores its content and label on the helper.
 */
package unnamed;

import android.widget.TextView;

import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.DynamicBean;

/** The first tip of the diary dialog: shown in its text box and kept as the helper's draft. */
public class DynamicCallback implements ResultConsumer<BaseObjectBean> {
    public final DialogHelper helper;
    public final BaseActivity activity;
    public final TextView contentTxt;

    public DynamicCallback(DialogHelper helper, BaseActivity activity, TextView contentTxt) {
        this.helper = helper;
        this.activity = activity;
        this.contentTxt = contentTxt;
    }

    @Override
    public void accept(BaseObjectBean bean) throws Throwable {
        // accept may be called off the main thread, so the TextView update is posted to the UI
        // thread.
        activity.runOnUiThread(() -> {
            // Any other status, or empty data, leaves the text box and the draft unchanged.
            if (bean.getStatus() == 200 && bean.getData() != null) {
                DynamicBean tip = (DynamicBean) bean.getData();
                contentTxt.setText(tip.getContent());
                helper.draftText = tip.getContent();
                helper.draftLabel = tip.getLabel();
            }
        });
    }
}
