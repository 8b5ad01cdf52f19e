// Stand-in for Banner 1.4's Transformer: the page animations setBannerAnimation takes.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.DepthPageTransformer;

public class Transformer {
    /**
     * Only DepthPage is offered here, unlike the library's Transformer, which lists many page
     * animations.
     */
    public static Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;
}
