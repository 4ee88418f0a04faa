// Stand-in for Minecraft's DeathScreen.
package net.minecraft;

public class class_418 extends class_437 {
    /**
     * Unlike the game's death screen, this one adds no buttons.
     */
    public class_418() {
        super(class_2561.method_43470("You Died!"));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(field_22793, field_22785, field_22789 / 2, 60, 0xFFFFFFFF);
    }
}
