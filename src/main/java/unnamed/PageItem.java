package unnamed;

/** A page of the registration questionnaire: whether it is answered (it says what is missing if not). */
public interface PageItem {
    boolean isComplete();
}
