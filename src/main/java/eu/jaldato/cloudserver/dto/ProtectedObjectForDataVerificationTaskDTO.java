/*
 * Carries an object and its versions for a data verification task, built field by field from one
 * map entry in Mapper.
 */
package eu.jaldato.cloudserver.dto;

import java.util.List;

import lombok.Data;

@Data
public class ProtectedObjectForDataVerificationTaskDTO {
    private String guid;
    private String parentGuid;
    private String name;
    private String type;
    private String externalSourceId;
    private List<ProtectedObjectVersionDTO> versions;
}
