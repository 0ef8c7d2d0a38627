/*
 * Event posted when a message is recalled, wrapping that Message for subscribers to read through
 * getMessage.
 */
package com.dralero.dsuser.rongyun.bus;

import io.rong.imlib.model.Message;

/**
 * 消息被撤回
 */
public class RongMsgRecallBus {
    private Message message;

    public RongMsgRecallBus(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
