// Stand-in for the channel SDK (com.youwanuc), which no registry serves: not the real SDK.
package com.youwanuc;

import com.youwanuc.notifier.ExitNotifier;
import com.youwanuc.notifier.InitNotifier;
import com.youwanuc.notifier.LoginNotifier;
import com.youwanuc.notifier.LogoutNotifier;
import com.youwanuc.notifier.PayNotifier;
import com.youwanuc.notifier.SwitchAccountNotifier;

/** Holds the game's notifiers; Sdk, User and Payment answer through them. */
public class Platform {
    private static final Platform instance = new Platform();

    boolean landScape;
    boolean showExitDialog;
    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    SwitchAccountNotifier switchAccountNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;

    public static Platform getInstance() {
        return instance;
    }

    public void setIsLandScape(boolean landScape) { this.landScape = landScape; }
    public void setInitNotifier(InitNotifier notifier) { initNotifier = notifier; }
    public void setLoginNotifier(LoginNotifier notifier) { loginNotifier = notifier; }
    public void setLogoutNotifier(LogoutNotifier notifier) { logoutNotifier = notifier; }
    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) { switchAccountNotifier = notifier; }
    public void setPayNotifier(PayNotifier notifier) { payNotifier = notifier; }
    public void setExitNotifier(ExitNotifier notifier) { exitNotifier = notifier; }

    /** False unless a test sets it: whether the SDK shows its own exit dialog. */
    public boolean isShowExitDialog() {
        return showExitDialog;
    }

    public void setShowExitDialog(boolean showExitDialog) {
        this.showExitDialog = showExitDialog;
    }
}
