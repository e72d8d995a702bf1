package unnamed;

import autodispose2.OutsideScopeException;

/** AutoDispose's OutsideScopeException under the name SingleCallHelper uses. */
public class TaskException extends OutsideScopeException {
    public TaskException(String message) {
        super(message);
    }
}
