package unnamed;

import android.graphics.Color;

/** Gives each label text its own background colour, the same one every time. */
public class LabelColorProvider {
    private static final LabelColorProvider INSTANCE = new LabelColorProvider();
    private static final int[] COLORS = {Color.parseColor("#FFF47474"), Color.parseColor("#FF7B9EF4"),
            Color.parseColor("#FF5BC49F"), Color.parseColor("#FFF4A259"), Color.parseColor("#FFB07BF4")};

    public static LabelColorProvider getInstance() {
        return INSTANCE;
    }

    public int colorOf(String label) {
        return COLORS[Math.floorMod(label.hashCode(), COLORS.length)];
    }
}
