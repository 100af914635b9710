// Stand-in for com.umeng.message.api.UPushRegisterCallback (Umeng push SDK; the served push 6.0.1 lacks parts the app calls and is not on the class path), written from the app's calls.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
