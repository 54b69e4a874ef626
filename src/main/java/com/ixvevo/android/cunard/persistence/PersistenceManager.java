/*
 * Routes save, delete and loadAll to the ORMLite DAO that the shared ApplicationOpenHelper returns
 * for the object's class. save uses createOrUpdate, so saving an object whose id already has a row
 * overwrites that row instead of adding a second one.
 */
package com.ixvevo.android.cunard.persistence;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Saves, deletes and loads model objects through the app's database.
 */
@Singleton
public class PersistenceManager {

	private final ApplicationOpenHelper _helper;

	@Inject
	PersistenceManager(ApplicationOpenHelper helper) {
		_helper = helper;
	}

	@SuppressWarnings("unchecked")
	public <T> void save(T object) throws SQLException {
		// getClass gives the runtime class, and that class needs a table. Folio is the only table
		// the helper creates, and a null object throws NullPointerException here.
		_helper.getDao((Class<T>) object.getClass()).createOrUpdate(object);
	}

	@SuppressWarnings("unchecked")
	public <T> void delete(T object) throws SQLException {
		_helper.getDao((Class<T>) object.getClass()).delete(object);
	}

	public <T> List<T> loadAll(Class<T> type) throws SQLException {
		return _helper.getDao(type).queryForAll();
	}
}
