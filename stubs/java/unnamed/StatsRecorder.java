package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Xiaomi push's statistics (not served): the recorded events, kept in order. */
public final class StatsRecorder {
    private static final StatsRecorder INSTANCE = new StatsRecorder();
    public final List<String> events = new ArrayList<>();

    public static StatsRecorder getInstance() {
        return INSTANCE;
    }

    public void record(String event) {
        events.add(event);
    }
}
