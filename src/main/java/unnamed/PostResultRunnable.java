/*
 * Applies an add-dynamic response on the UI thread. Status 200 shows the bubble or diary success
 * toast, depending on owner.isBubble, and dismisses owner's dialog; any other status shows the
 * server's message. The loading indicator is dismissed in both cases.
 */
package unnamed;

import com.sydatra.ssclub.bean.BaseObjectBean;

public class PostResultRunnable implements Runnable {
    public final PostResultCallback owner;
    public final BaseObjectBean bean;

    public PostResultRunnable(PostResultCallback owner, BaseObjectBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (bean.getStatus() == 200) {
            if (owner.isBubble) {
                DialogUtils.showToast("冒泡发布成功");
            } else {
                DialogUtils.showToast("发布日记成功，祝遇有缘人");
            }
            owner.dialog.dismiss();
        } else {
            DialogUtils.showToast("" + bean.getMsg());
        }
        DialogUtils.dismissLoading();
    }
}
