/*
 * Turns incoming websocket text into a WebsocketCommand with the ObjectMapper bean that init
 * fetches from the Arc container. The lookup is needed because the websocket runtime creates
 * decoders itself rather than through injection.
 */
package eu.jaldato.cloudserver.websocket;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import eu.jaldato.cloudserver.websocket.commands.WebsocketCommand;
import io.quarkus.arc.Arc;

import javax.websocket.DecodeException;
import javax.websocket.Decoder;
import javax.websocket.EndpointConfig;

/** Reads a command with the application's ObjectMapper. */
public class WebsocketCommandDecoder implements Decoder.Text<WebsocketCommand> {

    private ObjectMapper objectMapper;

    @Override
    public void init(EndpointConfig config) {
        objectMapper = Arc.container().instance(ObjectMapper.class).get();
    }

    @Override
    public WebsocketCommand decode(String s) throws DecodeException {
        try {
            return objectMapper.readValue(s, WebsocketCommand.class);
        } catch (JsonProcessingException e) {
            // Jackson failures become a DecodeException that carries the raw text and Jackson's
            // message without location details.
            throw new DecodeException(s, e.getOriginalMessage(), e);
        }
    }

    @Override
    public boolean willDecode(String s) {
        // Any non-null text is accepted here; malformed JSON fails later, in decode.
        return s != null;
    }

    @Override
    public void destroy() {
        objectMapper = null;
    }
}
