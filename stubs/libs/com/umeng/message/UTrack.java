// Stand-in for com.umeng.message.UTrack (Umeng push SDK; the served push 6.0.1 lacks parts the app calls and is not on the class path), written from the app's calls: only the alias callback type.
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
