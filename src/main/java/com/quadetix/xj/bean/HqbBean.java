/*
 * Specializes BaseBean with HqbData as its payload type and adds no members.
 */
package com.quadetix.xj.bean;

public class HqbBean extends BaseBean<HqbData> {


}
