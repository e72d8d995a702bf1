package unnamed;

import butterknife.internal.DebouncingOnClickListener;

/** ButterKnife's debouncing click listener under the name the view bindings use. */
public abstract class ClickListener extends DebouncingOnClickListener {
}
