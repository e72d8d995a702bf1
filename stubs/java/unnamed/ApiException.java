package unnamed;

import autodispose2.lifecycle.LifecycleEndedException;

/** AutoDispose's LifecycleEndedException under the name SingleCallHelper uses. */
public class ApiException extends LifecycleEndedException {
}
