// Stand-in for Minecraft's Screen: sized and initialised when opened, draws and clicks its buttons.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_41843();
    }

    // Where a screen adds its buttons; a screen with none keeps this.
    protected void method_25426() {
    }

    protected void method_41843() {
        buttons.clear();
        method_25426();
    }

    protected <T extends class_4185> T method_37063(T button) {
        buttons.add(button);
        return button;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        buttons.forEach(button -> button.render(context));
    }

    /**
     * Any click counts here; the game's buttons react only to the left mouse button.
     */
    public void mouseClicked(int x, int y) {
        for (class_4185 button : List.copyOf(buttons)) {
            if (button.click(x, y)) {
                return;
            }
        }
    }
}
