/*
 * One named backup's item count and total size, with empty and full constructors.
 */
package eu.jaldato.cloudserver.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class BackupSizeDTO {
    private String name;
    private long items;
    private long size;
}
