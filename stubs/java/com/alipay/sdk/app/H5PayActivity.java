// Stand-in for the Alipay SDK's H5 pay activity: a plain Activity with the callback hook a().
package com.alipay.sdk.app;

import android.app.Activity;

public class H5PayActivity extends Activity {
    public void a() { }
}
