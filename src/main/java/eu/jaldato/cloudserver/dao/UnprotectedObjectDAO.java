package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.generated.objects.tables.daos.UnprotectedObjectDao;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.UnprotectedObject;
import org.jooq.DSLContext;
import org.jooq.impl.DSL;

import java.util.List;

import static eu.jaldato.cloudserver.generated.objects.tables.UnprotectedObject.UNPROTECTED_OBJECT;

/** The items a backup could not protect, in a task's objects file. */
public class UnprotectedObjectDAO extends DAOPerTask {

    private final UnprotectedObjectDao dao;

    public UnprotectedObjectDAO(DSLContext ctx) {
        super(ctx);
        dao = new UnprotectedObjectDao(ctx.configuration());
    }

    public void insert(List<UnprotectedObject> objects) {
        dao.insert(objects);
    }

    /** The entries of those types (all when none is given) in the order they were added; all of them when limit is 0. */
    public List<UnprotectedObject> byTypes(String[] types, int offset, int limit) {
        return ctx.selectFrom(UNPROTECTED_OBJECT)
                .where(types == null || types.length == 0 ? DSL.noCondition() : UNPROTECTED_OBJECT.TYPE.in(types))
                .orderBy(DSL.field("rowid")).limit(offset, limit > 0 ? limit : Integer.MAX_VALUE).fetchInto(UnprotectedObject.class);
    }

    public void deleteByGuid(String guid) {
        dao.deleteById(guid);
    }

    public void deleteByExternalSourceId(String externalSourceId) {
        ctx.deleteFrom(UNPROTECTED_OBJECT).where(UNPROTECTED_OBJECT.EXTERNAL_SOURCE_ID.eq(externalSourceId)).execute();
    }
}
