/*
 * Carries the fields a client may send to change an object; none is required or validated here.
 */
package eu.jaldato.cloudserver.dto;

import com.fasterxml.jackson.databind.JsonNode;

import lombok.Data;

@Data
public class ProtectedObjectPatchRequest {
    private String name;
    private String displayName;
    private String externalSourceId;
    private JsonNode metadata;
}
