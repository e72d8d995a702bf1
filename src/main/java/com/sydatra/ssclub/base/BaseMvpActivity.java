package com.sydatra.ssclub.base;

/**
 * A screen with a presenter, which the screen creates and attaches itself.
 */
public abstract class BaseMvpActivity<P> extends BaseActivity {
    public P presenter;
}
