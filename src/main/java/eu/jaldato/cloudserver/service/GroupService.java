/*
 * Reads and stores groups through GroupDAO. Group metadata goes through the MetadataDAO that
 * DAOManager returns for a given task, so the task passed decides which store is used.
 */
package eu.jaldato.cloudserver.service;

import eu.jaldato.cloudserver.dao.DAOManager;
import eu.jaldato.cloudserver.dao.GroupDAO;
import eu.jaldato.cloudserver.dao.MetadataDAO;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Group;
import eu.jaldato.cloudserver.generated.mem.tables.pojos.Task;
import eu.jaldato.cloudserver.generated.metadata.tables.pojos.Metadata;
import eu.jaldato.cloudserver.handler.ApiException;
import eu.jaldato.cloudserver.helper.Messages;
import lombok.RequiredArgsConstructor;

import javax.enterprise.context.ApplicationScoped;

@ApplicationScoped
@RequiredArgsConstructor
public class GroupService {

    private final GroupDAO groupDao;
    private final DAOManager daoManager;

    public Group getGroupByGuid(String groupId) {
        Group group = groupDao.findById(groupId);
        // A missing group becomes an HTTP 404 API error instead of a null result.
        if (group == null) {
            throw new ApiException(404, Messages.ENTITY_NOT_FOUND);
        }
        return group;
    }

    public void addGroup(Group group) {
        groupDao.merge(group);
    }

    public void addMetadata(Task task, Metadata metadata) {
        daoManager.getDAO(task, MetadataDAO.class).put(metadata);
    }

    /**
     * The key goes to the task's MetadataDAO. Any error for a missing entry comes from its
     * getOrThrow, not from this class.
     */
    public Metadata getMetadataByGuid(Task task, String name) {
        return daoManager.getDAO(task, MetadataDAO.class).getOrThrow(name);
    }
}
