package com.sydatra.ssclub.bean;

public class DynamicBean {
}
