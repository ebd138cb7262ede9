package com.quadetix.xj.imHelper.event;

/**
 *禁言
 */

public class ImMuteEvent {
}
