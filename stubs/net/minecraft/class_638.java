// Stand-in for Minecraft's ClientWorld: its living entities, ticked each game tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 {
    public final List<class_1309> entities = new ArrayList<>();

    public class_1297 method_8469(int id) {
        return entities.stream().filter(e -> e.method_5628() == id).findFirst().orElse(null);
    }

    /**
     * Unlike the game's world, looking up an unknown name adds a new player.
     */
    public class_1657 player(String name) {
        for (class_1309 entity : entities) {
            if (entity instanceof class_1657 player && player.name.equals(name)) {
                return player;
            }
        }
        class_1657 player = new class_1657(name);
        entities.add(player);
        return player;
    }

    public void tick() {
        entities.forEach(class_1309::tick);
    }
}
