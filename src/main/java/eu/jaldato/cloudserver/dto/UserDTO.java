/*
 * Holds a user's guid, email, external source id and display name.
 */
package eu.jaldato.cloudserver.dto;

import lombok.Data;

@Data
public class UserDTO {
    private String guid;
    private String email;
    private String externalSourceId;
    private String displayName;
}
