/*
 * Subclasses the JPush JCommonService without adding or overriding anything.
 */
package com.dralero.dsuser.jpush;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {}
