/*
 * Global strings read by the SDK; server comes before every RHUtils.post action.
 */
package com.dordavex.rh.config;

public class Constants {
    /**
     * 平台标识，没有代码设置它
     */
    public static String platform = "";
    /**
     * SDK 服务器地址，初始化时取自 meta-data "rhserver"
     */
    public static String server = "";
}
