// Stand-in for com.stx.xhb.androidx.transformers.Transformer of XBanner (com.xhb:xbanner), which is not served.
// Only Default, the plain ViewPager slide, is used by the app.
package com.stx.xhb.androidx.transformers;

public enum Transformer {
    Default
}
