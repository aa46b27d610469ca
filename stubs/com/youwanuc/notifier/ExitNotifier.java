// Stand-in for the channel SDK (com.youwanuc), which no registry serves: not the real SDK.
package com.youwanuc.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String description);
}
