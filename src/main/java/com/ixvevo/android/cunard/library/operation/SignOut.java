/*
 * Signs the user out, then brings each folio's entitlement data into line with the signed-out
 * state. doWork logs out and takes one of two paths. In viewer mode it cancels downloads and drops
 * folios that are not installed. Otherwise it groups folios by product id and cancels paid
 * downloads whose entitlement is known. When online, it re-reads entitlements and rewrites each
 * folio's entitlement fields. When offline, or if that read throws, it clears only "integrator"
 * entitlements. The library is persisted only when some folio reports a change.
 */
package com.ixvevo.android.cunard.library.operation;

import com.google.common.base.Strings;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.ixvevo.android.cunard.auth.AuthenticationProvider;
import com.ixvevo.android.cunard.configuration.SettingsService;
import com.ixvevo.android.cunard.debug.log.DpsLog;
import com.ixvevo.android.cunard.debug.log.DpsLogCategory;
import com.ixvevo.android.cunard.entitlement.Entitlement;
import com.ixvevo.android.cunard.entitlement.EntitlementService;
import com.ixvevo.android.cunard.entitlement.exceptions.EntitlementException;
import com.ixvevo.android.cunard.library.model.LibraryModel;
import com.ixvevo.android.cunard.model.Folio;
import com.ixvevo.android.cunard.model.vo.FolioDescriptor;
import com.ixvevo.android.cunard.persistence.PersistenceManager;
import com.ixvevo.android.cunard.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

/**
 * <p>Internal task that handles logging out of DPS.</p>
 */
public class SignOut extends Operation<Void> {

	/**
	 * Filled by the inject adapter before postConstruct runs.
	 */
	@Inject AuthenticationProvider _authenticationProvider;
	@Inject EntitlementService _entitlementService;
	@Inject LibraryModel _libraryModel;
	@Inject NetworkUtils _networkUtils;
	@Inject PersistenceManager _persistenceManager;
	@Inject SettingsService _settingsService;

	protected SignOut() {
		super(true);
	}

	@Override
	public void postConstruct() {
		super.postConstruct();
		// Runs after injection, because _libraryModel is null until the adapter sets it; the
		// superclass setup runs first.
		setOwner(_libraryModel);
	}


	@Override
	protected void doWork() throws Throwable {
		_authenticationProvider.logout();

		if (_settingsService.isAdobeContentViewer())
		{
			doWorkForAdobeContentViewer();
		}
		else
		{

			boolean needsToSave = false;

			// Several folios can share one product id. Folios with a null or empty product id
			// never enter this map, so the entitlement updates below leave them untouched.
			Multimap<String, Folio> productIdToFolios = HashMultimap.create();
			for (Folio folio : _libraryModel.getFolios().values()) {

				if (!Strings.isNullOrEmpty(folio.getProductId())) {

					productIdToFolios.put(folio.getProductId(), folio);

					if (!folio.isFree() && folio.isDownloading()) {

						if (folio.getEntitlementType() == null) {
							// if we don't know the entitlement status of the folio, we will continue being optimistic
							// and don't cancel the download currently being performed
							continue;
						}

						Operation operation = folio.getCurrentStateChangingOperation();
						// Only downloads are cancelled; any other state-changing operation on the
						// folio keeps running.
						if (null != operation && operation instanceof BaseFolioDownload) {
							operation.cancel();
						}
					}
				}
			}

			if (_networkUtils.isOnline()) {
				try {

					// If this returns null, no folio is updated here and nothing is saved by this
					// branch.
					List<Entitlement> entitlements = _entitlementService.getEntitlements();
					if (entitlements != null) {
						for (Entitlement entitlement : entitlements) {
							// A multimap returns an empty collection, not null, for an unknown
							// product id.
							Collection<Folio> folios = productIdToFolios.get(entitlement.productId);
							if (!folios.isEmpty()) {
								for (Folio folio : folios) {
									final FolioDescriptor descriptor = new FolioDescriptor();
									descriptor.id = folio.getId();
									// Null entitlement fields become empty strings before they are
									// copied into the descriptor.
									descriptor.entitlementType = Strings.nullToEmpty(entitlement.type);
									descriptor.subscriberId = Strings.nullToEmpty(entitlement.subscriberId);
									descriptor.subscriberType = Strings.nullToEmpty(entitlement.subscriberType);
									boolean changed = folio.updateWith(_key, descriptor);
									needsToSave = needsToSave || changed;
								}
								// After every entitlement is handled, the map holds exactly the
								// folios with no entitlement. Example: folios A and B under p1 and
								// C under p2, with entitlements only for p1, leave just C. If a
								// second entitlement repeats p1, it finds the collection empty and
								// is logged below.
								productIdToFolios.removeAll(entitlement.productId);
							} else {
								DpsLog.e(DpsLogCategory.AUTHENTICATION, "A pending update for folio with product id %s" + "could not complete because the folio could not be found.", entitlement.productId);
							}
						}
						for (Folio folio : productIdToFolios.values()) {
							final FolioDescriptor descriptor = new FolioDescriptor();
							descriptor.id = folio.getId();
							// An empty type marks the folio as unentitled; the subscriber fields
							// keep the descriptor's defaults.
							descriptor.entitlementType = "";
							boolean changed = folio.updateWith(_key, descriptor);
							needsToSave = needsToSave || changed;
						}
						if (needsToSave) {
							_libraryModel.persist();
							// already saved, no need to save again below
							needsToSave = false;
						}
					}

				} catch (EntitlementException e) {
					// Unable to determine entitlement type.
					DpsLog.e(DpsLogCategory.AUTHENTICATION, e, "exception while trying to get entitlements.");
					// The fallback clears only integrator-granted entitlements and keeps all other
					// types.
					boolean changed = clearIntegratorEntitlements(productIdToFolios.values());

					needsToSave = needsToSave || changed;
				}
			}
			else
			{
				boolean changed = clearIntegratorEntitlements(productIdToFolios.values());
				needsToSave = needsToSave || changed;
			}

			// save!
			if (needsToSave) {
				// Covers the offline and failure paths, which do not save within their own
				// branches.
				_libraryModel.persist();
			}

		}
	}

	private void doWorkForAdobeContentViewer() throws Throwable
	{
		List<Folio> foliosToRemove = new ArrayList<Folio>();

		// Walks every folio, whether or not it is free or has a product id.
		for (Folio folio : _libraryModel.getFolios().values()) {

			Operation operation = folio.getCurrentStateChangingOperation();
			if (null != operation && operation instanceof BaseFolioDownload) {
				operation.cancel();
			}

			if (!folio.isInstalled())
				foliosToRemove.add(folio);
		}

		if (foliosToRemove.size() > 0) {
			// The model is saved without these folios before each folio's own stored data is
			// removed.
			_libraryModel.removeFolios(_key, foliosToRemove);
			// this is not transactional ...
			_libraryModel.persist();

			for (Folio folio : foliosToRemove)
				folio.unpersist();
		}
	}

	/**
	 * Clears the entitlement type of folios that are entitled through the integrator.
	 *
	 * @param folios
	 * 		Folios to unentitle.
	 * @return true if folio entitlement types were changed.
	 */
	private boolean clearIntegratorEntitlements(Collection<Folio> folios) {
		boolean changed = false;
		for (Folio folio : folios) {
			// Calling equals on the constant treats a null entitlement type as not matching.
			if ("integrator".equals(folio.getEntitlementType())) {
				final FolioDescriptor descriptor = new FolioDescriptor();
				descriptor.id = folio.getId();
				descriptor.entitlementType = "";
				boolean folioChanged = folio.updateWith(_key, descriptor);
				changed = changed || folioChanged;
			}
		}
		return changed;
	}
}
