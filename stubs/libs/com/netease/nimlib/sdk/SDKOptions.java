// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves: start-up options.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
}
