/*
 * Contract for enums that expose a numeric code and display text.
 */
package com.quadetix.xj.enumtype;

public interface BaseEnum {

    public abstract int getType();

    public abstract String getText();

}
