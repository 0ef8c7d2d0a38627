package com.dralero.dsuser.bean.event;

/**
 * 网络事件
 */

public class NetEvent {
}
