package unnamed;

import autodispose2.lifecycle.LifecycleNotStartedException;

/** AutoDispose's LifecycleNotStartedException under the name SingleCallHelper uses. */
public class EmptyValueException extends LifecycleNotStartedException {
}
