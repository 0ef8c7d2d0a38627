// Replacement for the Banner v1 library's OnBannerListener: click on a page, with its 0-based index.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
