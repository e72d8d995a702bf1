package unnamed;

/** One row of a profile's facts: its label and value. */
public class InfoItem {
    public final String label;
    public final String value;

    public InfoItem(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
