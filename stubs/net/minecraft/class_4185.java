// Stand-in for Minecraft's ButtonWidget: a click inside an active button runs its action.
package net.minecraft;

public class class_4185 {
    public boolean field_22763 = true;
    private class_2561 message;
    private final PressAction action;
    private int x;
    private int y;
    private int width;
    private int height;

    private class_4185(class_2561 message, PressAction action) {
        this.message = message;
        this.action = action;
    }

    /**
     * Size defaults to zero here, so an unsized button takes no click; the game's builder defaults
     * to 150 by 20.
     */
    public static Builder method_46430(class_2561 message, PressAction action) {
        return new Builder(new class_4185(message, action));
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public boolean click(int mouseX, int mouseY) {
        if (!field_22763 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) {
            return false;
        }
        action.onPress(this);
        return true;
    }

    public void render(class_332 context) {
        context.drawn.add(String.format("button %d,%d %dx%d %s %s", x, y, width, height, field_22763 ? "active" : "inactive", message.getString()));
    }

    public interface PressAction {
        void onPress(class_4185 button);
    }

    public static class Builder {
        private final class_4185 button;

        private Builder(class_4185 button) {
            this.button = button;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return button;
        }
    }
}
