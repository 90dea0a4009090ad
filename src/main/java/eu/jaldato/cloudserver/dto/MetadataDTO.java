/*
 * Pairs a guid with free JSON data, converted to and from the Metadata row by Mapper.
 */
package eu.jaldato.cloudserver.dto;

import com.fasterxml.jackson.databind.JsonNode;

import lombok.Data;

@Data
public class MetadataDTO {
    private String guid;
    private JsonNode data;
}
