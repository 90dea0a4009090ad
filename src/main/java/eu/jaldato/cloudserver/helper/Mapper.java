/*
 * Converts between the database pojos and the DTOs. Most methods are abstract, so MapStruct
 * generates their bodies: it copies properties of the same name, leaves any unmatched target
 * property unset without reporting it, and lets expressions use ProtectedObjectService
 * unqualified. The hand-written helpers lower down give null-tolerant conversions of strings,
 * timestamps and epoch milliseconds, and Jackson reads and writes of JSON byte arrays. Those JSON
 * helpers need the injected objectMapper, so the generated class has to come from CDI and not from
 * a plain constructor call.
 */
package eu.jaldato.cloudserver.helper;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import eu.jaldato.cloudserver.dto.AgentConfigDTO;
import eu.jaldato.cloudserver.dto.AgentDTO;
import eu.jaldato.cloudserver.dto.BackupSizeDTO;
import eu.jaldato.cloudserver.dto.FileMetadataRequest;
import eu.jaldato.cloudserver.dto.GuidAndNameDTO;
import eu.jaldato.cloudserver.dto.MetadataDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectDetailsForUI;
import eu.jaldato.cloudserver.dto.ProtectedObjectForDataVerificationTaskDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectFull;
import eu.jaldato.cloudserver.dto.ProtectedObjectRequest;
import eu.jaldato.cloudserver.dto.ProtectedObjectVersionDTO;
import eu.jaldato.cloudserver.dto.ProtectedObjectVersionDetails;
import eu.jaldato.cloudserver.dto.ProtectedObjectWithDirectoryDTO;
import eu.jaldato.cloudserver.dto.ServiceConfigFilterUser;
import eu.jaldato.cloudserver.dto.ServiceFeatureDTO;
import eu.jaldato.cloudserver.dto.StorageSessionDTO;
import eu.jaldato.cloudserver.dto.TaskDTO;
import eu.jaldato.cloudserver.dto.TaskOptionsDTO;
import eu.jaldato.cloudserver.dto.TaskProgressDTO;
import eu.jaldato.cloudserver.dto.TaskSettingsDTO;
import eu.jaldato.cloudserver.dto.TaskStateDTO;
import eu.jaldato.cloudserver.dto.TaskStateErrorCodeDTO;
import eu.jaldato.cloudserver.dto.TaskStateSummaryDTO;
import eu.jaldato.cloudserver.enums.VerificationStatus;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Agent;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.ProtectedObjectTemp;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.metadata.tables.pojos.Metadata;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.StorageSession;
import eu.jaldato.cloudserver.service.ProtectedObjectService;
import org.apache.commons.lang3.tuple.Pair;
import org.mapstruct.Mapping;
import org.mapstruct.ReportingPolicy;

import javax.inject.Inject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The conversions between the jOOQ pojos and the DTOs; MapStruct generates MapperImpl from it. */
@org.mapstruct.Mapper(componentModel = "cdi", unmappedTargetPolicy = ReportingPolicy.IGNORE, imports = ProtectedObjectService.class)
public abstract class Mapper {

    /**
     * Used by read and write; it stays null if the mapper is built outside CDI, and then read and
     * write fail on any non-null input.
     */
    @Inject
    ObjectMapper objectMapper;

    /**
     * The agent's own properties are copied by name; the separate config DTO becomes the nested
     * config property.
     */
    @Mapping(target = "config", source = "dto")
    public abstract AgentDTO toAgentDTO(Agent agent, AgentConfigDTO dto);

    /**
     * state, options, settings and serviceFeature are each built from the whole task row by the
     * matching taskTo method below, so every nested DTO can read any task column. backupSizes
     * comes from the progress column, for which mapToBackupSizeDTOList is the helper returning
     * that type; optionalProperties is left null.
     */
    @Mapping(target = "state", source = "task")
    @Mapping(target = "options", source = "task")
    @Mapping(target = "settings", source = "task")
    @Mapping(target = "serviceFeature", source = "task")
    @Mapping(target = "backupSizes", source = "taskProgress")
    @Mapping(target = "optionalProperties", ignore = true)
    public abstract TaskDTO toTaskDTO(Task task);

    /**
     * Maps element by element with toTaskDTO and keeps the list order; as with MapStruct's
     * generated methods generally, a null source gives null.
     */
    public abstract List<TaskDTO> toTaskDTOs(List<Task> list);

    /**
     * Renames the task's state columns; for summary and errorCodes the JSON byte readers here are
     * mapToTaskStateSummaryDTO and mapToTaskStateErrorCodeDTOList.
     */
    @Mapping(target = "type", source = "taskStateType")
    @Mapping(target = "stage", source = "taskStage")
    @Mapping(target = "summary", source = "taskStateSummary")
    @Mapping(target = "errorCodes", source = "taskStateErrorCodes")
    public abstract TaskStateDTO taskToTaskStateDTO(Task task);

    /**
     * Copies the option flags by name; mapToServiceConfigFilterUser is the helper that reads
     * includeInRestore from bytes.
     */
    public abstract TaskOptionsDTO taskToTaskOptionsDTO(Task task);

    /**
     * Copies the settings by name; settings the task row lacks stay null under the IGNORE policy.
     */
    public abstract TaskSettingsDTO taskToTaskSettingsDTO(Task task);

    public abstract ServiceFeatureDTO taskToServiceFeatureDTO(Task task);

    /**
     * The row and the DTO share guid and data; mapToJsonNode and mapToByteArray(JsonNode) are the
     * helpers that turn data between JSON bytes and a tree, in both directions.
     */
    public abstract Metadata toMetadata(MetadataDTO dto);

    public abstract MetadataDTO toMetadataDTO(Metadata metadata);

    /**
     * guid is left unset here; parentGuid is read from the nested parent, since the request has no
     * flat parent field.
     */
    @Mapping(target = "guid", ignore = true)
    @Mapping(target = "parentGuid", source = "parent.guid")
    public abstract ProtectedObject protectedObjectRequestToProtectedObject(ProtectedObjectRequest request);

    /**
     * Both halves come from the same request: the object through
     * protectedObjectRequestToProtectedObject, the version through a generated mapping of the
     * same-named fields such as fileSize and quickXorHash.
     */
    @Mapping(target = "protectedObject", source = "request")
    @Mapping(target = "version", source = "request")
    public abstract ProtectedObjectFull toProtectedObjectFull(ProtectedObjectRequest request);

    /**
     * Copies a file metadata request by name into a staging row; the two temp methods below then
     * build the object and the version from it.
     */
    public abstract ProtectedObjectTemp toProtectedObjectTemp(FileMetadataRequest request);

    /**
     * The staging row's guid is not carried over, so the object takes no guid from it.
     */
    @Mapping(target = "guid", ignore = true)
    public abstract ProtectedObject protectedObjectTempToProtectedObject(ProtectedObjectTemp temp);

    /**
     * Neither guid nor backupTime is taken from the staging row; both are left unset for the
     * caller.
     */
    @Mapping(target = "guid", ignore = true)
    @Mapping(target = "backupTime", ignore = true)
    public abstract ProtectedObjectVersion protectedObjectTempToProtectedObjectVersion(ProtectedObjectTemp temp);

    /**
     * Splits one staging row into an object and a version via the two methods above, so neither
     * has a guid and the version has no backupTime.
     */
    @Mapping(target = "protectedObject", source = "temp")
    @Mapping(target = "version", source = "temp")
    public abstract ProtectedObjectFull toProtectedObjectFull(ProtectedObjectTemp temp);

    /**
     * Builds a new version and fills it property by property from the given one.
     */
    public abstract ProtectedObjectVersion copy(ProtectedObjectVersion version);

    /**
     * The '.' target spreads the properties of protectedObject onto the DTO, and displayName(full)
     * then sets displayName; lastVersion is mapped from version, and its spConfig goes through
     * map(String), which keeps only the guid. Example: a version displayName of null and an object
     * name of 'a.txt' give 'a.txt'.
     */
    @Mapping(target = ".", source = "protectedObject")
    @Mapping(target = "displayName", expression = "java(displayName(full))")
    @Mapping(target = "lastVersion", source = "version")
    @Mapping(target = "lastVersion.spConfig", source = "version.spConfigGuid")
    public abstract ProtectedObjectDTO toProtectedObjectDTO(ProtectedObjectFull full);

    public abstract List<ProtectedObjectDTO> toProtectedObjectDTOFromFullList(List<ProtectedObjectFull> list);

    /**
     * With two parameters each object field must be named; the directory parameter fills the
     * directory field by its matching name.
     */
    @Mapping(target = "guid", source = "full.protectedObject.guid")
    @Mapping(target = "parentGuid", source = "full.protectedObject.parentGuid")
    @Mapping(target = "name", source = "full.protectedObject.name")
    @Mapping(target = "type", source = "full.protectedObject.type")
    @Mapping(target = "externalSourceId", source = "full.protectedObject.externalSourceId")
    @Mapping(target = "deleted", source = "full.protectedObject.deleted")
    @Mapping(target = "displayName", expression = "java(displayName(full))")
    @Mapping(target = "lastVersion", source = "full.version")
    @Mapping(target = "lastVersion.spConfig", source = "full.version.spConfigGuid")
    public abstract ProtectedObjectWithDirectoryDTO toProtectedObjectWithDirectoryDTO(ProtectedObjectFull full, String directory);

    /**
     * Copies a version by property name into the flat details view; the list overload below maps
     * each element with it.
     */
    public abstract ProtectedObjectVersionDetails toProtectedObjectVersionDetails(ProtectedObjectVersion version);

    public abstract List<ProtectedObjectVersionDetails> toProtectedObjectVersionDetails(List<ProtectedObjectVersion> list);

    /**
     * Copies the session's guid, task, storage config and start time by name.
     */
    public abstract StorageSessionDTO toStorageSessionDTO(StorageSession session);

    /** A version for a data verification list; status stands for a version never verified. */
    @Mapping(target = "verificationStatus",
            expression = "java(version.getVerificationStatus() != null ? version.getVerificationStatus() : status)")
    public abstract ProtectedObjectVersionDTO toProtectedObjectVersionDTO(ProtectedObjectVersion version, VerificationStatus status);

    /** An object read at full's version, created when first's version was backed up. */
    @Mapping(target = "guid", source = "full.protectedObject.guid")
    @Mapping(target = "parentGuid", source = "full.protectedObject.parentGuid")
    @Mapping(target = "name", source = "full.protectedObject.name")
    @Mapping(target = "type", source = "full.protectedObject.type")
    @Mapping(target = "deleted", source = "full.protectedObject.deleted")
    @Mapping(target = "displayName", expression = "java(displayName(full))")
    @Mapping(target = "directory", expression = "java(ProtectedObjectService.DIRECTORY.equals(full.getProtectedObject().getType()))")
    @Mapping(target = "size", source = "full.version.fileSize")
    @Mapping(target = "created", source = "first.version.backupTime")
    @Mapping(target = "modified", source = "full.version.modificationTime")
    public abstract ProtectedObjectDetailsForUI toProtectedObjectDetailsForUI(ProtectedObjectFull full, ProtectedObjectFull first);

    /**
     * Maps each pair: the left-hand version with status as its fallback, then the storage session
     * DTO built from the right-hand value is set on it. List order is kept, and an empty list
     * gives an empty list.
     */
    public List<ProtectedObjectVersionDTO> toProtectedObjectVersionDTOs(List<Pair<ProtectedObjectVersion, StorageSession>> list,
                                                                        VerificationStatus status) {
        List<ProtectedObjectVersionDTO> dtos = new ArrayList<>();
        for (Pair<ProtectedObjectVersion, StorageSession> pair : list) {
            ProtectedObjectVersionDTO dto = toProtectedObjectVersionDTO(pair.getLeft(), status);
            dto.setStorageSession(toStorageSessionDTO(pair.getRight()));
            dtos.add(dto);
        }
        return dtos;
    }

    /**
     * Each entry becomes one DTO: five object fields are copied and the versions are mapped with
     * NOT_VERIFIED as their fallback; the output order follows the map's iteration order.
     */
    public List<ProtectedObjectForDataVerificationTaskDTO> toProtectedObjectForDataVerificationTaskDTOFromMap(
            Map<ProtectedObject, List<Pair<ProtectedObjectVersion, StorageSession>>> map) {
        return map.entrySet().stream().map(entry -> {
            ProtectedObject object = entry.getKey();
            ProtectedObjectForDataVerificationTaskDTO dto = new ProtectedObjectForDataVerificationTaskDTO();
            dto.setGuid(object.getGuid());
            dto.setParentGuid(object.getParentGuid());
            dto.setName(object.getName());
            dto.setType(object.getType());
            dto.setExternalSourceId(object.getExternalSourceId());
            dto.setVersions(toProtectedObjectVersionDTOs(entry.getValue(), VerificationStatus.NOT_VERIFIED));
            return dto;
        }).collect(Collectors.toList());
    }

    /**
     * The version's displayName wins over the object's name; with no version, or a version without
     * a displayName, the name is used. Example: a displayName of 'Report' and a name of 'r1.docx'
     * give 'Report'.
     */
    public String displayName(ProtectedObjectFull full) {
        String displayName = full.getVersion() == null ? null : full.getVersion().getDisplayName();
        return displayName != null ? displayName : full.getProtectedObject().getName();
    }

    /**
     * MapStruct uses this to turn spConfigGuid into lastVersion.spConfig; the name stays null
     * because only the guid is known here.
     */
    public GuidAndNameDTO map(String s) {
        return s == null ? null : new GuidAndNameDTO(s, null);
    }

    /**
     * Null becomes 0 so primitive long targets such as backupTime can take it; any other value
     * becomes its epoch milliseconds.
     */
    public long map(Timestamp timestamp) {
        return timestamp == null ? 0 : timestamp.getTime();
    }

    /**
     * Null stays null; otherwise the epoch milliseconds become a Timestamp.
     */
    public Timestamp mapTimestamp(Long value) {
        return value == null ? null : new Timestamp(value);
    }

    /**
     * Null stays null; example: 1500 gives the instant one and a half seconds after the epoch.
     */
    public Instant mapInstant(Long value) {
        return value == null ? null : Instant.ofEpochMilli(value);
    }

    /**
     * The empty anonymous TypeReference takes its type argument from the return type, so one
     * generic read serves each helper; null bytes give null.
     */
    public JsonNode mapToJsonNode(byte[] bs) {
        return read(bs, new TypeReference<>() {
        });
    }

    /**
     * Null gives null; otherwise the result is the JSON bytes Jackson writes for the tree.
     */
    public byte[] mapToByteArray(JsonNode node) {
        return write(node);
    }

    public byte[] mapToByteArray(ServiceConfigFilterUser user) {
        return write(user);
    }

    /**
     * Null bytes give null; otherwise the JSON is parsed into the filter.
     */
    public ServiceConfigFilterUser mapToServiceConfigFilterUser(byte[] bs) {
        return read(bs, new TypeReference<>() {
        });
    }

    public TaskStateSummaryDTO mapToTaskStateSummaryDTO(byte[] bs) {
        return read(bs, new TypeReference<>() {
        });
    }

    public TaskProgressDTO mapToTaskProgressDTO(byte[] bs) {
        return read(bs, new TypeReference<>() {
        });
    }

    public List<TaskStateErrorCodeDTO> mapToTaskStateErrorCodeDTOList(byte[] bs) {
        return read(bs, new TypeReference<>() {
        });
    }

    /**
     * The backup sizes sit inside the whole progress JSON, so all of it is parsed and only folders
     * is returned; null bytes or a progress without folders give null.
     */
    public Collection<BackupSizeDTO> mapToBackupSizeDTOList(byte[] bs) {
        TaskProgressDTO progress = mapToTaskProgressDTO(bs);
        return progress == null ? null : progress.getFolders();
    }

    /**
     * Null bytes return null without calling Jackson; a parse failure is wrapped in
     * UncheckedIOException so the generated callers, which cannot declare IOException, still
     * compile.
     */
    private <T> T read(byte[] bs, TypeReference<T> type) {
        try {
            return bs == null ? null : objectMapper.readValue(bs, type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Null returns null without calling Jackson; a write failure is wrapped in
     * UncheckedIOException, as in read.
     */
    private byte[] write(Object value) {
        try {
            return value == null ? null : objectMapper.writeValueAsBytes(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
