/*
 * Event object carrying one flag that says whether login is active.
 */
package com.quadetix.xj.eventBus;

public class NewLoginEvent {
   public boolean isLogin;

    public NewLoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
