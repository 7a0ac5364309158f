package com.dordavex.rh.channel.jw;

/**
 * 渠道标识 "1" 选用的渠道；项目中没有其他渠道 SDK，沿用 HuoUnion 的实现
 */
public class IAdapterImpl extends com.dordavex.rh.channel.newrh.IAdapterImpl {
}
