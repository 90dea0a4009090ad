/*
 * Records, lists and removes the items a backup could not protect. Each call gets an
 * UnprotectedObjectDAO for the task from DAOManager. An entry that lacks a guid gets a random UUID
 * on insert, which lets it be deleted by guid later. An entry that carries only an external source
 * id can still be removed by that id.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.UnprotectedObjectDAO;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.UnprotectedObject;
import lombok.RequiredArgsConstructor;

import javax.enterprise.context.ApplicationScoped;
import java.util.List;
import java.util.UUID;

/** The items a backup could not protect, kept in the task's objects file. */
@ApplicationScoped
@RequiredArgsConstructor
public class UnprotectedObjectService {

    private final DAOManager daoManager;

    public void add(Task task, List<UnprotectedObject> objects) {
        // Guids are set on the caller's own objects before the insert, so after add the passed
        // list holds the generated ids.
        objects.stream().filter(object -> object.getGuid() == null).forEach(object -> object.setGuid(UUID.randomUUID().toString()));
        daoManager.getDAO(task, UnprotectedObjectDAO.class).insert(objects);
    }

    public List<UnprotectedObject> getByTypes(Task task, String[] types, int offset, int limit) {
        return daoManager.getDAO(task, UnprotectedObjectDAO.class).byTypes(types, offset, limit);
    }

    public void delete(Task task, String guid) {
        daoManager.getDAO(task, UnprotectedObjectDAO.class).deleteByGuid(guid);
    }

    /** Deletes each entry by its guid, or by its external source id when it has no guid. */
    public void delete(Task task, List<UnprotectedObject> objects) {
        UnprotectedObjectDAO dao = daoManager.getDAO(task, UnprotectedObjectDAO.class);
        // An entry with neither a guid nor an external source id is skipped without error.
        for (UnprotectedObject object : objects) {
            if (object.getGuid() != null) {
                dao.deleteByGuid(object.getGuid());
            } else if (object.getExternalSourceId() != null) {
                dao.deleteByExternalSourceId(object.getExternalSourceId());
            }
        }
    }
}
