package unnamed;

/** A piece of text in one colour, for SpanBuilder. */
public class SpanText {
    public final CharSequence text;
    public final int color;

    public SpanText(CharSequence text, int color) {
        this.text = text;
        this.color = color;
    }
}
