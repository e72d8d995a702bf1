/*
 * Inflates activity_create_red_pack with no parent and looks up its views once, keeping them as
 * final fields. The title bar is bound through IncludeBinding from the view with id title_bar. Any
 * field whose id the layout lacks is null, because findViewById returns null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gb.ygbh.R;

/** The view binding of activity_create_red_pack. */
public class ActivityCreateRedPackBinding {
    public final View root;
    public final IncludeBinding titleBar;
    public final TextView tvGift;
    public final View layoutPlayType;
    public final TextView tvPlayType;
    public final EditText etContent;
    public final TextView btnSend;

    private ActivityCreateRedPackBinding(View root) {
        this.root = root;
        titleBar = IncludeBinding.bind(root.findViewById(R.id.title_bar));
        tvGift = root.findViewById(R.id.tv_gift);
        layoutPlayType = root.findViewById(R.id.layout_play_type);
        tvPlayType = root.findViewById(R.id.tv_play_type);
        etContent = root.findViewById(R.id.et_content);
        btnSend = root.findViewById(R.id.btn_send);
    }

    public static ActivityCreateRedPackBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout params declared on the XML root are not applied until the
        // view is added to a parent.
        return new ActivityCreateRedPackBinding(inflater.inflate(R.layout.activity_create_red_pack, null, false));
    }
}
