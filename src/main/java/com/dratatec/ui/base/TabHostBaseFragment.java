package com.dratatec.ui.base;

/**
 * Base of the fragments hosted as tabs (the four main tabs and the live screen's message tabs).
 */
public abstract class TabHostBaseFragment extends BaseFragment {
}
