/*
 * Holds one boolean login flag, set and read through setIsLogin and getIsLogin.
 */
package com.dratatec.ui.event;

public class LoginEvent {
    private boolean isLogin;

    public boolean getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
