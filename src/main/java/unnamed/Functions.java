package unnamed;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * 工具类
 */
public final class Functions {

    /**
     * A singleton empty runnable.
     */
    public static final Runnable EMPTY_RUNNABLE = new EmptyRunnable();

    /**
     * A singleton empty action.
     */
    public static final Action EMPTY_ACTION = new EmptyAction();

    /**
     * A singleton empty consumer.
     */
    public static final ResultConsumer<Object> EMPTY_CONSUMER = new EmptyConsumer();

    /** A singleton consumer that reports the received Throwable as an OnErrorNotImplementedException. */
    public static final ResultConsumer<Throwable> ERROR_CONSUMER = new ErrorConsumer();

    /**
     * The unchecked cast holds because EMPTY_CONSUMER ignores its argument, so one shared instance
     * serves every type.
     */
    @SuppressWarnings("unchecked")
    public static <T> ResultConsumer<T> emptyConsumer() {
        return (ResultConsumer<T>) EMPTY_CONSUMER;
    }

    /**
     * A singleton empty runnable.
     */
    public static final class EmptyRunnable implements Runnable {
        @Override
        public void run() { }

        @Override
        public String toString() {
            return "EmptyRunnable";
        }
    }

    /**
     * A singleton empty action.
     */
    public static final class EmptyAction implements Action {
        @Override
        public void run() { }

        @Override
        public String toString() {
            return "EmptyAction";
        }
    }

    /**
     * Discards every value; emptyConsumer() hands out this single instance for all types.
     */
    public static final class EmptyConsumer  implements ResultConsumer<Object> {
        @Override
        public void accept(Object t) {

        }

        @Override
        public String toString() {
            return "EmptyConsumer";
        }
    }

    public static final class ErrorConsumer implements ResultConsumer<Throwable> {
        @Override
        public void accept(Throwable t) {
            // The error is wrapped and routed to RxJavaPlugins.onError instead of being thrown to
            // the caller.
            RxJavaPlugins.onError(new OnErrorNotImplementedException(t));
        }
    }
}
