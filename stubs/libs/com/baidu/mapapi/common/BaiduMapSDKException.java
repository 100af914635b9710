// Stand-in for com.baidu.mapapi.common.BaiduMapSDKException (Baidu Map SDK, not served here), written from the app's
// calls (caught around SDKInitializer.initialize, so it is unchecked).
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {
}
