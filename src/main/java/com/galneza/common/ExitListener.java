package com.galneza.common;

/**
 * 退出回调，退出由渠道的退出界面处理
 */
public interface ExitListener {
}
