package unnamed;

import com.sydatra.ssclub.bean.BaseBean;

import java.util.List;

/** What the screens share while the app runs: the open chat, the diamond packages, a gift just sent. */
public class RechargeCache {
    public static String chatTargetId = "";
    public static List<BaseBean> diamondList;
    /** The diamonds (with the bonus) of the package being bought. */
    public static int amount;
    public static String giftId = "";
    public static String giftName = "";
    /** A gift was bought elsewhere for the open chat: the chat sends it as a message on return. */
    public static boolean giftSent;
}
