/*
 * Builds a CompletableSource that completes when a lifecycle stream reaches the end event matching
 * a provider's current event. The provider overloads read the current event, map it to its end
 * event and pass the provider's lifecycle observable on. The two-argument observable overload
 * chooses natural ordering or equality, and the three-argument one does the stream work.
 */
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

public final class LifecycleScopes {

    /**
     * Same as the two-argument form with checkEndBoundary set to true.
     */
    public static final <E> CompletableSource resolveScopeFromLifecycle(LifecycleScopeProvider<E> provider)
            throws OutsideScopeException {
        return resolveScopeFromLifecycle(provider, true);
    }

    /**
     * A provider with no event yet throws LifecycleNotStartedException. When checkEndBoundary is
     * set, a LifecycleEndedException from the mapper goes to the registered handler and counts as
     * success. With no handler registered, it is rethrown. Other exceptions become error results.
     */
    public static final <E> CompletableSource resolveScopeFromLifecycle(LifecycleScopeProvider<E> provider, boolean checkEndBoundary) throws OutsideScopeException {
        E lastEvent = provider.peekLifecycle();
        CorrespondingEventsFunction<E> mapper = provider.correspondingEvents();
        if (lastEvent == null) {
            throw new LifecycleNotStartedException();
        }
        E endEvent;
        try {
            endEvent = mapper.apply(lastEvent);
        } catch (Exception e) {
            if (checkEndBoundary && (e instanceof LifecycleEndedException)) {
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
            // Reached for any exception other than LifecycleEndedException, and for that one as
            // well when checkEndBoundary is false. The failure travels in the returned Completable
            // instead of being thrown.
            return Completable.error(e);
        }
        return resolveScopeFromLifecycle(provider.lifecycle(), endEvent);
    }

    @SuppressWarnings("unchecked")
    public static final <E> CompletableSource resolveScopeFromLifecycle(Observable<E> lifecycle, E endEvent) {
        Comparator<E> comparator;
        // Natural ordering is used whenever the end event is Comparable, so an event past the end
        // also ends the scope; otherwise only an equal event does.
        if (endEvent instanceof Comparable) {
            comparator = (Comparator<E>) (Comparator<?>) NATURAL_ORDER;
        } else {
            comparator = null;
        }
        return resolveScopeFromLifecycle(lifecycle, endEvent, comparator);
    }

    public static final <E> CompletableSource resolveScopeFromLifecycle(Observable<E> lifecycle, E endEvent, Comparator<E> comparator) {
        if (comparator != null) {
            // skip(1) drops the stream's first emission. takeUntil then passes events up to and
            // including the first one at or past the end event, and ignoreElements turns that into
            // completion. Example: with events ordered A < B < C and end event B, a later C also
            // completes, because compare(C, B) >= 0.
            return lifecycle.skip(1L)
                    .takeUntil(event -> comparator.compare(event, endEvent) >= 0)
                    .ignoreElements();
        } else {
            // Without a comparator, only an event equal to the end event completes the scope.
            return lifecycle.skip(1L)
                    .takeUntil((E event) -> event.equals(endEvent))
                    .ignoreElements();
        }
    }

    public static final Comparator<Comparable<Object>> NATURAL_ORDER =
            (left, right) -> left.compareTo(right);
}
