package unnamed;

import java.util.Comparator;

import autodispose2.AutoDisposePlugins;
import autodispose2.OutsideScopeException;
import autodispose2.lifecycle.CorrespondingEventsFunction;
import autodispose2.lifecycle.LifecycleEndedException;
import autodispose2.lifecycle.LifecycleNotStartedException;
import autodispose2.lifecycle.LifecycleScopeProvider;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

public final class SingleCallHelper {

    public static final <E> CompletableSource execute(LifecycleScopeProvider<E> singleTask)
            throws OutsideScopeException {
        return executeChecked(singleTask, true);
    }

    /**
     * A null input throws LifecycleNotStartedException. When handleApiException is set, a
     * LifecycleEndedException from the mapper goes to the registered handler and counts as
     * success. With no handler registered, it is rethrown. Other exceptions become error results.
     */
    public static final <E> CompletableSource executeChecked(LifecycleScopeProvider<E> singleTask, boolean handleApiException) throws OutsideScopeException {
        E input = singleTask.peekLifecycle();
        CorrespondingEventsFunction<E> mapper = singleTask.correspondingEvents();
        if (input == null) {
            throw new LifecycleNotStartedException();
        }
        E mapped;
        try {
            mapped = mapper.apply(input);
        } catch (Exception e) {
            if (handleApiException && (e instanceof LifecycleEndedException)) {
                Consumer<? super OutsideScopeException> consumer = AutoDisposePlugins.getOutsideScopeHandler();
                if (consumer != null) {
                    try {
                        consumer.accept((LifecycleEndedException) e);
                        return Completable.complete();
                    } catch (Throwable error) {
                        return Completable.error(error);
                    }
                } else {
                    throw e;
                }
            }
            return Completable.error(e);
        }
        return containsValue(singleTask.lifecycle(), mapped);
    }

    @SuppressWarnings("unchecked")
    public static final <E> CompletableSource containsValue(Observable<E> valueFlow, E expected) {
        Comparator<E> predicate;
        if (expected instanceof Comparable) {
            predicate = (Comparator<E>) (Comparator<?>) SingleCallHelper.NATURAL_ORDER;
        } else {
            predicate = null;
        }
        return containsWithComparator(valueFlow, expected, predicate);
    }

    public static final <E> CompletableSource containsWithComparator(Observable<E> valueFlow, E expected, Comparator<E> predicate) {
        if (predicate != null) {
            // The first item of the flow is always skipped. The result comes from later items that
            // compare at least equal to the mapped value, or that equal it when it is not
            // Comparable.
            return valueFlow.skip(1L)
                    .takeUntil(item -> predicate.compare(item, expected) >= 0)
                    .ignoreElements();
        } else {
            return valueFlow.skip(1L)
                    .takeUntil((E item) -> item.equals(expected))
                    .ignoreElements();
        }
    }

    public static final Comparator<Comparable<Object>> NATURAL_ORDER =
            (left, right) -> left.compareTo(right);
}
