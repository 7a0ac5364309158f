/*
 * Method names are capitalised, so implementers must override Success and Fail exactly as spelled.
 */
package com.galneza.common;

/**
 * 初始化回调
 */
public interface InitListener {
    void Success(String msg);

    /**
     * 服务器拒绝初始化，msg 为服务器的提示
     */
    void Fail(String msg);
}
