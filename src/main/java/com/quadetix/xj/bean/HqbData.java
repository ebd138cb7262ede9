/*
 * Empty type with no fields or methods; instances carry no data.
 */
package com.quadetix.xj.bean;

public class HqbData {
}
