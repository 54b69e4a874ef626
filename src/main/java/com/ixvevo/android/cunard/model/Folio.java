/*
 * Maps one row of the folio table through ORMLite annotations, with the id column as primary key,
 * and exposes getters for the stored flags and entitlement fields. updateWith merges a
 * FolioDescriptor into the entitlement type and subscriber fields. It overwrites only with
 * non-null values that differ, and it reports whether anything changed, so a caller can decide
 * whether to save. The current operation is not a column, and unpersist removes the row through
 * the injected PersistenceManager.
 */
package com.ixvevo.android.cunard.model;

import com.google.common.base.Objects;
import com.ixvevo.android.cunard.library.operation.BaseFolioDownload;
import com.ixvevo.android.cunard.library.operation.Operation;
import com.ixvevo.android.cunard.model.vo.FolioDescriptor;
import com.ixvevo.android.cunard.persistence.PersistenceManager;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

import javax.inject.Inject;

/**
 * One issue in the library, stored as a row of the folio table.
 */
@DatabaseTable(tableName = "folio")
public class Folio {

	@DatabaseField(id = true, columnName = "id")
	String _id;
	@DatabaseField(columnName = "productId")
	String _productId;
	@DatabaseField(columnName = "free")
	boolean _isFree;
	@DatabaseField(columnName = "installed")
	boolean _isInstalled;
	@DatabaseField(columnName = "entitlementType")
	String _entitlementType;
	@DatabaseField(columnName = "subscriberId")
	String _subscriberId;
	@DatabaseField(columnName = "subscriberType")
	String _subscriberType;

	/** Kept in memory only. */
	Operation<?> _currentStateChangingOperation;

	@Inject PersistenceManager _persistenceManager;

	public String getId() {
		return _id;
	}

	public String getProductId() {
		return _productId;
	}

	public boolean isFree() {
		return _isFree;
	}

	public boolean isInstalled() {
		return _isInstalled;
	}

	public String getEntitlementType() {
		return _entitlementType;
	}

	public Operation<?> getCurrentStateChangingOperation() {
		return _currentStateChangingOperation;
	}

	/**
	 * instanceof is false for null, so a folio with no current operation, or with an operation
	 * that is not a BaseFolioDownload, does not count as downloading.
	 */
	public boolean isDownloading() {
		return _currentStateChangingOperation instanceof BaseFolioDownload;
	}

	/**
	 * Takes the descriptor's non-null values.
	 *
	 * @param key
	 * 		the operation's key for the change.
	 * @return true when a value changed.
	 */
	public boolean updateWith(Object key, FolioDescriptor descriptor) {
		boolean changed = false;
		// A null descriptor value never clears a field. For example, entitlementType
		// "subscription" over a stored null sets the field and marks a change, and the same value
		// sent again leaves changed false.
		if (descriptor.entitlementType != null && !Objects.equal(descriptor.entitlementType, _entitlementType)) {
			_entitlementType = descriptor.entitlementType;
			changed = true;
		}
		if (descriptor.subscriberId != null && !Objects.equal(descriptor.subscriberId, _subscriberId)) {
			_subscriberId = descriptor.subscriberId;
			changed = true;
		}
		if (descriptor.subscriberType != null && !Objects.equal(descriptor.subscriberType, _subscriberType)) {
			_subscriberType = descriptor.subscriberType;
			changed = true;
		}
		return changed;
	}

	/** Deletes the folio's stored row. */
	public void unpersist() throws SQLException {
		// _persistenceManager is set by field injection, so this works only on a folio that has
		// been injected. The delete goes through the DAO for this object's runtime class.
		_persistenceManager.delete(this);
	}
}
