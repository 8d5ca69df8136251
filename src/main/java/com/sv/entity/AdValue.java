package com.sv.entity;

/**
 * An ad's value as read from the loaded ad object, in micros of the currency.
 */
public class AdValue {
    public final long valueMicros;
    public final String currencyCode;

    public AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }
}
