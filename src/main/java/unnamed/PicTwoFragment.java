package unnamed;

/** Questionnaire page 2 (the relation one looks for). */
public class PicTwoFragment extends PicOneFragment {
    @Override
    public String question() {
        return "关注的关系类型？";
    }

    @Override
    public String[] options() {
        return new String[]{"LTR长期关系", "STR短期关系", "导师/老师", "S（Dom）", "M（Sub）"};
    }
}
