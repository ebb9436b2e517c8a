// Stand-in for the Umeng share SDK's Weibo callback activity: a plain Activity base.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity { }
