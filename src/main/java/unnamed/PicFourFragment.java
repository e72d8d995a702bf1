/*
 * A questionnaire page that changes only the question and its two options, keeping
 * PicOneFragment's layout and checks.
 */
package unnamed;

/** Questionnaire page 4 (the relationship wanted). */
public class PicFourFragment extends PicOneFragment {
    @Override
    public String question() {
        return "想要的关系？";
    }

    @Override
    public String[] options() {
        return new String[]{"满足需求", "长期陪伴"};
    }
}
