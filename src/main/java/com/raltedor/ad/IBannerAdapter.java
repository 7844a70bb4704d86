/*
 * Banner lifecycle operations; show receives the banner container's offset from the top of the
 * screen.
 */
package com.raltedor.ad;

public interface IBannerAdapter {
    void init();
    void show(int top);
    void hide();
    void destroy();
}
