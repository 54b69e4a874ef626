/*
 * Opens the SQLite database library.db at schema version 1 through ORMLite. The first time the
 * database is made, it creates the folio table from Folio's annotations.
 */
package com.ixvevo.android.cunard.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ixvevo.android.cunard.model.Folio;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's database.
 */
public class ApplicationOpenHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "library.db";
	/**
	 * Raising this number makes Android call onUpgrade for a database stored at an older version.
	 */
	private static final int DATABASE_VERSION = 1;

	public ApplicationOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, Folio.class);
		}
		catch (SQLException ex) {
			// onCreate cannot declare SQLException, so the failure is rethrown unchecked and
			// propagates out of the database open instead of leaving no table.
			throw new IllegalStateException("The folio table could not be created", ex);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// version 1 is the only schema so far
	}
}
