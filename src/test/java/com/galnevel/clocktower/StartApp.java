/*
 * Records the cart screen rather than asserting on it. It opens the cart through CartTestBase,
 * prints the text screenText collects between marker lines, and draws the same window into a PNG.
 * NATIVE graphics mode makes Robolectric render real pixels for that draw.
 */
package com.galnevel.clocktower;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galnevel.clocktower.Cart.ActivityCartDetail;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): the app against the stand-ins. Opens the cart from HomeActivity, prints what
 * the order summary shows and saves a picture of it to target/cart-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends CartTestBase {
    @Test
    public void start() throws Exception {
        ActivityCartDetail cart = openCart();
        System.out.println("---- order summary ----\n" + screenText(cart) + "-----------------------");
        View root = cart.getWindow().getDecorView();
        // screenText has just measured and laid out the window, so this size comes from that
        // layout: 1080 px wide at full content height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target folder is missing, which fails the test.
        try (FileOutputStream out = new FileOutputStream("target/cart-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/cart-screen.png");
    }
}
