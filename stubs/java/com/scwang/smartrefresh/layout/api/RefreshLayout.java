// Replacement for SmartRefreshLayout v1's RefreshLayout (com.scwang.smartrefresh.layout.api): the type the
// listeners receive; the app never calls through it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
