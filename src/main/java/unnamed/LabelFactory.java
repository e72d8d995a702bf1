package unnamed;

/** Label styles by kind: 0 is the rounded profile label. */
public class LabelFactory {
    public static LabelConfig create(int kind) {
        return new LabelConfig(kind == 0 ? 20f : 0f);
    }
}
