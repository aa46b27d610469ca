/*
 * Checks how AppHelper drives the channel SDK classes and turns their answers into Lua callbacks:
 * sign-in, logout, payment, exit, role reports and event nodes. Each test acts through AppHelper
 * or the game's JSON messages. It then asserts on the Lua calls, the objects the SDK kept, or the
 * GameLog.
 */
package org.cocos2dx.lua;

import com.youwanuc.Extend;
import com.youwanuc.Payment;
import com.youwanuc.Platform;
import com.youwanuc.User;
import com.youwanuc.entity.GameRoleInfo;
import com.youwanuc.entity.OrderInfo;
import com.youwanuc.entity.UserInfo;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ChannelSdkTest extends AppTestCase {

    @Test
    public void signInWithoutAnAccountFails() {
        // AppTestCase cleared the account, so login fails and Lua gets code 111 with an empty
        // message.
        AppHelper.login();
        assertEquals(Arrays.asList("doLoginCallback(111|)"), lua());
    }

    @Test
    public void logoutAndAccountSwitchBothReport120() {
        // A logout and an account switch both reach doLogoutCallback with 120.
        AppHelper.logout();
        User.getInstance().switchAccount(new UserInfo("7", "amy", "s"));
        assertEquals(Arrays.asList("doLogoutCallback(120|)", "doLogoutCallback(120|)"), lua());
    }

    @Test
    public void payHandsTheSdkTheOrderAndRoleAndStaysUnpaid() {
        // Traced by the asserts: server name S1, goods gold, role hero, order order-9, count 60,
        // amount 600, role id 11, server id 3 and goods id 5. The order id doubles as the extras,
        // and 60 also becomes the balance.
        AppHelper.QXpay("S1", "gold", "hero", "order-9", 60, 600, 11, 3, 5);

        OrderInfo order = Payment.getInstance().getOrder();
        assertEquals(Arrays.asList("order-9", "gold", 60, 600, "5", "order-9"), Arrays.asList(order.getCpOrderID(),
                order.getGoodsName(), order.getCount(), order.getAmount(), order.getGoodsID(), order.getExtrasParams()));
        GameRoleInfo role = Payment.getInstance().getGameRole();
        // Level and VIP come out as 1 and the party name is empty.
        assertEquals(Arrays.asList("3", "S1", "hero", "11", "1", "1", "60", ""), Arrays.asList(role.getServerID(),
                role.getServerName(), role.getGameRoleName(), role.getGameRoleID(), role.getGameUserLevel(),
                role.getVipLevel(), role.getGameBalance(), role.getPartyName()));
        // Payment answers failed, so the last GameLog line starts with the failure text and the
        // order id.
        assertTrue(messages("GameLog").get(messages("GameLog").size() - 1).startsWith("SDK支付失败:order-9,"));
    }

    @Test
    public void exitGoesThroughTheSdkOnlyWhenItShowsItsOwnDialog() {
        // With the SDK's exit dialog off, exitGame reports 144; with it on, QX_exit_game goes
        // through Sdk.exit, whose success reports 142.
        AppHelper.exitGame();
        Platform.getInstance().setShowExitDialog(true);
        AppHelper.sendMsgToPhone("{\"func_name\":\"QX_exit_game\"}");
        assertEquals(Arrays.asList("doExitCallback(144|)", "doExitCallback(142|)"), lua());
    }

    @Test
    public void roleDataReachesTheSdkOnlyWhenComplete() throws Exception {
        JSONObject msg = new JSONObject()
                .put("func_name", "QX_createrole").put("server_id", "3").put("server_name", "S1")
                .put("role_name", "hero").put("role_id", "11").put("role_lv", "8").put("role_yuanbao", 250)
                .put("role_jobId", 2).put("role_job", "mage").put("role_sex", "f").put("role_vip", 4)
                .put("role_fight", 9000).put("createTime", "1700000000").put("friendlist", "[]")
                .put("partyId", 6).put("partyName", "guild").put("partyRoleId", 1).put("partyRoleName", "chief");
        // QX_createrole copies every field into the role as a string, numbers included (250
        // becomes "250"), and marks it as a creation.
        AppHelper.sendMsgToPhone(msg.toString());

        GameRoleInfo role = User.getInstance().getGameRoleInfo();
        assertTrue(User.getInstance().isCreateRole());
        assertEquals(Arrays.asList("3", "S1", "hero", "11", "8", "250", "2", "mage", "f", "4", "9000", "1700000000",
                "[]", "6", "guild", "1", "chief"), Arrays.asList(role.getServerID(), role.getServerName(),
                role.getGameRoleName(), role.getGameRoleID(), role.getGameUserLevel(), role.getGameBalance(),
                role.getProfessionId(), role.getProfession(), role.getGameRoleGender(), role.getVipLevel(),
                role.getGameRolePower(), role.getRoleCreateTime(), role.getFriendlist(), role.getPartyId(),
                role.getPartyName(), role.getPartyRoleId(), role.getPartyRoleName()));

        // QX_levelup sets a new role in which role_lv 9, sent as an int, gives "9", and the
        // creation mark is cleared.
        AppHelper.sendMsgToPhone(msg.put("func_name", "QX_levelup").put("role_lv", 9).toString());
        role = User.getInstance().getGameRoleInfo();
        assertEquals("9", role.getGameUserLevel());
        assertFalse(User.getInstance().isCreateRole());

        // A message without friendlist and an empty message set no role: assertSame shows the
        // level-up role still in place.
        msg.remove("friendlist");
        AppHelper.sendMsgToPhone(msg.put("func_name", "QX_enter_server").toString());
        AppHelper.sendMsgToPhone("{}");
        assertSame(role, User.getInstance().getGameRoleInfo());
    }

    @Test
    public void uploadNodeReachesTheSdk() {
        // The event code and params reach Extend unchanged.
        AppHelper.uploadNode(activity, "enter_game", "{\"step\":2}");
        assertEquals(Arrays.asList("enter_game", "{\"step\":2}"),
                Arrays.asList(Extend.getInstance().getEventCode(), Extend.getInstance().getEventParams()));
    }
}
