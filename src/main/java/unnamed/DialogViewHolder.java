/*
 * Finds child views of one dialog root by id; the setters return this so that calls can chain.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/** The views of a CommonDialog's layout. */
public class DialogViewHolder {
    private final View root;

    public DialogViewHolder(View root) {
        this.root = root;
    }

    public <T extends View> T getView(int id) {
        return root.findViewById(id);
    }

    /**
     * The id must name a TextView in root's tree, or the cast or the null view fails.
     */
    public DialogViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public DialogViewHolder setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }
}
