package unnamed;

import org.greenrobot.eventbus.EventBus;

/** EventBus under the name the screens use. */
public class EventBusHelper extends EventBus {
}
