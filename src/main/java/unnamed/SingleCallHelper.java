package unnamed;

import java.util.Comparator;

public final class SingleCallHelper {

    public static final <E> SingleResult execute(SingleTask<E> singleTask)
            throws TaskException {
        return executeChecked(singleTask, true);
    }

    /**
     * A null input throws EmptyValueException. When handleApiException is set, an ApiException
     * from the mapper goes to the registered handler and counts as success. With no handler
     * registered, it is rethrown. Other exceptions become error results.
     */
    public static final <E> SingleResult executeChecked(SingleTask<E> singleTask, boolean handleApiException) throws TaskException {
        E input = singleTask.getInput();
        ValueMapper<E> mapper = singleTask.getMapper();
        if (input == null) {
            throw new EmptyValueException();
        }
        Object mapped;
        try {
            mapped = mapper.map(input);
        } catch (Exception e) {
            if (handleApiException && (e instanceof ApiException)) {
                ResultConsumer<ApiException> consumer = ErrorHandlerRegistry.get();
                if (consumer != null) {
                    try {
                        consumer.accept((ApiException) e);
                        return Results.success();
                    } catch (Throwable error) {
                        return Results.error(error);
                    }
                } else {
                    throw e;
                }
            }
            return Results.error(e);
        }
        return containsValue(singleTask.getFlow(), (E) mapped);
    }

    @SuppressWarnings("unchecked")
    public static final <E> SingleResult containsValue(ValueFlow<E> valueFlow, E expected) {
        Comparator<E> predicate;
        if (expected instanceof Comparable) {
            predicate = (Comparator<E>) (Comparator<?>) SingleCallHelper.NATURAL_ORDER;
        } else {
            predicate = null;
        }
        return containsWithComparator(valueFlow, expected, predicate);
    }

    public static final <E> SingleResult containsWithComparator(ValueFlow<E> valueFlow, E expected, Comparator<E> predicate) {
        if (predicate != null) {
            // The first item of the flow is always skipped. The result comes from later items that
            // compare at least equal to the mapped value, or that equal it when it is not
            // Comparable.
            return valueFlow.skip(1L)
                    .filter(item -> predicate.compare(item, expected) >= 0)
                    .toResult();
        } else {
            return valueFlow.skip(1L)
                    .filter(item -> item.equals(expected))
                    .toResult();
        }
    }

    public static final Comparator<Comparable<Object>> NATURAL_ORDER =
            (left, right) -> left.compareTo(right);
}
