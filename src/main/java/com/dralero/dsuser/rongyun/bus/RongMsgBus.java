package com.dralero.dsuser.rongyun.bus;

import io.rong.imlib.model.Message;

/**
 * 收到新消息，leftCount 为剩余未收条数
 */
public class RongMsgBus {
    private Message message;
    private int leftCount;

    public RongMsgBus(Message message, int leftCount) {
        this.message = message;
        this.leftCount = leftCount;
    }

    public Message getMessage() {
        return message;
    }

    public int getLeftCount() {
        return leftCount;
    }
}
