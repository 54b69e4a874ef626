/*
 * Keeps folios in memory, keyed by id, filled from the persistence manager at construction and
 * saved back by persist. Each loaded folio is injected from the graph before it is stored. The map
 * is concurrent so operations on other threads can read and change it. getFolios returns the live
 * map, not a copy, so callers' changes go into the model.
 */
package com.ixvevo.android.cunard.library.model;

import com.ixvevo.android.cunard.model.Folio;
import com.ixvevo.android.cunard.persistence.PersistenceManager;

import dagger.ObjectGraph;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The library's folios, keyed by id, loaded from the database when the model is made.
 */
@Singleton
public class LibraryModel {

	private final PersistenceManager _persistenceManager;
	private final Map<String, Folio> _folios = new ConcurrentHashMap<String, Folio>();

	@Inject
	LibraryModel(PersistenceManager persistenceManager, ObjectGraph graph) throws SQLException {
		_persistenceManager = persistenceManager;
		// A SQLException while loading makes constructing the model fail.
		for (Folio folio : persistenceManager.loadAll(Folio.class)) {
			// A later folio with the same id replaces an earlier one.
			_folios.put(folio.getId(), graph.inject(folio));
		}
	}

	public Map<String, Folio> getFolios() {
		return _folios;
	}

	/** Saves every folio of the model. */
	public void persist() throws SQLException {
		for (Folio folio : _folios.values()) {
			_persistenceManager.save(folio);
		}
	}

	/**
	 * Takes the folios out of the model; their stored rows stay.
	 *
	 * @param key
	 * 		the operation's key for the change.
	 */
	public void removeFolios(Object key, List<Folio> folios) {
		for (Folio folio : folios) {
			// Removal is by id only, so an id that is not present is ignored.
			_folios.remove(folio.getId());
		}
	}
}
