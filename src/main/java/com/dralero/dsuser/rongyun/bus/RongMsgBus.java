/*
 * Event posted for one received Message, which subscribers read back unchanged through getMessage.
 */
package com.dralero.dsuser.rongyun.bus;

import io.rong.imlib.model.Message;

/**
 * 收到新消息
 */
public class RongMsgBus {
    private Message message;

    public RongMsgBus(Message message, int leftCount) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
