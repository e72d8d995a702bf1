package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gb.ygbh.R;

/** The view binding of the title bar include (layout_include_title): back and title. */
public class IncludeBinding {
    public final View root;
    public final ImageView back;
    public final TextView title;

    private IncludeBinding(View root) {
        this.root = root;
        this.back = root.findViewById(R.id.back);
        this.title = root.findViewById(R.id.title);
    }

    public static IncludeBinding bind(View root) {
        return new IncludeBinding(root);
    }
}
