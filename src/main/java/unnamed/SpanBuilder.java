/*
 * Builds one multi-coloured string from SpanTexts appended in order; build() returns the builder
 * itself, so later appends also change a result already returned.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/** Joins SpanTexts in order, each keeping its own colour. */
public class SpanBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public SpanBuilder append(SpanText part) {
        int start = text.length();
        text.append(part.text);
        // Spans exactly the new part, for example 3 to 5 after appending ab to abc; the exclusive
        // ends keep text appended later from taking this colour.
        text.setSpan(new ForegroundColorSpan(part.color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        return text;
    }
}
