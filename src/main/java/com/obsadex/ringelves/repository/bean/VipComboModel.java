/*
 * A plain holder of a VIP plan's fields, read only through its getters. Nothing in the class
 * itself sets the fields.
 */
package com.obsadex.ringelves.repository.bean;

/** A VIP plan. period_type 2 is the lifetime plan; is_recommend "1" marks the recommended one. */
public class VipComboModel {
    private String id;
    private String title;
    private String desc;
    private String price;
    private String fake_price;
    private int period_type;
    private String is_recommend;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public String getPrice() { return price; }
    public String getFake_price() { return fake_price; }
    public int getPeriod_type() { return period_type; }
    /**
     * Unlike the other getters it has no get prefix, and it returns the raw string rather than a
     * boolean.
     */
    public String is_recommend() { return is_recommend; }
}
