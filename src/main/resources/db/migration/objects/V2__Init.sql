CREATE TABLE storage_session (
    guid VARCHAR(36) NOT NULL PRIMARY KEY,
    task_guid VARCHAR(36),
    sp_config_guid VARCHAR(36),
    start_time TIMESTAMP
);

CREATE TABLE protected_object (
    guid VARCHAR(36) NOT NULL PRIMARY KEY,
    parent_guid VARCHAR(36),
    name VARCHAR(1024),
    type VARCHAR(64),
    external_source_id VARCHAR(1024),
    series_master_id VARCHAR(1024),
    deleted BOOLEAN,
    deletion_time TIMESTAMP
);

CREATE INDEX protected_object_parent ON protected_object (parent_guid);
CREATE INDEX protected_object_external ON protected_object (external_source_id);

CREATE TABLE protected_object_version (
    guid VARCHAR(36) NOT NULL PRIMARY KEY,
    protected_object_guid VARCHAR(36),
    display_name VARCHAR(1024),
    file_size BIGINT,
    backup_time TIMESTAMP,
    modification_time TIMESTAMP,
    quick_xor_hash VARCHAR(255),
    metadata BLOB,
    storage_session_guid VARCHAR(36),
    sp_config_guid VARCHAR(36),
    deleted BOOLEAN,
    verification_status VARCHAR(32)
);

CREATE INDEX protected_object_version_object ON protected_object_version (protected_object_guid);

CREATE TABLE protected_object_preview (
    guid VARCHAR(36) NOT NULL PRIMARY KEY,
    preview CLOB
);

CREATE TABLE unprotected_object (
    guid VARCHAR(36) NOT NULL PRIMARY KEY,
    type VARCHAR(64),
    name VARCHAR(1024),
    external_source_id VARCHAR(1024),
    reason VARCHAR(1024)
);

CREATE TABLE optional_properties (
    id INT NOT NULL PRIMARY KEY,
    content CLOB
);
