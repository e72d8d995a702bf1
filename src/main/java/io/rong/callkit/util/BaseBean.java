package io.rong.callkit.util;

/**
 * An item of the call screen's lists: a gift (name, image, price in diamonds, state 1 for VIP
 * gifts) or a diamond package (diamonds, the diamonds given on top, price in cents).
 */
public class BaseBean {
    private String id;
    private String name;
    private String giftImage;
    private int price;
    private int diamondNum;
    private int giveNum;
    private int state;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public int getPrice() {
        return price;
    }

    public int getDiamondNum() {
        return diamondNum;
    }

    public int getGiveNum() {
        return giveNum;
    }

    public int getState() {
        return state;
    }
}
