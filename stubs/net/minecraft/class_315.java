// Stand-in for Minecraft's GameOptions: the key bindings and the hidden HUD (F1).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_315 {
    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1672, 0, "key.categories.gameplay");
    public final List<class_304> keys = new ArrayList<>();
    public boolean field_1842;
}
