/*
 * Reads and changes a task's objects file through generated DAOs and hand-written jOOQ queries on
 * the same context. Objects form a tree by parent guid, each object has versions ordered by backup
 * time and then SQLite rowid, and versions belong to storage sessions. The methods returning a
 * Condition build filters for the methods that take one, which add the rule that a version is not
 * flagged deleted. Flagging a version deleted keeps its row, while remove, removeSessionIfEmpty
 * and removeEmptyDirectories delete rows.
 */
package eu.jaldato.cloudserver.dao;

import eu.jaldato.cloudserver.generated.objects.tables.daos.ProtectedObjectDao;
import eu.jaldato.cloudserver.generated.objects.tables.daos.ProtectedObjectPreviewDao;
import eu.jaldato.cloudserver.generated.objects.tables.daos.ProtectedObjectVersionDao;
import eu.jaldato.cloudserver.generated.objects.tables.daos.StorageSessionDao;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObject;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectPreview;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.ProtectedObjectVersion;
import eu.jaldato.cloudserver.generated.objects.tables.pojos.StorageSession;
import org.jooq.Condition;
import org.jooq.DSLContext;
import org.jooq.Field;
import org.jooq.Table;
import org.jooq.impl.DSL;

import java.sql.Timestamp;
import java.util.List;

import static eu.jaldato.cloudserver.generated.objects.tables.ProtectedObject.PROTECTED_OBJECT;
import static eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectPreview.PROTECTED_OBJECT_PREVIEW;
import static eu.jaldato.cloudserver.generated.objects.tables.ProtectedObjectVersion.PROTECTED_OBJECT_VERSION;
import static eu.jaldato.cloudserver.generated.objects.tables.StorageSession.STORAGE_SESSION;

/** The protected objects of a task's objects file: objects, their versions, storage sessions and previews. */
public class ProtectedObjectDAO extends DAOPerTask {

    /** SQLite's insertion order, the tie-break between versions backed up in the same millisecond. */
    private static final Field<Long> ROWID = rowid(PROTECTED_OBJECT_VERSION);

    /**
     * All four generated DAOs are built on ctx's configuration, so their statements run on the
     * same connection as the hand-written queries.
     */
    private final ProtectedObjectDao objects;
    private final ProtectedObjectVersionDao versions;
    private final StorageSessionDao sessions;
    private final ProtectedObjectPreviewDao previews;

    public ProtectedObjectDAO(DSLContext ctx) {
        super(ctx);
        objects = new ProtectedObjectDao(ctx.configuration());
        versions = new ProtectedObjectVersionDao(ctx.configuration());
        sessions = new StorageSessionDao(ctx.configuration());
        previews = new ProtectedObjectPreviewDao(ctx.configuration());
    }

    /**
     * Null when no object has that guid.
     */
    public ProtectedObject findObject(String guid) {
        return objects.findById(guid);
    }

    public void insert(ProtectedObject object) {
        objects.insert(object);
    }

    public void update(ProtectedObject object) {
        objects.update(object);
    }

    public ProtectedObjectVersion findVersion(String guid) {
        return versions.findById(guid);
    }

    /**
     * An insert with an existing guid fails on the primary key.
     */
    public void insert(ProtectedObjectVersion version) {
        versions.insert(version);
    }

    public void update(ProtectedObjectVersion version) {
        versions.update(version);
    }

    /**
     * Roots come in insertion order by rowid, while children are sorted by name.
     */
    public List<ProtectedObject> roots() {
        return ctx.selectFrom(PROTECTED_OBJECT).where(PROTECTED_OBJECT.PARENT_GUID.isNull()).orderBy(rowid(PROTECTED_OBJECT))
                .fetchInto(ProtectedObject.class);
    }

    /**
     * Deleted children are included, since no DELETED filter is applied.
     */
    public List<ProtectedObject> children(String parentGuid) {
        return ctx.selectFrom(PROTECTED_OBJECT).where(PROTECTED_OBJECT.PARENT_GUID.eq(parentGuid))
                .orderBy(PROTECTED_OBJECT.NAME).fetchInto(ProtectedObject.class);
    }

    /** The not deleted object of that name in the directory, or a root when parentGuid is null. */
    public ProtectedObject findChild(String parentGuid, String name) {
        // IS NULL for a null parent lets the same query find roots and children.
        Condition parent = parentGuid == null ? PROTECTED_OBJECT.PARENT_GUID.isNull() : PROTECTED_OBJECT.PARENT_GUID.eq(parentGuid);
        // limit(1) keeps fetchOne from throwing when several undeleted objects share the name;
        // with no order, which one comes back is not fixed. Null when there is none.
        return ctx.selectFrom(PROTECTED_OBJECT).where(parent, PROTECTED_OBJECT.NAME.eq(name), PROTECTED_OBJECT.DELETED.isFalse())
                .limit(1).fetchOneInto(ProtectedObject.class);
    }

    /**
     * Includes deleted objects, unlike bySeriesMasterId.
     */
    public List<ProtectedObject> byExternalSourceId(String externalSourceId) {
        return objects.fetchByExternalSourceId(externalSourceId);
    }

    public List<ProtectedObject> bySeriesMasterId(String seriesMasterId) {
        return ctx.selectFrom(PROTECTED_OBJECT).where(PROTECTED_OBJECT.SERIES_MASTER_ID.eq(seriesMasterId), PROTECTED_OBJECT.DELETED.isFalse())
                .fetchInto(ProtectedObject.class);
    }

    /** The object's versions, oldest first. */
    public List<ProtectedObjectVersion> versions(String objectGuid) {
        // Equal backup times fall back to rowid: two versions at time 1000 with rowids 7 and 9
        // come out 7 then 9.
        return ctx.selectFrom(PROTECTED_OBJECT_VERSION).where(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID.eq(objectGuid))
                .orderBy(PROTECTED_OBJECT_VERSION.BACKUP_TIME, ROWID).fetchInto(ProtectedObjectVersion.class);
    }

    /** The object's last version backed up until endDate (any date when null). */
    public ProtectedObjectVersion lastVersion(String objectGuid, Timestamp endDate) {
        // Sorts by the reverse of the order used in versions and keeps one row, so the result is
        // the last version up to endDate inclusive (le); null when the object has none in range.
        return ctx.selectFrom(PROTECTED_OBJECT_VERSION)
                .where(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID.eq(objectGuid),
                        endDate == null ? DSL.noCondition() : PROTECTED_OBJECT_VERSION.BACKUP_TIME.le(endDate))
                .orderBy(PROTECTED_OBJECT_VERSION.BACKUP_TIME.desc(), ROWID.desc()).limit(1).fetchOneInto(ProtectedObjectVersion.class);
    }

    /** The versions whose data is still in storage, after the guid the previous batch ended with, by guid. */
    public List<ProtectedObjectVersion> liveVersionsAfter(String lastGuid, Condition condition, int limit) {
        // Keyset paging by guid: limit 2 over guids a, b, c gives a, b, then lastGuid b gives c.
        // Versions flagged deleted between pages would shift an offset, but not this.
        return ctx.selectFrom(PROTECTED_OBJECT_VERSION)
                .where(PROTECTED_OBJECT_VERSION.DELETED.isFalse(), condition,
                        lastGuid == null ? DSL.noCondition() : PROTECTED_OBJECT_VERSION.GUID.gt(lastGuid))
                .orderBy(PROTECTED_OBJECT_VERSION.GUID).limit(limit).fetchInto(ProtectedObjectVersion.class);
    }

    /** Whether the version is the last one of its object. */
    public Condition isLastVersion() {
        // Aliased so the subquery can compare against the outer row, which must come from
        // PROTECTED_OBJECT_VERSION.
        var other = PROTECTED_OBJECT_VERSION.as("other");
        // Same key as versions and lastVersion: of two versions at time 1000 with rowids 3 and 5,
        // only rowid 5 passes. Deleted versions still count as later ones.
        return DSL.notExists(DSL.selectOne().from(other).where(
                other.PROTECTED_OBJECT_GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID),
                other.BACKUP_TIME.gt(PROTECTED_OBJECT_VERSION.BACKUP_TIME)
                        .or(other.BACKUP_TIME.eq(PROTECTED_OBJECT_VERSION.BACKUP_TIME)
                                .and(rowid(other).gt(ROWID)))));
    }

    /**
     * Qualifies rowid with the table or alias name, so other.rowid and the outer row's rowid stay
     * distinct in isLastVersion.
     */
    private static Field<Long> rowid(Table<?> table) {
        return DSL.field("{0}.rowid", Long.class, table);
    }

    /**
     * Strict: a version backed up exactly at date does not match.
     */
    public Condition backedUpBefore(Timestamp date) {
        return PROTECTED_OBJECT_VERSION.BACKUP_TIME.lt(date);
    }

    /** Whether the version's object was deleted at its source before the date. */
    public Condition objectDeletedBefore(Timestamp date) {
        // Correlated on the outer version's object guid; the deletion time must also be strictly
        // before date.
        return DSL.exists(DSL.selectOne().from(PROTECTED_OBJECT).where(
                PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID),
                PROTECTED_OBJECT.DELETED.isTrue(), PROTECTED_OBJECT.DELETION_TIME.lt(date)));
    }

    /**
     * Counts only versions not flagged deleted.
     */
    public long countLiveVersions(String objectGuid) {
        return ctx.fetchCount(PROTECTED_OBJECT_VERSION,
                PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID.eq(objectGuid), PROTECTED_OBJECT_VERSION.DELETED.isFalse());
    }

    /**
     * Only sets the flag: the rows stay but drop out of every live-version query. An empty list
     * matches no row.
     */
    public void markVersionsDeleted(List<String> versionGuids) {
        ctx.update(PROTECTED_OBJECT_VERSION).set(PROTECTED_OBJECT_VERSION.DELETED, true)
                .where(PROTECTED_OBJECT_VERSION.GUID.in(versionGuids)).execute();
    }

    /** Removes the object with its versions and preview. */
    public void remove(String objectGuid) {
        // Versions and the preview, which is keyed by the object's guid, are deleted before the
        // object row; child objects and storage sessions are left as they are.
        ctx.deleteFrom(PROTECTED_OBJECT_VERSION).where(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID.eq(objectGuid)).execute();
        ctx.deleteFrom(PROTECTED_OBJECT_PREVIEW).where(PROTECTED_OBJECT_PREVIEW.GUID.eq(objectGuid)).execute();
        objects.deleteById(objectGuid);
    }

    /** Removes the directories that hold nothing, and answers how many. */
    public int removeEmptyDirectories(String directoryType) {
        // Aliased so the subquery looks for rows whose parent is the directory being tested;
        // deleted children still keep a directory.
        var child = PROTECTED_OBJECT.as("child");
        return ctx.deleteFrom(PROTECTED_OBJECT).where(PROTECTED_OBJECT.TYPE.eq(directoryType),
                DSL.notExists(DSL.selectOne().from(child).where(child.PARENT_GUID.eq(PROTECTED_OBJECT.GUID)))).execute();
    }

    /**
     * Rows whose type is null are not counted, because SQL's <> never matches null.
     */
    public long countObjectsNotOfType(String type) {
        return ctx.fetchCount(PROTECTED_OBJECT, PROTECTED_OBJECT.TYPE.ne(type));
    }

    /**
     * Distinct, sorted config guids of live versions; the join lets condition test object columns,
     * as objectNotDeleted does.
     */
    public List<String> spConfigGuids(Condition condition) {
        return ctx.selectDistinct(PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID).from(PROTECTED_OBJECT_VERSION)
                .join(PROTECTED_OBJECT).on(PROTECTED_OBJECT.GUID.eq(PROTECTED_OBJECT_VERSION.PROTECTED_OBJECT_GUID))
                .where(PROTECTED_OBJECT_VERSION.DELETED.isFalse(), PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID.isNotNull(), condition)
                .orderBy(PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID).fetch(PROTECTED_OBJECT_VERSION.SP_CONFIG_GUID);
    }

    /**
     * Refers to PROTECTED_OBJECT, so it fits only queries that include that table, such as
     * spConfigGuids.
     */
    public Condition objectNotDeleted() {
        return PROTECTED_OBJECT.DELETED.isFalse();
    }

    public StorageSession findSession(String guid) {
        return sessions.findById(guid);
    }

    /**
     * Null when the task has no session; assumes at most one session per task.
     */
    public StorageSession sessionOfTask(String taskGuid) {
        return sessions.fetchOptional(STORAGE_SESSION.TASK_GUID, taskGuid).orElse(null);
    }

    public void insert(StorageSession session) {
        sessions.insert(session);
    }

    /** The next storage session after lastGuid with live versions that meet the condition. */
    public StorageSession nextSessionWith(String lastGuid, Condition condition) {
        // Steps through sessions in guid order: pass the previous session's guid to get the next
        // one that still has a live version meeting condition, or null when none is left.
        return ctx.selectFrom(STORAGE_SESSION)
                .where(lastGuid == null ? DSL.noCondition() : STORAGE_SESSION.GUID.gt(lastGuid),
                        DSL.exists(DSL.selectOne().from(PROTECTED_OBJECT_VERSION).where(
                                PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(STORAGE_SESSION.GUID),
                                PROTECTED_OBJECT_VERSION.DELETED.isFalse(), condition)))
                .orderBy(STORAGE_SESSION.GUID).limit(1).fetchOneInto(StorageSession.class);
    }

    public List<String> liveVersionGuidsOfSession(String sessionGuid, Condition condition) {
        return ctx.select(PROTECTED_OBJECT_VERSION.GUID).from(PROTECTED_OBJECT_VERSION)
                .where(PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(sessionGuid), PROTECTED_OBJECT_VERSION.DELETED.isFalse(), condition)
                .orderBy(PROTECTED_OBJECT_VERSION.GUID).fetch(PROTECTED_OBJECT_VERSION.GUID);
    }

    /** Removes the session when none of its versions' data is left in storage. */
    public void removeSessionIfEmpty(String sessionGuid) {
        // Only live versions are counted, so a session whose versions are all flagged deleted is
        // removed even though their rows remain.
        if (ctx.fetchCount(PROTECTED_OBJECT_VERSION, PROTECTED_OBJECT_VERSION.STORAGE_SESSION_GUID.eq(sessionGuid),
                PROTECTED_OBJECT_VERSION.DELETED.isFalse()) == 0) {
            sessions.deleteById(sessionGuid);
        }
    }

    public String getPreview(String guid) {
        ProtectedObjectPreview preview = previews.findById(guid);
        // Null when the object has no preview.
        return preview == null ? null : preview.getPreview();
    }

    public void putPreview(String guid, String preview) {
        // Merge creates the preview or replaces the old one.
        previews.merge(new ProtectedObjectPreview(guid, preview));
    }

    /** The live versions' count and bytes. */
    public long[] usage() {
        // Count and sum in one query over versions not flagged deleted.
        var row = ctx.select(DSL.count(), DSL.sum(PROTECTED_OBJECT_VERSION.FILE_SIZE)).from(PROTECTED_OBJECT_VERSION)
                .where(PROTECTED_OBJECT_VERSION.DELETED.isFalse()).fetchOne();
        // SUM over no rows is null, hence the 0: no live versions gives {0, 0}, and sizes 10 and
        // 32 give {2, 42}.
        return new long[]{row.value1(), row.value2() == null ? 0 : row.value2().longValue()};
    }
}
