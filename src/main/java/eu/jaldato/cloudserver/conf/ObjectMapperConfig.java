/*
 * Configures the Jackson mapper Quarkus uses for JSON request bodies and responses.
 */
package eu.jaldato.cloudserver.conf;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.quarkus.jackson.ObjectMapperCustomizer;

import javax.inject.Singleton;

@Singleton
public class ObjectMapperConfig implements ObjectMapperCustomizer {

    @Override
    public void customize(ObjectMapper objectMapper) {
        // A lone JSON value now binds to a list-typed field or body as a one-element list instead
        // of failing, e.g. a single object posted where a List is expected.
        objectMapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
    }
}
