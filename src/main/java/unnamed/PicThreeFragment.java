package unnamed;

/** Questionnaire page 3 (time in the circle). */
public class PicThreeFragment extends PicOneFragment {
    @Override
    public String question() {
        return "进圈时间？";
    }

    @Override
    public String[] options() {
        return new String[]{"一年及以下", "二三年", "四年以上"};
    }
}
