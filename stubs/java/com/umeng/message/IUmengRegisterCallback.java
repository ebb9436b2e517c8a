// Stand-in for the Umeng push SDK's registration callback (never called: nothing registers here).
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onRegistered(String deviceToken);
}
