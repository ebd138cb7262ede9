package com.quadetix.xj.imHelper.event;

/**
 *刷新好友列表
 */

public class ImAddFriendEvent {
}
