package com.dralero.dsuser.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 自定义接收器
 */
public class JPushMessageMyReceiver extends JPushMessageReceiver {
}
