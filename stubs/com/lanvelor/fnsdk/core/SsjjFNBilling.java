// Stand-in for the FN SDK's dj* billing functions and the order server behind them (no billing
// service here). Orders live for the whole run; every order starts unpaid, and only markPaid, which
// a test calls itself, pays one.
package com.lanvelor.fnsdk.core;

import android.text.TextUtils;

import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SsjjFNBilling {
    private static final Map<String, Order> orders = new LinkedHashMap<>();
    private static int lastOrder = 0;

    /** djPayConfig has been given a secret key. */
    private boolean configured = false;

    private static class Order {
        final SsjjFNParams fields = new SsjjFNParams();
        boolean paid;
        boolean confirmed;
    }

    /** The player pays the order (a test's own call). */
    public static void markPaid(String orderId) {
        orders.get(orderId).paid = true;
    }

    /** Runs one dj* function; false when func is none of them. */
    boolean invoke(String func, SsjjFNParams params, SsjjFNListener listener) {
        SsjjFNParams ret = new SsjjFNParams();
        Order order = params == null ? null : orders.get(params.get("orderId"));
        String error = null;
        switch (func) {
            case "djPayConfig":
                configured = !TextUtils.isEmpty(params.get("secretKey"));
                error = configured ? null : "no secret key";
                break;
            case "djPay":
                SsjjFNProduct product = (SsjjFNProduct) params.getObj("productInfo");
                if (!configured) {
                    error = "pay is not configured";
                } else if (product == null || TextUtils.isEmpty(product.price)) {
                    error = "no price";
                } else {
                    ret.add("orderId", newOrder(product));
                }
                break;
            case "djCheckOrder":
            case "djCheckOrderLoop":
                if (order == null) {
                    error = "unknown order";
                } else {
                    String loopState = !order.paid ? "0" : order.confirmed ? "2" : "1";
                    ret.add("state", func.equals("djCheckOrder") ? (order.paid ? "S" : "F") : loopState);
                    ret.add("price", order.fields.get("price"));
                }
                break;
            case "djConfirmOrder":
                if (order == null) {
                    error = "unknown order";
                } else if (!order.paid) {
                    error = "order is not paid";
                } else {
                    order.confirmed = true;
                }
                break;
            case "djGetHistoryOrders":
                List<SsjjFNParams> list = new ArrayList<>();
                boolean undoneOnly = "2".equals(params.get("undone"));
                for (Order o : orders.values()) {
                    if (o.paid && !(undoneOnly && o.confirmed) && TextUtils.equals(o.fields.get("uid"), params.get("uid"))) {
                        list.add(o.fields);
                    }
                }
                ret.addObj("list", list);
                break;
            default:
                return false;
        }
        if (listener != null) {
            listener.onCallback(error == null ? 0 : 1, error == null ? "" : error, ret);
        }
        return true;
    }

    private static String newOrder(SsjjFNProduct product) {
        Order order = new Order();
        String orderId = "dj" + System.currentTimeMillis() + "_" + (++lastOrder);
        order.fields.add("uid", product.uid);
        order.fields.add("orderId", orderId);
        order.fields.add("price", product.price);
        order.fields.add("callbackInfo", product.callbackInfo);
        orders.put(orderId, order);
        return orderId;
    }
}
