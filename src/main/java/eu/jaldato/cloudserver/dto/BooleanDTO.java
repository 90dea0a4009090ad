/*
 * Wraps a single Boolean with empty and full constructors.
 */
package eu.jaldato.cloudserver.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import javax.validation.constraints.NotNull;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class BooleanDTO {
    /**
     * Where Bean Validation runs, a missing or null value fails the check.
     */
    @NotNull
    private Boolean value;
}
