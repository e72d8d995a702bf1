package unnamed;

import autodispose2.AutoDisposePlugins;
import autodispose2.OutsideScopeException;
import io.reactivex.rxjava3.functions.Consumer;

/** AutoDisposePlugins' outside-scope handler under the name SingleCallHelper uses. */
public final class ErrorHandlerRegistry {
    public static ResultConsumer<ApiException> get() {
        Consumer<? super OutsideScopeException> handler = AutoDisposePlugins.getOutsideScopeHandler();
        return handler == null ? null : handler::accept;
    }
}
