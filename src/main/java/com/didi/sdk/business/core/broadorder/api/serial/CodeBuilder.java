/*
 * Mutable, chainable holder for an order's mode, order type, source type, city code and extra
 * value. Instances come only from create(), which hands back a builder already reset: mode 2,
 * extra 0 and the other three codes null. Each with-method changes the fields and returns the same
 * object, so a chain of calls works on one shared instance.
 */
package com.didi.sdk.business.core.broadorder.api.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CodeBuilder implements OrderCodes {
    /**
     * The value 3 set here never survives create(), because reset() then sets mode to 2.
     */
    public Integer mode = Kind.THIRD;
    public Integer orderType;
    public Integer sourceType;
    public Integer cityCode;
    /**
     * Held as a primitive, so getExtra() boxes it and never returns null, unlike the three
     * nullable codes.
     */
    public int extra = Kind.ZERO;

    /**
     * Private, so create() is the only way to get an instance.
     */
    private CodeBuilder() { }

    public static OrderCodes create() {
        return new CodeBuilder().reset();
    }

    /**
     * Delegates to the given builder's own reset(), so it works for any OrderCodes implementation;
     * a null argument throws.
     */
    public static OrderCodes resetOf(OrderCodes builder) {
        return builder.reset();
    }

    @Override
    public Integer getMode() {
        return mode;
    }

    @Override
    public OrderCodes withMode(int mode) {
        this.mode = mode;
        return this;
    }

    @Override
    public Integer getOrderType() {
        return orderType;
    }

    @Override
    public OrderCodes withOrderType(int orderType) {
        this.orderType = orderType;
        return this;
    }

    @Override
    public Integer getSourceType() {
        return sourceType;
    }

    @Override
    public OrderCodes withSourceType(int sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    @Override
    public Integer getCityCode() {
        return cityCode;
    }

    @Override
    public OrderCodes withCityCode(int cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    @Override
    public Integer getExtra() {
        return extra;
    }

    @Override
    public OrderCodes withExtra(int extra) {
        this.extra = extra;
        return this;
    }

    // Sets the mode back to its reset value and clears all other values.
    @Override
    public OrderCodes reset() {
        mode = Kind.SECOND;
        // After this, getters return null for these three, so a caller that unboxes them to int
        // before a with-call throws.
        orderType = sourceType = cityCode = null;
        extra = Kind.ZERO;
        return this;
    }

    /**
     * Source retention means the annotation itself is dropped at compile time, and only its int
     * constants are used as values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Kind {
        int NINTH = 9;
        int EIGHTH = 8;
        int SEVENTH = 7;
        int SIXTH = 6;
        int FIFTH = 5;
        int FOURTH = 4;
        int THIRD = 3;
        int SECOND = 2;
        int FIRST = 1;
        int ZERO = 0;
    }
}
