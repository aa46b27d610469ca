// Stand-in for the channel SDK (com.youwanuc), which no registry serves: not the real SDK.
package com.youwanuc;

import android.app.Activity;

import com.youwanuc.entity.GameRoleInfo;
import com.youwanuc.entity.OrderInfo;

/** Keeps the last order and role, and answers unpaid: no billing stands behind it. */
public class Payment {
    private static final Payment instance = new Payment();

    private OrderInfo order;
    private GameRoleInfo gameRole;

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo gameRole) {
        this.order = order;
        this.gameRole = gameRole;
        Platform.getInstance().payNotifier.onFailed(order.getCpOrderID(), "unpaid", "no billing in the stand-in");
    }

    public OrderInfo getOrder() { return order; }
    public GameRoleInfo getGameRole() { return gameRole; }
}
