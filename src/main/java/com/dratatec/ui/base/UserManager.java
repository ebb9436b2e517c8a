/*
 * Keeps the signed-in user's profile as separate entries in the user preferences file, reached
 * through a singleton created on first use. Getters return an empty string for any entry never
 * written, and getIsVip returns -1. isUserLogged works out the login state from the stored user
 * id. saveUserInfo copies the non-empty fields of a server profile into storage, but only when the
 * profile belongs to that stored user.
 */
package com.dratatec.ui.base;

import android.text.TextUtils;

import com.cn.pelvania.mine.entity.UserInfoBean;
import com.dratatec.ui.utils.SharePreferenceUtil;

/**
 * 用户数据管理类
 *
 */

public class UserManager {
    /**
     * Created on the first getInstance call; the class holds no fields of its own, so every read
     * goes to the same preferences.
     */
    private static UserManager userManager = null;

    /**
     * Synchronized so that two threads making the first call at once cannot create two instances.
     */
    public static synchronized UserManager getInstance() {
        if (userManager == null) {
            userManager = new UserManager();
        }
        return userManager;
    }

    /**
     * 判断是否登录
     */
    public boolean isUserLogged() {
        // Casts to String, so the userid entry must have been stored as a String, which saveUserId
        // does.
        String userId = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.USER_FILE, "userid", "");
        // An empty id and the id "0" both count as logged out. For example, "0" returns false and
        // "1024" returns true.
        if (TextUtils.isEmpty(userId) || "0".equals(userId)) {
            return false;
        }
        return true;
    }

    /**
     * 获取用户id
     */
    public String getUserId() {
        // Returns an empty string when no id has been saved.
        return (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.USER_FILE, "userid", "");
    }

    /**
     * 保存用户id
     */
    public void saveUserId(String uid) {
        // Saving an empty string or "0" here makes isUserLogged report false.
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.USER_FILE, "userid", uid);
    }

    /**
     * 保存用户数据
     */
    public void saveUserInfo(UserInfoBean response, String uid) {
        // Saves only a profile for the user currently stored. With stored id "12", uid "12" writes
        // the fields, while uid "13" or an empty uid writes nothing. Once the ids match,
        // response.getData() must be non-null.
        if (!TextUtils.isEmpty(uid) && uid.equals(getUserId())) {
            // Each field is copied only when it is non-empty, so a blank value from the server
            // keeps whatever was stored before.
            if (!TextUtils.isEmpty(response.getData().getUserName())) {
                setUserName(response.getData().getUserName());
            }
            if (!TextUtils.isEmpty(response.getData().getUserPhoto())) {
                setUserIcon(response.getData().getUserPhoto());
            }
            if (!TextUtils.isEmpty(response.getData().getUserPhone())) {
                setUserPhone(response.getData().getUserPhone());
            }
            if (!TextUtils.isEmpty(response.getData().getUserAddress())) {
                setUserAddress(response.getData().getUserAddress());
            }
            if (!TextUtils.isEmpty(response.getData().getUserSex())) {
                setUserSex(response.getData().getUserSex());
            }
            if (!TextUtils.isEmpty(response.getData().getUserWechat())) {
                setUserWeChat(response.getData().getUserWechat());
            }
            if (!TextUtils.isEmpty(response.getData().getUserQQ())) {
                setUserQQ(response.getData().getUserQQ());
            }
            // Only these eight fields are copied. The other entries, such as level, points, gold,
            // birthday and VIP, change only through their own setters.
            if (!TextUtils.isEmpty(response.getData().getUserSina())) {
                setUserSina(response.getData().getUserSina());
            }
        }
    }

    /**
     * 保存用户登录类型
     */
    public void saveUserLoginType(String logintype) {
        // Stored as given under logintype; getUserLoginType returns an empty string until this
        // runs.
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.USER_FILE, "logintype", logintype);
    }

    /**
     * 获取用户登录类型
     */
    public String getUserLoginType() {
        return (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.USER_FILE, "logintype", "");
    }

    /**
     * 设置用户手机号
     */
    public void setUserPhone(String userPhone) {
        // saveUserInfo also writes this entry when the profile carries a non-empty phone number.
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.USER_FILE, "userPhone", userPhone);
    }

    public String getUserPhone() {
        return (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.USER_FILE, "userPhone", "");
    }

    /**
     * The WeChat, QQ and Sina entries are also written by saveUserInfo from non-empty profile
     * fields.
     */
    public void setUserWeChat(String userWeChat) {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.USER_FILE, "userWeChat", userWeChat);
    }

    public String getUserWeChat() {
        return (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.USER_FILE, "userWeChat", "");
    }

    public void setUserQQ(String userQQ) {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.USER_FILE, "userQQ", userQQ);
    }

    public String getUserQQ() {
        return (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.USER_FILE, "userQQ", "");
    }

    public void setUserSina(String userSina) {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.USER_FILE, "userSina", userSina);
    }

    public String getUserSina() {
        return (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.USER_FILE, "userSina", "");
    }

    /**
     * 设置用户头像
     */
    public String getUserIcon() {
        // Reads the userPhoto entry, the same key that setUserIcon and saveUserInfo write. The
        // method name differs from the key, so a rename must keep getter and setter on the same
        // key.
        return (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.USER_FILE, "userPhoto", "");
    }

    public void setUserIcon(String userPhoto) {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.USER_FILE, "userPhoto", userPhoto);
    }

    /**
     * 设置用户背景图片
     */
    public String getUserBackGround() {
        // Only setUserBackGround writes this entry.
        return (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.USER_FILE, "userBackground", "");
    }

    public void setUserBackGround(String userBackground) {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.USER_FILE, "userBackground", userBackground);
    }

    /**
     * 设置用户名字
     */
    public String getUserName() {
        return (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.USER_FILE, "userName", "");
    }

    public void setUserName(String userName) {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.USER_FILE, "userName", userName);
    }

    /**
     * 设置用户积分等级
     */
    public String getUserLevel() {
        // Level, points and gold are stored as strings, so any numeric use must parse them; an
        // unset entry gives an empty string, not 0.
        return (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.USER_FILE, "userLevel", "");
    }

    public void setUserLevel(String userLevel) {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.USER_FILE, "userLevel", userLevel);
    }

    /**
     * 设置用户积分
     */
    public String getUserPoint() {
        return (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.USER_FILE, "userPoint", "");
    }

    public void setUserPoint(String userPoint) {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.USER_FILE, "userPoint", userPoint);
    }

    /**
     * 设置用户金币
     */
    public String getUserGold() {
        return (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.USER_FILE, "userGold", "");
    }

    public void setUserGold(String userGold) {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.USER_FILE, "userGold", userGold);
    }

    /**
     * The key is userWsnum with a lower-case s, while the method names say WSnum; the getter and
     * setter share that exact key.
     */
    public String getUserWSnum() {
        return (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.USER_FILE, "userWsnum", "");
    }

    public void setUserWSnum(String userWSnum) {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.USER_FILE, "userWsnum", userWSnum);
    }

    /**
     * Written only by setUserAge and empty until then.
     */
    public String getUserAge() {
        return (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.USER_FILE, "userAge", "");
    }

    /**
     * 设置用户年龄
     */
    public void setUserAge(String userAge) {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.USER_FILE, "userAge", userAge);
    }

    /**
     * Also filled by saveUserInfo when the profile has a non-empty address.
     */
    public String getUserAddress() {
        return (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.USER_FILE, "userAddress", "");
    }

    public void setUserAddress(String address) {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.USER_FILE, "userAddress", address);
    }

    /**
     * 设置用户签名
     */
    public String getUserSign() {
        return (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.USER_FILE, "userSign", "");
    }

    public void setUserSign(String userSign) {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.USER_FILE, "userSign", userSign);
    }

    /**
     * 用户粉丝数
     */
    public String getUserFansnum() {
        // Kept as a string like the other counts; an empty string means no value has been stored.
        return (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.USER_FILE, "userFansnum", "");
    }

    public void setUserFansnum(String userFansnum) {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.USER_FILE, "userFansnum", userFansnum);
    }

    /**
     * 用户性别
     */
    public String getUserSex() {
        return (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.USER_FILE, "userSex", "");
    }

    /**
     * Also written by saveUserInfo when the profile's sex field is non-empty.
     */
    public void setUserSex(String userSex) {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.USER_FILE, "userSex", userSex);
    }

    /**
     * Written only by setUserBirthDay.
     */
    public String getUserBirthDay() {
        return (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.USER_FILE, "userBirthDay", "");
    }

    public void setUserBirthDay(String birthday) {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.USER_FILE, "userBirthDay", birthday);
    }

    /**
     * 用户是否是vip
     */
    public void setIsVip(int vip) {
        // Stored as an int, unlike the other entries, so it must be read back with an int default.
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.USER_FILE, "userVip", vip);
    }

    public int getIsVip() {
        // The -1 default marks a value that was never stored. The Integer cast needs the entry to
        // have been written as an int, as setIsVip does.
        return (Integer) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.USER_FILE, "userVip", -1);
    }
}
