package unnamed;

import android.view.View;

import com.sydatra.ssclub.ui.activity.user.OtherInfoActivity2;

/**
 * Any click on the view blocks the profile's user (requestBlockUser); the clicked view itself is ignored.
 */
public class OtherInfoClickListener implements View.OnClickListener {
    public final OtherInfoActivity2 activity;

    public OtherInfoClickListener(OtherInfoActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.requestBlockUser();
    }
}
