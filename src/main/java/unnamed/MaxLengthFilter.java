package unnamed;

import android.text.InputFilter;

/** Keeps a text within its maximum length (the second argument): input past it is cut. */
public class MaxLengthFilter extends InputFilter.LengthFilter {
    public MaxLengthFilter(int min, int max) {
        super(max);
    }
}
