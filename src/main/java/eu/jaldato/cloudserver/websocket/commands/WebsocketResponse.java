package eu.jaldato.cloudserver.websocket.commands;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** The one reply to a command: its result, or an error. */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class WebsocketResponse {
    private String id;
    private Object result;
    private String error;
}
