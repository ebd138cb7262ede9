/*
 * Holds one area's phone code, country code and two name forms as public serializable fields.
 */
package com.quadetix.xj.bean;

import java.io.Serializable;

public class AreaBean implements Serializable {

    public String phone_code;
    public String chinese_name;
    public String english_name;
    public String country_code;

}
