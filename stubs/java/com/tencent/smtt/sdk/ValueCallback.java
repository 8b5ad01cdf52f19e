// Stand-in for the X5 web engine's ValueCallback: receives a value, e.g. the files a page asked for.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
