/*
 * Names a directory by guid and optional name; the guid must hold 1 to 36 characters and the name
 * at most 1024, checked only when the object is validated.
 */
package eu.jaldato.cloudserver.dto;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class NameAndGuid {
    @Size(max = 1024)
    private String name;
    @NotNull
    @Size(min = 1, max = 36)
    private String guid;
}
