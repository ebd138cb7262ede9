/*
 * Specializes BaseBean with a plain string payload and adds no members.
 */
package com.quadetix.xj.bean;

public class ServiceUrl extends BaseBean<String> {

}
