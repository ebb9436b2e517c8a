package com.dratatec.ui.utils;

/**
 * Has no members, so it adds no behaviour.
 */
public class KeyBoardUtils {

}
