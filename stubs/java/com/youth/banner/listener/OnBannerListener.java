// Stand-in for Banner 1.4's OnBannerListener: a tap on a page, with the page's 0-based index.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
