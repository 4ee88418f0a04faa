// Stand-in for Minecraft's DrawContext: in place of a renderer it keeps what was drawn, one line each.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    /**
     * Both sizes are fixed at 427 by 240 here, where the game gives the scaled window size.
     */
    public int method_51421() {
        return class_310.WIDTH;
    }

    public int method_51443() {
        return class_310.HEIGHT;
    }

    public void method_25300(class_327 renderer, String text, int centerX, int y, int color) {
        drawn.add(String.format("text %d,%d #%08X %s", centerX - renderer.method_1727(text) / 2, y, color, text));
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        method_25300(renderer, text.getString(), centerX, y, color);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, color));
    }
}
