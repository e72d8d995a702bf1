/*
 * Inflates activity_sm_zone and finds its views by id once, in the private constructor, so the
 * fields stay fixed for the binding's life. The two avatar and name pairs are left and right
 * copies of the same kind of view. The title bar is bound separately through IncludeBinding. A
 * field is null if the layout has no view with its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gb.ygbh.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The view binding of activity_sm_zone. */
public class ActivitySmZoneBinding {
    public final View root;
    public final IncludeBinding titleBar;
    public final ImageView ivAvatarLeft;
    public final ImageView ivAvatarRight;
    public final TextView tvNameLeft;
    public final TextView tvNameRight;
    public final TextView tvIntegral;
    public final TextView btnSetting;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    private ActivitySmZoneBinding(View root) {
        this.root = root;
        // The title bar's own views are reached through the IncludeBinding built from the view
        // with id title_bar.
        titleBar = IncludeBinding.bind(root.findViewById(R.id.title_bar));
        ivAvatarLeft = root.findViewById(R.id.iv_avatar_left);
        ivAvatarRight = root.findViewById(R.id.iv_avatar_right);
        tvNameLeft = root.findViewById(R.id.tv_name_left);
        tvNameRight = root.findViewById(R.id.tv_name_right);
        tvIntegral = root.findViewById(R.id.tv_integral);
        btnSetting = root.findViewById(R.id.btn_setting);
        // findViewById infers the target type here, so a view of another class under
        // refresh_layout throws ClassCastException during construction.
        refreshLayout = root.findViewById(R.id.refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static ActivitySmZoneBinding inflate(LayoutInflater inflater) {
        return new ActivitySmZoneBinding(inflater.inflate(R.layout.activity_sm_zone, null, false));
    }
}
