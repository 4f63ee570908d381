/*
 * Runs the pay flow through ActivityWrapper4399: payConfig, pay, checkOrder, checkOrderLoop,
 * confirmOrder, history and missing orders. SsjjFNBilling.markPaid marks an order paid from the
 * test side, so each test sees one order before and after payment. pay fails to open before
 * payConfig or with an empty price; a sent order answers onPayOrderSent with the order id and
 * product id.
 */
package com.renvitix.plugin.wrapper4399;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvelor.fnsdk.core.SsjjFNBilling;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

public class PayTest extends GameTest {

    /** Configures pay, orders productId for uid and returns the order id. */
    private static String order(String uid, String productId) {
        // payConfig must come first; received() then drops its success and older messages so
        // get(0) is the order.
        ActivityWrapper4399.payConfig();
        received();
        ActivityWrapper4399.pay(uid, "gem", "a gem", "6", "1", productId);
        String sent = received().get(0);
        assertTrue(sent, sent.matches("Plugin4399.onPayOrderSent\\(.+;" + productId + "\\)"));
        // The order id is the text between the opening parenthesis and the first semicolon.
        return sent.substring("Plugin4399.onPayOrderSent(".length(), sent.indexOf(';'));
    }

    @Test
    public void payNeedsPayConfigAndAPrice() {
        ActivityWrapper4399.pay("u1", "gem", "a gem", "6", "1", "p1");
        ActivityWrapper4399.payConfig();
        // The overload with the extra int argument also fails to open when the price is empty.
        ActivityWrapper4399.pay("u1", "gem", "a gem", "", "1", "p1", 2);
        assertEquals(Arrays.asList("Plugin4399.onInitSucceed()", "Plugin4399.onPayFailedToOpen()",
                "Plugin4399.onPayConfigSuccess()", "Plugin4399.onPayFailedToOpen()"), received());
    }

    @Test
    public void bothPayOverloadsSendTheOrder() {
        String first = order("u2", "p1");
        ActivityWrapper4399.pay("u2", "gem", "a gem", "6", "1", "p2", 3);
        String second = received().get(0);
        // Order ids start with "dj" and differ between orders.
        assertTrue(second, second.matches("Plugin4399.onPayOrderSent\\(dj\\w+;p2\\)"));
        assertTrue(!second.contains(first));
    }

    @Test
    public void checkOrderFailsUntilPaid() {
        String orderId = order("u3", "p1");
        // Unpaid gives onCheckOrderFailed, paid gives onCheckOrderSuccess, and an unknown id gives
        // no message at all.
        ActivityWrapper4399.checkOrder("u3", orderId);
        SsjjFNBilling.markPaid(orderId);
        ActivityWrapper4399.checkOrder("u3", orderId);
        ActivityWrapper4399.checkOrder("u3", "no-such-order");
        assertEquals(Arrays.asList("Plugin4399.onCheckOrderFailed(" + orderId + ")",
                "Plugin4399.onCheckOrderSuccess(" + orderId + ")"), received());
    }

    @Test
    public void checkOrderLoopFollowsTheOrdersState() {
        String orderId = order("u4", "p4");
        // Unpaid fails, paid succeeds with the product id, confirmed answers
        // onCheckOrderConfirmed, and an unknown id fails, unlike checkOrder, which stays silent.
        ActivityWrapper4399.checkOrderLoop("u4", orderId, "10", "p4");
        SsjjFNBilling.markPaid(orderId);
        ActivityWrapper4399.checkOrderLoop("u4", orderId, "10", "p4");
        ActivityWrapper4399.confirmOrder("u4", orderId, "p4");
        ActivityWrapper4399.checkOrderLoop("u4", orderId, "10", "p4");
        ActivityWrapper4399.checkOrderLoop("u4", "no-such-order", "10", "p4");
        assertEquals(Arrays.asList("Plugin4399.onCheckOrderFailed(" + orderId + ")",
                "Plugin4399.onCheckOrderSuccess(" + orderId + ";p4)",
                "Plugin4399.onConfirmOrderSuccess(" + orderId + ";p4)",
                "Plugin4399.onCheckOrderConfirmed(" + orderId + ")",
                "Plugin4399.onCheckOrderFailed(no-such-order)"), received());
    }

    @Test
    public void confirmOrderOnlyForAPaidOrder() {
        String orderId = order("u5", "p5");
        // Confirming an unpaid order fails with code 1 and a reason.
        ActivityWrapper4399.confirmOrder("u5", orderId, "p5");
        SsjjFNBilling.markPaid(orderId);
        ActivityWrapper4399.confirmOrder("u5", orderId, "p5");
        assertEquals(Arrays.asList("Plugin4399.onConfirmOrderFailed(1;order is not paid)",
                "Plugin4399.onConfirmOrderSuccess(" + orderId + ";p5)"), received());
    }

    @Test
    public void historyListsThePaidOrdersOfTheUid() {
        // Only the asked uid's paid orders are listed, by product id in ordering order; the unpaid
        // and another uid's orders are left out, and a completion message ends the list.
        SsjjFNBilling.markPaid(order("u6", "first"));
        order("u6", "unpaid");
        SsjjFNBilling.markPaid(order("someone-else", "theirs"));
        SsjjFNBilling.markPaid(order("u6", "second"));
        ActivityWrapper4399.getHistoryOrders("u6");
        assertEquals(Arrays.asList("Plugin4399.onGetHistoryOrder(first)", "Plugin4399.onGetHistoryOrder(second)",
                "Plugin4399.onGetHistoryOrdersComplete()"), received());
    }

    @Test
    public void missingOrdersAreConfirmedOnce() {
        String confirmed = order("u7", "done");
        SsjjFNBilling.markPaid(confirmed);
        ActivityWrapper4399.confirmOrder("u7", confirmed, "done");
        SsjjFNBilling.markPaid(order("u7", "lost1"));
        SsjjFNBilling.markPaid(order("u7", "lost2"));
        received();
        // Of u7's three paid orders the confirmed one is skipped, so the toast counts 2 and each
        // lost order is confirmed by product id.
        ActivityWrapper4399.getMissingOrders("u7");
        assertTrue(ShadowToast.showedToast("发现2个丢失订单，尝试回复中..."));
        assertEquals("商品编号 lost2, 订单回复成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Plugin4399.onConfirmMissingOrderSuccess(lost1)",
                "Plugin4399.onConfirmMissingOrderSuccess(lost2)"), received());
        // The second scan sends nothing, so each missing order is recovered only once.
        ActivityWrapper4399.getMissingOrders("u7");
        assertEquals(Collections.emptyList(), received());
    }
}
