package com.dratatec.ui.upgrade;

import com.dratatec.ui.entity.BaseBean;

/**
 * Reply of APIInterface.getVersionInfo.
 */
public class UpgradeBean extends BaseBean {
}
