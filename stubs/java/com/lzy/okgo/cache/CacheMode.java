// Replacement for OkGo's CacheMode (com.lzy.okgo.cache): only DEFAULT (no cache) is used.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT
}
