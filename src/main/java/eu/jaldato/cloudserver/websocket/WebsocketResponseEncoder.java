/*
 * Serializes a WebsocketResponse to JSON text with the ObjectMapper bean looked up from the Arc
 * container when the encoder is initialised, and drops that reference in destroy.
 */
package eu.jaldato.cloudserver.websocket;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import eu.jaldato.cloudserver.websocket.commands.WebsocketResponse;
import io.quarkus.arc.Arc;

import javax.websocket.EncodeException;
import javax.websocket.Encoder;
import javax.websocket.EndpointConfig;

/** Writes a reply with the application's ObjectMapper. */
public class WebsocketResponseEncoder implements Encoder.Text<WebsocketResponse> {

    private ObjectMapper objectMapper;

    @Override
    public void init(EndpointConfig config) {
        objectMapper = Arc.container().instance(ObjectMapper.class).get();
    }

    @Override
    public String encode(WebsocketResponse response) throws EncodeException {
        try {
            return objectMapper.writeValueAsString(response);
        } catch (JsonProcessingException e) {
            // Serialization failures become an EncodeException that holds the response object and
            // Jackson's message without location details.
            throw new EncodeException(response, e.getOriginalMessage(), e);
        }
    }

    @Override
    public void destroy() {
        objectMapper = null;
    }
}
