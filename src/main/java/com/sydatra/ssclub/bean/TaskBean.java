package com.sydatra.ssclub.bean;

import java.io.Serializable;

/** A relation task of two paired users: what to do, the SM points it gives, progress and time left. */
public class TaskBean implements Serializable {
    public String task;
    public String integral;
    public String duration;
    public String detail;
    /** Seconds left, as text. */
    public String secondNum;
    public String type;
}
