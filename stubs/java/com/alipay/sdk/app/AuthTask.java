// Stand-in for the Alipay SDK's auth task: only the monitor that H5AuthActivity notifies.
package com.alipay.sdk.app;

public class AuthTask {
    public static final Object a_3 = new Object();
}
