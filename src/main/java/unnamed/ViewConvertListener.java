package unnamed;

/** Fills a CommonDialog's views once they are made. */
public interface ViewConvertListener {
    void convert(DialogViewHolder holder);
}
