// Stand-in for Fabric API's ClientSendMessageEvents: COMMAND gets a command without its slash, CHAT a chat message.
package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;

public final class ClientSendMessageEvents {
    public static final Event<Command> COMMAND = new Event<>(listeners -> command -> listeners.forEach(l -> l.onSendCommand(command)));
    public static final Event<Chat> CHAT = new Event<>(listeners -> message -> listeners.forEach(l -> l.onSendChatMessage(message)));

    public interface Command {
        void onSendCommand(String command);
    }

    public interface Chat {
        void onSendChatMessage(String message);
    }
}
