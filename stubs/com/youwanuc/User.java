// Stand-in for the channel SDK (com.youwanuc), which no registry serves: not the real SDK.
package com.youwanuc;

import android.app.Activity;

import com.youwanuc.entity.GameRoleInfo;
import com.youwanuc.entity.UserInfo;

/** Signs in the account a test handed over, and fails while there is none; keeps the last role. */
public class User {
    private static final User instance = new User();

    private UserInfo userInfo;
    private GameRoleInfo gameRoleInfo;
    private boolean createRole;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        if (userInfo == null) {
            Platform.getInstance().loginNotifier.onFailed("no account", "no account was handed to the stand-in");
        } else {
            Platform.getInstance().loginNotifier.onSuccess(userInfo);
        }
    }

    public void logout(Activity activity) {
        Platform.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreate) {
        this.gameRoleInfo = gameRoleInfo;
        this.createRole = isCreate;
    }

    /** For tests: the account that login signs in, or null for none. */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** For tests: what the SDK's own account screen does when the player switches to userInfo. */
    public void switchAccount(UserInfo userInfo) {
        this.userInfo = userInfo;
        Platform.getInstance().switchAccountNotifier.onSuccess(userInfo);
    }

    public GameRoleInfo getGameRoleInfo() { return gameRoleInfo; }
    public boolean isCreateRole() { return createRole; }
}
